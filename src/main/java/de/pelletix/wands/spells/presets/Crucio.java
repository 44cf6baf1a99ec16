/*
 * A preset red spell, made from a spider eye and a bone, that deals 4 damage to a hit living
 * entity and gives it Nausea II for 200 ticks; blocks are unaffected.
 */
package de.pelletix.wands.spells.presets;

import de.pelletix.wands.spells.*;
import de.pelletix.wands.utils.TextObject;

import org.bukkit.Material;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;

public class Crucio extends Spell {
	public Crucio() {
		super("CRUCIO", new TextObject("Crucio", "Crucio"), SpellColor.RED, new ItemStack(Material.SPIDER_EYE),
				new ItemStack(Material.BONE));
	}

	@Override
	public void onHit(Player caster, LivingEntity target) {
		target.damage(4);
		target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 1));
	}
}
