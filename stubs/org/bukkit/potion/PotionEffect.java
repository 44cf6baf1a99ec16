// Stand-in: only the type is kept.
package org.bukkit.potion;

import lombok.Getter;

public class PotionEffect {
	@Getter private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
}
