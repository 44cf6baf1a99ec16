/*
 * Handles right clicks with a wand, in air or on a block, by casting the spell whose name, in the
 * player's language, closes the wand's name. With paycooldown on, a caster who still has a flight
 * in MagicWands.spells is refused. With paylevel on, a cast costs one level from MagicWands.levels
 * and is refused when the player has none. Only the first matching spell is tried.
 */
package de.pelletix.wands.listener;

import de.pelletix.wands.MagicWands;
import de.pelletix.wands.spells.*;
import de.pelletix.wands.utils.TextObject;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpellUseHandler implements Listener {
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Action a = event.getAction();
		if (!MagicWands.enabled || !MagicWands.isWand(p.getItemInHand()) || (a != Action.RIGHT_CLICK_AIR && a != Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		String name = p.getItemInHand().getItemMeta().getDisplayName();
		for (Spell spell : MagicWands.values) {
			if (name.endsWith("(§e" + spell.getDisplayname().toString(p) + "§8)")) {
				// Flights stay in MagicWands.spells until they end, so any entry for this caster
				// is a spell still in the air.
				for (UsedSpell used : MagicWands.spells) {
					if (used.getCaster() == p && MagicWands.getConfBoolean("paycooldown")) {
						p.sendMessage(new TextObject("§cWait for your last spell.", "§cWarte auf deinen letzten Zauber.").toString(p));
						return;
					}
				}
				Integer level = MagicWands.levels.get(p.getName());
				if (MagicWands.getConfBoolean("paylevel") && (level == null || level < 1)) {
					p.sendMessage(new TextObject("§cYou have no level.", "§cDu hast kein Level.").toString(p));
					return;
				} else if (MagicWands.getConfBoolean("paylevel")) {
					MagicWands.levels.put(p.getName(), level - 1);
				}
				// The constructor registers and schedules the flight, so no reference is kept
				// here.
				new UsedSpell(p, spell);
				return;
			}
		}
	}
}
