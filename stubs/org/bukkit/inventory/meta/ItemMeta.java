// Stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import lombok.*;

public class ItemMeta {
	@Getter @Setter private String displayName;
	private List<String> lore;

	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	public String toString() { return displayName + lore; }
	public ItemMeta clone() { ItemMeta copy = new ItemMeta(); copy.displayName = displayName; copy.setLore(lore); return copy; }
}
