// Stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

@Getter
@RequiredArgsConstructor
public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	/**
	 * Public field; Bukkit exposes cancellation only through methods.
	 */
	@Setter public boolean cancelled;

	public ItemStack getCurrentItem() { return inventory.getItem(rawSlot); }
	public void setCurrentItem(ItemStack item) { inventory.setItem(rawSlot, item); }
}
