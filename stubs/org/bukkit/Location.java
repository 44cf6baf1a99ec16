// Stand-in: every view looks along +z.
package org.bukkit;

import lombok.*;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Has no yaw or pitch, unlike Bukkit's; equality uses only world and coordinates.
 */
@Getter
@AllArgsConstructor
@EqualsAndHashCode
public class Location {
	private final World world;
	private double x, y, z;

	public Block getBlock() { return new Block(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z))); }
	public Vector toVector() { return new Vector(x, y, z); }
	public double distance(Location o) { return toVector().subtract(o.toVector()).length(); }
	public Location add(Vector v) { return add(v.x, v.y, v.z); }
	public Vector getDirection() { return new Vector(0, 0, 1); }
	public Location clone() { return new Location(world, x, y, z); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
