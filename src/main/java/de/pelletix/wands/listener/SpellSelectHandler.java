/*
 * Handles left clicks with a wand, in air or on a block, by moving the wand's selected spell to
 * the next one. The choices are the lore lines that start with §e, and the selection is the text
 * inside the name's last §8( ... §8) pair, which is rewritten and put back in the hand.
 */
package de.pelletix.wands.listener;

import de.pelletix.wands.MagicWands;

import java.util.ArrayList;

import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpellSelectHandler implements Listener {
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		ItemStack wand = event.getPlayer().getItemInHand();
		Action a = event.getAction();
		if (!MagicWands.enabled || !MagicWands.isWand(wand) || (a != Action.LEFT_CLICK_AIR && a != Action.LEFT_CLICK_BLOCK)) {
			return;
		}
		ItemMeta m = wand.getItemMeta();
		ArrayList<String> spells = new ArrayList<String>();
		for (String line : m.getLore()) {
			if (line.startsWith("§e")) {
				spells.add(line);
			}
		}
		// The name ends in "§8(<shown spell>§8)".
		String name = m.getDisplayName();
		int open = name.lastIndexOf("§8(");
		if (!spells.isEmpty()) {
			// With spells [§eAccio, §eFire] and a name ending in §8(§eFire§8), the text between
			// the 3-character markers is §eFire at index 1, so next is (1 + 1) % 2 = 0, Accio;
			// text not in the list gives indexOf −1 and so index 0.
			int next = (spells.indexOf(name.substring(open + 3, name.length() - 3)) + 1) % spells.size();
			m.setDisplayName(name.substring(0, open) + "§8(" + spells.get(next) + "§8)");
			wand.setItemMeta(m);
			event.getPlayer().setItemInHand(wand);
		}
	}
}
