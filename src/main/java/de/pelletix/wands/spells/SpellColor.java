/*
 * Lists the particle styles for spells, each pairing a Bukkit effect with an id and a data value
 * that the getters expose.
 */
package de.pelletix.wands.spells;

import org.bukkit.Effect;
import org.bukkit.Material;

public enum SpellColor {
	/**
	 * Dust styles carry a block material id, while the flame, splash and heart styles pass zero
	 * for both id and data.
	 */
	BLUE(Effect.TILE_DUST,Material.LAPIS_BLOCK.getId(),0),
	RED(Effect.TILE_DUST,Material.REDSTONE_BLOCK.getId(),0),
	GREEN(Effect.TILE_DUST,Material.EMERALD_BLOCK.getId(),0),
	YELLOW(Effect.TILE_DUST,Material.GOLD_BLOCK.getId(),0),
	MAGENTA(Effect.TILE_DUST,Material.WOOL.getId(),2),
	FIRE(Effect.FLAME,0,0),
	WATER(Effect.SPLASH,0,0),
	HEART(Effect.HEART,0,0);
	
	private final Effect effect;
	private final int id, data;
	SpellColor(Effect e, int id, int data) {
		this.effect = e;
		this.id = id;
		this.data = data;
	}
	public Effect getEffect() {
		return effect;
	}
	public int getID() {
		return id;
	}
	public int getData() {
		return data;
	}
}
