/*
 * Schedules a repeating sync task that, while MagicWands.enabled is set, raises by one the level
 * of each online player holding a wand, kept by player name in MagicWands.levels from 0, and shows
 * the new level on the action bar in English or German.
 */
package de.pelletix.wands;

import de.pelletix.wands.utils.TextObject;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LevelThread {
	public static void start(int period) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(MagicWands.getInstance(), () -> {
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (MagicWands.enabled && MagicWands.isWand(p.getItemInHand())) {
					int level = MagicWands.levels.getOrDefault(p.getName(), 0) + 1;
					MagicWands.levels.put(p.getName(), level);
					MagicWands.sendActionBarMessage(p, new TextObject("§9Level §e" + level, "§9Stufe §e" + level).toString(p));
				}
			}
		}, period, period);
	}
}
