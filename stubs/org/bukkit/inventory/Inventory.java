// Stand-in.
package org.bukkit.inventory;

import java.util.*;
import lombok.Getter;

public class Inventory {
	private final ItemStack[] items;
	@Getter private final String title;

	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack[] getContents() { return items.clone(); }
	public void setContents(ItemStack[] contents) { System.arraycopy(contents, 0, items, 0, items.length); }

	/**
	 * Fills first empty slots without merging stacks; a full inventory throws here, while Bukkit
	 * returns leftovers.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) items[Arrays.asList(items).indexOf(null)] = item;
	}
}
