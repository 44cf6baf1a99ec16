/*
 * While MagicWands.enabled is set, a crafted item whose display name equals that of MagicWands.r's
 * result is swapped in the result slot for a wand made for the crafting player.
 */
package de.pelletix.wands.listener;

import de.pelletix.wands.MagicWands;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftingHandler implements Listener {
	@EventHandler
	public void onCraftItem(CraftItemEvent event) {
		if (MagicWands.enabled && MagicWands.r.getResult().getItemMeta().getDisplayName()
				.equals(event.getRecipe().getResult().getItemMeta().getDisplayName())) {
			event.setCurrentItem(MagicWands.wand((Player) event.getWhoClicked()));
		}
	}
}
