/*
 * Builds the three 27-slot chest menus of /mw and reacts to clicks in them, telling them apart
 * only by title. Main menu slots 0 and 1 open the settings and the first recipes page. A settings
 * click by an operator flips and saves one config key and redraws the open menu. Recipe pages show
 * each spell in MagicWands.values as a book listing its ingredients.
 */
package de.pelletix.wands.gui;

import de.pelletix.wands.MagicWands;
import de.pelletix.wands.commands.WandCommand;
import de.pelletix.wands.spells.Spell;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The menus of /mw and their click listener. With open true a menu fills the one that is open.
 */
public class Inventories implements Listener {
	public static final String MAIN = "§9MagicWands", SETTINGS = "§9Settings", RECIPES = "§9Recipes";
	/**
	 * Slot i of the settings menu shows and toggles config key KEYS[i].
	 */
	public static final String[] KEYS = { "enabled", "experimental", "paylevel", "paycooldown" };

	public static Inventory settings_main(boolean open, Player p) {
		Inventory inv = chest(open, p, MAIN);
		inv.setItem(0, item(Material.LEVER, "§6Settings", null));
		inv.setItem(1, item(Material.BOOK, "§6Recipes", null));
		return inv;
	}

	public static Inventory settings_settings(boolean open, Player p) {
		Inventory inv = chest(open, p, SETTINGS);
		for (int i = 0; i < KEYS.length; i++) {
			inv.setItem(i, item(Material.LEVER, "§6" + KEYS[i] + ": §e" + MagicWands.getConfBoolean(KEYS[i]), null));
		}
		return inv;
	}

	public static Inventory spells_recipe(boolean open, Player p, int page) {
		Inventory inv = chest(open, p, RECIPES);
		// Page n shows spells 27n to 27n+26 in slots 0 to 26; with 30 spells, page 1 shows spells
		// 27 to 29 in slots 0 to 2.
		for (int i = page * 27; i < page * 27 + 27 && i < MagicWands.values.size(); i++) {
			Spell spell = MagicWands.values.get(i);
			List<String> lore = new ArrayList<String>();
			for (ItemStack r : spell.getRecipe()) {
				lore.add("§7" + r.getAmount() + "x " + r.getType());
			}
			inv.setItem(i - page * 27, item(Material.BOOK, "§e" + spell.getDisplayname().toString(p), lore));
		}
		return inv;
	}

	private static Inventory chest(boolean open, Player p, String title) {
		// With open set, the player's current top inventory is refilled and keeps its title;
		// otherwise a new 27-slot chest with the given title is made.
		return open ? p.getOpenInventory().getTopInventory() : Bukkit.createInventory(p, 27, title);
	}

	private static ItemStack item(Material material, String name, List<String> lore) {
		ItemStack stack = new ItemStack(material);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		stack.setItemMeta(meta);
		return stack;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		String title = event.getInventory().getTitle();
		Player p = (Player) event.getWhoClicked();
		// Raw slots 0 to 26 are the menu; clicks in the player's own inventory have higher raw
		// slots and match no branch below.
		int slot = event.getRawSlot();
		if (MagicWands.enabled && Arrays.asList(MAIN, SETTINGS, RECIPES).contains(title)) {
			// Cancelled before the slot checks, so even clicks in the player's own inventory below
			// a menu move nothing.
			event.setCancelled(true);
			if (title.equals(MAIN) && (slot == 0 || slot == 1)) {
				p.openInventory(slot == 0 ? settings_settings(false, p) : spells_recipe(false, p, 0));
			} else if (title.equals(SETTINGS) && slot >= 0 && slot < KEYS.length) {
				if (p.isOp()) {
					MagicWands.getInstance().getConfig().set(KEYS[slot], !MagicWands.getConfBoolean(KEYS[slot]));
					MagicWands.getInstance().saveConfig();
					settings_settings(true, p);
				} else {
					p.sendMessage(WandCommand.NO_PERMISSION);
				}
			}
		}
	}
}
