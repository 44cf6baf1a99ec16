/*
 * Moves one cast spell from the caster's eye one block per tick along the view direction, drawing
 * its particles. It calls the spell's hook on the first living entity other than the caster whose
 * eye is within 1 block, or else on a non-air block it enters. It stays listed in
 * MagicWands.spells from construction until a hit or RANGE steps end it.
 */
package de.pelletix.wands.spells;

import de.pelletix.wands.MagicWands;

import org.bukkit.*;
import org.bukkit.entity.*;

public class UsedSpell implements Runnable {
	public static final int RANGE = 30;

	private final Player caster;
	private final Spell spell;
	private final Location location;
	private final int task;
	private int flown = 0;

	public UsedSpell(Player caster, Spell spell) {
		this.caster = caster;
		this.spell = spell;
		location = caster.getEyeLocation();
		MagicWands.spells.add(this);
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(MagicWands.getInstance(), this, 1, 1);
	}

	public Player getCaster() {
		return caster;
	}

	@Override
	public void run() {
		location.add(location.getDirection());
		SpellColor c = spell.getColor();
		location.getWorld().spigot().playEffect(location, c.getEffect(), c.getID(), c.getData(), 0, 0, 0, 0, 1, 32);
		for (Entity e : location.getWorld().getEntities()) {
			// Testing flown inside the loop limits a step to one entity, since a hit sets flown to
			// RANGE.
			if (flown < RANGE && e instanceof LivingEntity && e != caster
					&& ((LivingEntity) e).getEyeLocation().distance(location) <= 1) {
				spell.onHit(caster, (LivingEntity) e);
				flown = RANGE;
			}
		}
		if (flown < RANGE && location.getBlock().getType() != Material.AIR) {
			spell.onHit(caster, location.getBlock());
			flown = RANGE;
		}
		// After a hit flown becomes RANGE + 1; without one, the 30th run ends the flight 30 blocks
		// out.
		if (++flown >= RANGE) {
			MagicWands.spells.remove(this);
			Bukkit.getScheduler().cancelTask(task);
		}
	}
}
