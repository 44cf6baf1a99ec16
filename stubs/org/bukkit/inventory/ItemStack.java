// Stand-in: one item a stack.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@RequiredArgsConstructor
public class ItemStack {
	private final Material type;
	/**
	 * Always 1, unlike Bukkit's settable amount.
	 */
	private final int amount = 1;
	private ItemMeta itemMeta = new ItemMeta();

	public ItemMeta getItemMeta() { return itemMeta.clone(); }
	public boolean setItemMeta(ItemMeta meta) { itemMeta = meta.clone(); return true; }
}
