/*
 * JUnit tests that run the plugin on Bukkit's static server with no client: events go through
 * callEvent, commands through dispatchCommand, and time passes only when the scheduler's tick is
 * called. Before each test, enable resets the server and the static MagicWands collections, loads
 * the plugin from a new temporary folder and lets Steve join at (0, 64, 0) holding his wand, so
 * tests share no state.
 */
package de.pelletix.wands;

import static de.pelletix.wands.MagicWands.*;
import static de.pelletix.wands.spells.DefinedSpell.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import de.pelletix.wands.commands.WandCommand;
import de.pelletix.wands.spells.*;
import de.pelletix.wands.spells.presets.Crucio;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;

public class MagicWandsTest {
	private File folder;
	private CraftPlayer p;

	@Before
	public void enable() throws Exception {
		Bukkit.reset();
		// These static collections outlive each test, and Bukkit.reset does not clear them.
		values.clear();
		spells.clear();
		levels.clear();
		cauldrons.clear();
		JavaPlugin.load(folder = Files.createTempDirectory("MagicWands").toFile());
		Bukkit.join(p = new CraftPlayer("Steve", at(0, 64, 0)));
		p.setItemInHand(wand(p));
	}

	private Location at(double x, double y, double z) {
		return new Location(Bukkit.world, x, y, z);
	}

