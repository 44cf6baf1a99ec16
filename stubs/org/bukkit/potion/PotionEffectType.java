// Stand-in.
package org.bukkit.potion;

/**
 * Bukkit declares this as a class, not an enum.
 */
public enum PotionEffectType {
	SLOW, CONFUSION
}
