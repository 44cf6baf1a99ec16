// Stand-in.
package org.bukkit.entity;

import java.util.*;
import lombok.Setter;
import org.bukkit.Location;
import org.bukkit.potion.*;

public class LivingEntity extends Entity {
	@Setter public double health = 20;
	public final Set<PotionEffectType> effects = new HashSet<>();

	public LivingEntity(Location location) { super(location); }
	/**
	 * Always 20 here; in Bukkit it varies by entity.
	 */
	public double getMaxHealth() { return 20; }
	public void damage(double amount) { health = Math.max(0, health - amount); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect.getType()); }
}
