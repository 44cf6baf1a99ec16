// Stand-in.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.PlayerConnection;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public final PlayerConnection playerConnection = new PlayerConnection();

	public CraftPlayer(String name, Location location) { super(name, location); }
	/**
	 * Returns itself, not CraftBukkit's server-side player.
	 */
	public CraftPlayer getHandle() { return this; }
}
