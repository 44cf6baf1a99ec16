// Stand-in.
package org.bukkit.block;

import lombok.RequiredArgsConstructor;
import org.bukkit.*;

@RequiredArgsConstructor
public class Block {
	private final Location location;

	public Location getLocation() { return location.clone(); }
	public void setType(Material type) { location.getWorld().blocks.put(location, type); }
	public Material getType() { return location.getWorld().blocks.getOrDefault(location, Material.AIR); }
}
