/*
 * Schedules a repeating sync task that lets players learn spells from cauldrons. While
 * MagicWands.enabled is set, each run removes every dropped item standing in a cauldron block and
 * keeps its stack in MagicWands.cauldrons under that block's location. Any location whose stacks
 * match the recipe of a spell in MagicWands.values is then cleared, and each online player in that
 * world within 5 blocks learns the spell.
 */
package de.pelletix.wands;

import de.pelletix.wands.spells.Spell;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class CauldronThread {
	public static void start(int period) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(MagicWands.getInstance(), () -> {
			if (!MagicWands.enabled) {
				return;
			}
			for (World w : Bukkit.getWorlds()) {
				for (Entity e : w.getEntities()) {
					Location l = e.getLocation().getBlock().getLocation();
					if (e instanceof Item && l.getBlock().getType() == Material.CAULDRON) {
						MagicWands.cauldrons.computeIfAbsent(l, k -> new ArrayList<ItemStack>()).add(((Item) e).getItemStack());
						e.remove();
					}
				}
			}
			for (Spell spell : MagicWands.values) {
				// Loops over a copy of the keys because a match removes its entry.
				for (Location l : new ArrayList<Location>(MagicWands.cauldrons.keySet())) {
					// Totals per material are compared, so order and stack splits don't matter:
					// two drops of one STRING equal one drop of two, but any extra item stops the
					// match.
					if (count(MagicWands.cauldrons.get(l)).equals(count(Arrays.asList(spell.getRecipe())))) {
						MagicWands.cauldrons.remove(l);
						for (Player p : Bukkit.getOnlinePlayers()) {
							if (p.getWorld() == l.getWorld() && p.getLocation().distance(l) <= 5) {
								MagicWands.addSpell(p, spell);
								p.sendMessage("§aYou just learned a new Spell");
							}
						}
					}
				}
			}
		}, period, period);
	}

	private static Map<Material, Integer> count(List<ItemStack> items) {
		return items.stream().collect(Collectors.groupingBy(ItemStack::getType, Collectors.summingInt(ItemStack::getAmount)));
	}
}