	private void click(Action... actions) {
		for (Action action : actions) {
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, action));
		}
	}

	private String clickMenu(int slot) {
		Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, p.getOpenInventory().getTopInventory(), slot));
		return p.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().toString();
	}

	private LivingEntity cast(Spell spell) {
		// The target stands 5 blocks along +z with its eye at y 65.62, level with Steve's, so the
		// flight reaches it on its 5th step, inside the 10 ticks below.
		LivingEntity target = new LivingEntity(at(0, 64, 5));
		target.health = 5;
		target.fallDistance = 3;
		new UsedSpell(p, spell);
		Bukkit.getScheduler().tick(10);
		target.remove();
		return target;
	}

	@Test
	public void enableAndDisable() throws Exception {
		assertTrue(Bukkit.recipes.contains(r) && Bukkit.getPluginCommand("mw").executor instanceof WandCommand);
		assertEquals(11, values.size());
		getInstance().onDisable();
		assertTrue(Bukkit.getScheduler().tasks.isEmpty());
		Files.write(new File(folder, "config.yml").toPath(), "enabled: false".getBytes());
		Bukkit.reset();
		values.clear();
		JavaPlugin.load(folder);
		assertTrue(Bukkit.recipes.isEmpty() && values.isEmpty());
	}

	@Test
	public void joinAndApiOnly() {
		assertTrue(p.playerConnection.packets.toString().contains("TITLE: §9MagicWands"));
		assertEquals("§9§lMagicWands §eby wandmaker", p.messages.get(1));
		p.messages.clear();
		Bukkit.join(p);
		p.gameMode = GameMode.CREATIVE;
		addSpell(p, FIRE);
		click(LEFT_CLICK_AIR);
		// While API-only is on, clicks and /wand are expected to do nothing: no message, no flight
		// and nothing in slot 1.
		setAPIonly(true);
		click(RIGHT_CLICK_AIR);
		Bukkit.dispatchCommand(p, "/wand");
		assertTrue(p.messages.isEmpty() && spells.isEmpty() && p.getInventory().getItem(1) == null);
		setAPIonly(false);
		click(RIGHT_CLICK_AIR);
		Bukkit.dispatchCommand(p, "/wand");
		assertTrue(spells.size() == 1 && isWand(p.getInventory().getItem(1)));
	}

	@Test
	public void spellFlights() {
		// ACCIO should give z velocity 0.3 × (0 − 5) = −1.5, FLY_UP y 3 and WINGARDIUM_LEVIOSA y
		// 0.6.
		assertTrue(cast(ACCIO).velocity.z < 0 && cast(FLY_UP).velocity.y > 1 && cast(WINGARDIUM_LEVIOSA).velocity.y < 1);
		assertTrue(cast(AVADA_KEDAVRA).health == 0 && cast(LOVE).health == 20 && cast(FIRE).fireTicks > 0);
		assertTrue(cast(FEATHER_FALL).fallDistance == 0 && cast(FREEZER).effects.contains(PotionEffectType.SLOW));
		assertTrue(cast(new Crucio()).effects.contains(PotionEffectType.CONFUSION));
		// Alex enters the entity list before cast's own target, so the flight hits him first; once
		// that target is removed, the list is Steve, Alex, then the dropped bone at index 2.
		CraftPlayer target = new CraftPlayer("Alex", at(0, 64, 5));
		target.setItemInHand(new ItemStack(Material.BONE));
		cast(EXPELLIARMUS);
		assertTrue(target.getItemInHand() == null && Bukkit.world.entities.get(2) instanceof Item);
		target.remove();
		// The stone block (0, 65, 3) lies on the flight line at y 65.62, so DIGGER hits it on step
		// 3, before the target at z 5.
		at(0, 65, 3).getBlock().setType(Material.STONE);
		cast(DIGGER);
		assertEquals(Material.AIR, at(0, 65, 3).getBlock().getType());
		new UsedSpell(p, FIRE);
		Bukkit.getScheduler().tick(UsedSpell.RANGE);
		assertTrue(spells.isEmpty());
	}

	@Test
	public void learningSpells() {
		p.op = true;
		Bukkit.dispatchCommand(p, "/mw addspell fire");
		at(3, 64, 0).getBlock().setType(Material.CAULDRON);
		// Both drops floor to block (3, 64, 0), so they share one cauldron list, which matches
		// ACCIO; Steve is 3 blocks away, inside the 5-block radius.
		Bukkit.world.dropItem(at(3.5, 64.2, 0.5), new ItemStack(Material.STRING));
		Bukkit.world.dropItem(at(3, 64, 0), new ItemStack(Material.ENDER_PEARL));
		Bukkit.getScheduler().tick(10);
		assertEquals("[§eFire, §eAccio]", p.getItemInHand().getItemMeta().getLore().toString());
		assertTrue(cauldrons.isEmpty() && Bukkit.world.entities.size() == 1);
	}

	@Test
	public void selectingAndCasting() {
		addSpell(p, ACCIO);
		addSpell(p, FIRE);
		click(LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, LEFT_CLICK_AIR);
		assertEquals("§9§lSteve's Wand §8(§eAccio§8)", p.getItemInHand().getItemMeta().getDisplayName());
		getInstance().getConfig().set("paylevel", true);
		getInstance().getConfig().set("paycooldown", true);
		p.messages.clear();
		LivingEntity target = new LivingEntity(at(0, 64, 5));
		// Steve has no level yet, so this cast brings the first expected message; the 20 ticks are
		// then expected to give him level 1.
		click(RIGHT_CLICK_AIR);
		Bukkit.getScheduler().tick(20);
		assertTrue(p.playerConnection.packets.toString().endsWith("ACTION_BAR: §9Level §e1]"));
		// The block click spends that level on ACCIO. The air click is refused because the flight
		// is still going, which brings the second message, and 5 ticks later the flight pulls the
		// target.
		click(RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR);
		assertEquals("[§cYou have no level., §cWait for your last spell.]", p.messages.toString());
		Bukkit.getScheduler().tick(5);
		assertTrue(levels.get("Steve") == 0 && target.velocity.z < 0);
	}

	@Test
	public void crafting() {
		CraftItemEvent wand = new CraftItemEvent(r, p);
		Bukkit.getPluginManager().callEvent(wand);
		assertTrue(isWand(wand.getCurrentItem()));
	}

	@Test
	public void menus() {
		Bukkit.dispatchCommand(p, "/mw");
		clickMenu(1);
		assertTrue(clickMenu(0).contains("§eAccio[§71x ENDER_PEARL, §71x STRING]"));
		Bukkit.dispatchCommand(p, "/mw");
		// Slot 2 is paylevel, KEYS[2]: a non-operator's click keeps it false and sends
		// NO_PERMISSION, while an operator's click flips it and redraws the menu in place.
		clickMenu(0);
		assertTrue(clickMenu(2).contains("paylevel: §efalse") && p.messages.contains(WandCommand.NO_PERMISSION));
		p.op = true;
		assertTrue(clickMenu(2).contains("paylevel: §etrue"));
	}
}
