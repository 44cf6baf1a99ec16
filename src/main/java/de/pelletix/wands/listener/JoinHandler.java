/*
 * Bukkit listener that sends the plugin's version information to every player when they join the
 * server.
 */
package de.pelletix.wands.listener;

import de.pelletix.wands.MagicWands;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinHandler implements Listener {
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		MagicWands.sendVersionInfo(event.getPlayer());
	}
}
