// Stand-in: particles are drawn nowhere.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	public final Map<Location, Material> blocks = new HashMap<>();

	public List<Entity> getEntities() { return new ArrayList<>(entities); }
	public Item dropItem(Location l, ItemStack item) { return new Item(l, item); }
	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void playEffect(Location l, Effect e, int id, int data, float offX, float offY, float offZ, float speed, int count, int radius) {}
	}
}
