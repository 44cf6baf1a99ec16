// Stand-in.
package org.bukkit;

public enum Effect {
	/**
	 * Bukkit's Effect has many more constants.
	 */
	TILE_DUST, FLAME, SPLASH, HEART
}
