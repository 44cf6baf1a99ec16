// Stand-in.
package org.bukkit.util;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class Vector {
	public final double x, y, z;

	public double length() { return Math.sqrt(x * x + y * y + z * z); }
	/**
	 * Returns a new vector; Bukkit's changes itself in place.
	 */
	public Vector subtract(Vector v) { return new Vector(x - v.x, y - v.y, z - v.z); }
	public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
}
