// Stand-in.
package org.bukkit.entity;

import lombok.Setter;
import org.bukkit.*;
import org.bukkit.util.Vector;

@Setter
public class Entity {
	private final Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public int fireTicks;
	public float fallDistance;

	public Entity(Location location) { this.location = location; location.getWorld().entities.add(this); }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void remove() { getWorld().entities.remove(this); }
}
