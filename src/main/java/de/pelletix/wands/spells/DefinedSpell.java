/*
 * Defines the ten built-in spells as constants, each with an internal name, English and German
 * names, a particle color and a recipe. Because the constructor is private, the constants are the
 * only instances. Both onHit methods choose the effect by comparing this with each constant:
 * DIGGER alone acts on blocks and does nothing to entities, and EXPELLIARMUS affects only players.
 */
package de.pelletix.wands.spells;

import de.pelletix.wands.utils.TextObject;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;

public class DefinedSpell extends Spell {
	public static final DefinedSpell ACCIO = new DefinedSpell("ACCIO", "Accio", "Accio", SpellColor.BLUE,
			Material.ENDER_PEARL, Material.STRING);
	public static final DefinedSpell AVADA_KEDAVRA = new DefinedSpell("AVADA_KEDAVRA", "Avada Kedavra", "Avada Kedavra",
			SpellColor.GREEN, Material.ROTTEN_FLESH);
	public static final DefinedSpell DIGGER = new DefinedSpell("DIGGER", "Digger", "Gräber", SpellColor.YELLOW,
			Material.IRON_PICKAXE);
	public static final DefinedSpell EXPELLIARMUS = new DefinedSpell("EXPELLIARMUS", "Expelliarmus", "Expelliarmus",
			SpellColor.RED, Material.ARROW);
	public static final DefinedSpell FEATHER_FALL = new DefinedSpell("FEATHER_FALL", "Feather Fall", "Federfall",
			SpellColor.WATER, Material.FEATHER);
	public static final DefinedSpell FIRE = new DefinedSpell("FIRE", "Fire", "Feuer", SpellColor.FIRE,
			Material.BLAZE_POWDER);
	public static final DefinedSpell FLY_UP = new DefinedSpell("FLY_UP", "Fly Up", "Hochflug", SpellColor.MAGENTA,
			Material.GHAST_TEAR);
	public static final DefinedSpell FREEZER = new DefinedSpell("FREEZER", "Freezer", "Eisfrost", SpellColor.WATER,
			Material.ICE);
	public static final DefinedSpell LOVE = new DefinedSpell("LOVE", "Love", "Liebe", SpellColor.HEART,
			Material.RED_ROSE);
	public static final DefinedSpell WINGARDIUM_LEVIOSA = new DefinedSpell("WINGARDIUM_LEVIOSA", "Wingardium Leviosa",
			"Wingardium Leviosa", SpellColor.MAGENTA, Material.SUGAR);

	/**
	 * Each material becomes a stack of one, so ACCIO needs exactly one ENDER_PEARL and one STRING.
	 */
	private DefinedSpell(String name, String english, String german, SpellColor color, Material... recipe) {
		super(name, new TextObject(english, german), color,
				Arrays.stream(recipe).map(ItemStack::new).toArray(ItemStack[]::new));
	}

	@Override
	public void onHit(Player caster, LivingEntity target) {
		if (this == ACCIO) {
			// The pull is 0.3 times the vector from target to caster, so it grows with distance: a
			// caster at z 0 and a target at z 5 give a z velocity of −1.5.
			target.setVelocity(caster.getLocation().toVector().subtract(target.getLocation().toVector()).multiply(0.3));
		} else if (this == AVADA_KEDAVRA) {
			target.setHealth(0);
		} else if (this == EXPELLIARMUS && target instanceof Player) {
			Player p = (Player) target;
			if (p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR) {
				p.getWorld().dropItem(p.getLocation(), p.getItemInHand());
				p.setItemInHand(null);
			}
		} else if (this == FEATHER_FALL) {
			target.setFallDistance(0);
		} else if (this == FIRE) {
			// 100 ticks are five seconds at 20 ticks per second.
			target.setFireTicks(100);
		} else if (this == FLY_UP) {
			target.setVelocity(new Vector(0, 3, 0));
		} else if (this == FREEZER) {
			// Amplifier 10 is Slowness XI, as amplifier 0 is level I.
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 10));
		} else if (this == LOVE) {
			target.setHealth(target.getMaxHealth());
		} else if (this == WINGARDIUM_LEVIOSA) {
			// A fifth of FLY_UP's upward speed.
			target.setVelocity(new Vector(0, 0.6, 0));
		}
	}

	@Override
	public void onHit(Player caster, Block block) {
		if (this == DIGGER) {
			block.setType(Material.AIR);
		}
	}
}
