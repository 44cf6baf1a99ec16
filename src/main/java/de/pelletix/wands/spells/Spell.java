/*
 * Base type of every spell: it holds an internal name, a two-language display name, a particle
 * color and the recipe items. It has two hit hooks that UsedSpell calls when a flight meets a
 * living entity or a non-air block, and both do nothing unless a subclass overrides them.
 */
package de.pelletix.wands.spells;

import de.pelletix.wands.MagicWands;
import de.pelletix.wands.utils.TextObject;

import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public abstract class Spell {
	private final String name;
	private final TextObject displayname;
	private final SpellColor color;
	private final ItemStack[] recipe;

	public Spell(String name, TextObject displayname, SpellColor color, ItemStack... recipe) {
		this.name = name;
		this.displayname = displayname;
		this.color = color;
		this.recipe = recipe;
	}

	public String getName() {
		return name;
	}

	public TextObject getDisplayname() {
		return displayname;
	}

	public SpellColor getColor() {
		return color;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public ItemStack[] getRecipe() {
		return recipe;
	}

	public void register() {
		MagicWands.registerSpell(this);
	}

	public void onHit(Player caster, LivingEntity target) {
	}

	public void onHit(Player caster, Block block) {
	}
}
