// Stand-in.
package org.bukkit.entity;

import lombok.Getter;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	@Getter private final ItemStack itemStack;

	public Item(Location location, ItemStack itemStack) { super(location); this.itemStack = itemStack; }
}
