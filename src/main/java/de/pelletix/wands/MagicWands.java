/*
 * Main plugin class and the static state shared by the whole plugin. onEnable stores the instance,
 * shows version info to online players and reads the enabled flag. When that flag is on, it also
 * registers the crafting recipe, listeners, the wand command, two periodic threads and the
 * built-in spells. A wand is recognised by item type and display-name format, and its learned
 * spells live in the item lore, so wand, isWand and addSpell must agree on those colour-prefixed
 * strings. Until onEnable runs, getInstance returns null and getConfBoolean throws. sendTitle and
 * sendActionBarMessage send raw server packets.
 */
package de.pelletix.wands;

import de.pelletix.wands.commands.WandCommand;
import de.pelletix.wands.gui.Inventories;
import de.pelletix.wands.listener.CraftingHandler;
import de.pelletix.wands.listener.JoinHandler;
import de.pelletix.wands.listener.SpellSelectHandler;
import de.pelletix.wands.listener.SpellUseHandler;
import de.pelletix.wands.spells.DefinedSpell;
import de.pelletix.wands.spells.Spell;
import de.pelletix.wands.spells.UsedSpell;
import de.pelletix.wands.spells.presets.Crucio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.ChatPaginator;

public class MagicWands extends JavaPlugin {

	/**
	 * Assigned in onEnable; all static helpers that touch the config go through it.
	 */
	private static MagicWands instance;
	/**
	 * False means API-only mode, and WandCommand then ignores every invocation. onEnable
	 * overwrites it from the config key enabled.
	 */
	public static boolean enabled = true;
	/**
	 * Holds the recipe built in onEnable; stays null until then, or for good if the plugin starts
	 * disabled.
	 */
	public static ShapedRecipe r;

	/**
	 * 
	 * This HashMap contains all cauldrons that are currently in use Translation of
	 * this HashMap: Location => item being cooked
	 * 
	 */
	public static HashMap<Location, ArrayList<ItemStack>> cauldrons = new HashMap<Location, ArrayList<ItemStack>>();

	/**
	 * 
	 * This ArrayList contains all spells, that have a limited lifetime. Basically
	 * it "swaps" in and out.
	 * 
	 */
	public static ArrayList<UsedSpell> spells = new ArrayList<UsedSpell>();

	/**
	 * 
	 * This HashMap contains the current Level of all Players that have a wand.
	 * Translation of this HashMap: Playername => Level
	 * 
	 */
	public static HashMap<String, Integer> levels = new HashMap<String, Integer>();

	/**
	 * This ArrayList contains all registered spells.
	 */
	public static ArrayList<Spell> values = new ArrayList<Spell>();

	/**
	 * 
	 * Returns the plugin instance
	 * 
	 */
	public static MagicWands getInstance() {
		return instance;
	}

	/**
	 * 
	 * Gets a boolean out of the config.yml
	 * 
	 */
	public static boolean getConfBoolean(String path) {
		// A missing or non-boolean key reads as false.
		return instance.getConfig().getBoolean(path, false);
	}

	/**
	 * 
	 * Sets the API only-mode.
	 * 
	 * To allow the normal plugin work, you have to set false as parameter.
	 * 
	 */
	public static void setAPIonly(boolean apionly) {
		// Inverted: passing true turns normal behaviour off. Because onEnable reassigns enabled
		// from the config, a call made before onEnable does not last.
		enabled = !apionly;
	}

	/**
	 * 
	 * Registers a spell to MagicWands
	 * 
	 */
	public static void registerSpell(Spell s) {
		// Nothing checks for duplicates, so registering a spell twice lists it twice in every
		// creative wand built by wand().
		values.add(s);
	}

	/**
	 * 
	 * This will add a new Spell to the wand of a player
	 * 
	 */
	public static void addSpell(Player p, Spell spell) {
		// Every wand in the player's inventory is edited, and the whole content array is then
		// written back.
		ItemStack[] content = p.getInventory().getContents();
		for (ItemStack i : content) {
			if (MagicWands.isWand(i)) {
				ItemMeta m = i.getItemMeta();
				List<String> lore = m.getLore();
				// A spell is stored as a lore line made of the yellow prefix plus its display name
				// resolved for p; an exact match means it is already known and is skipped.
				if (!lore.contains("§e" + spell.getDisplayname().toString(p))) {
					// The placeholder line is dropped once a real spell is added.
					if (lore.contains("§cno spells available")) {
						lore.remove("§cno spells available");
					}
					// Lore is copied only up to the first line that is a single space, so that
					// line and all after it are lost. For example, [A, B, " ", C] becomes [A, B,
					// new spell].
					ArrayList<String> nlore = new ArrayList<String>();
					for (String line : lore) {
						if (line.equalsIgnoreCase(" ")) {
							break;
						}
						nlore.add(line);
					}
					nlore.add("§e" + spell.getDisplayname().toString(p));
					m.setLore(nlore);
					i.setItemMeta(m);
				}
			}
		}
		p.getInventory().setContents(content);
	}

	/**
	 * Creates a wand item for the given owner
	 * 
	 */
	public static ItemStack wand(Player owner) {
		ItemStack stack = new ItemStack(Material.STICK);
		ItemMeta stackMeta = stack.getItemMeta();
		// The ownerless name lacks the "'s Wand" part, so isWand does not accept this item;
		// onEnable uses it as the recipe result.
		if (owner == null) {
			stackMeta.setDisplayName("§9§lUnnamed Wand" + " §8(§cNo Spell§8)");
			stackMeta.setLore(Arrays.asList("§cno spells available"));
		} else {
			stackMeta.setDisplayName("§9§l" + owner.getName() + "'s Wand §8(§cNo Spell§8)");
			ArrayList<String> lore = new ArrayList<String>();
			ArrayList<String> list = new ArrayList<String>();
			// Only a creative-mode owner starts with spells: every registered spell name,
			// collected without repeats.
			if (owner.getGameMode() == GameMode.CREATIVE) {
				for (Spell spell : values) {
					if (!list.contains(spell.getName())) {
						list.add(spell.getName());
					}
				}
			}
			if (!list.isEmpty()) {
				// This second pass walks values again, so lore follows registration order, and a
				// spell registered twice yields two lines.
				for (Spell spell : values) {
					if (list.contains(spell.getName())) {
						lore.add("§e" + spell.getDisplayname().toString(owner));
					}
				}
			} else {
				lore.add("§cno spells available");
			}
			stackMeta.setLore(lore);
		}
		stack.setItemMeta(stackMeta);
		return stack;
	}

	/**
	 * Checks whether the ItemStack matches a MagicWands wand
	 */
	public static boolean isWand(ItemStack stack) {
		// Only item type and display-name markers are checked, so any stick renamed to that format
		// counts as a wand.
		if (stack != null && stack.getType() == Material.STICK) {
			String display = stack.getItemMeta().getDisplayName();
			if (display != null && display.startsWith("§9§l") && display.contains("'s Wand §8(")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This will send a new message to a player with information about the plugin
	 */
	public static void sendVersionInfo(Player p) {
		// The info runs when the config lacks enabled or version, or when the stored version
		// differs from the plugin version (ignoring case). It then saves the current version, so
		// later calls do nothing until the version changes.
		if (!getInstance().getConfig().contains("enabled")
				|| !getInstance().getConfig().contains("version")
				|| !getInstance().getConfig().getString("version")
						.equalsIgnoreCase(getInstance().getDescription().getVersion())) {

			MagicWands.sendTitle(p, 10, 80, 10, "§9MagicWands",
					"§7v" + getInstance().getDescription().getVersion());

			StringBuilder builder = new StringBuilder();
			builder.append("§8");
			// Eleven repeats of a five-character unit give a 55-character separator, the same
			// width used for word wrapping below.
			for (int i = 0; i < 11; i++) {
				builder.append("-<=>-");
			}
			String seperator = builder.toString();

			p.sendMessage(seperator);
			p.sendMessage("§9§lMagicWands §eby wandmaker");
			// A missing enabled key marks a first run: the welcome text is shown and enabled is
			// then set to true.
			if (!getInstance().getConfig().contains("enabled")) {
				String[] description = ChatPaginator.wordWrap(
						"Thank you for downloading MagicWands, on of the best magic plugins out there. For more Information about the Plugin visit the wiki or execute the /wand help Command.",
						55);
				// Colour codes are stripped so each wrapped line shows in plain grey.
				for (String s : description) {
					p.sendMessage("§7" + ChatColor.stripColor(s));
				}
				getInstance().getConfig().set("enabled", true);
			} else {
				String[] description = ChatPaginator.wordWrap(getInstance().getDescription().getDescription(), 55);
				for (String s : description) {
					p.sendMessage("§7" + ChatColor.stripColor(s));
				}
			}
			TextComponent c1 = new TextComponent("§6Spigot");
			c1.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "http://www.spigotmc.org/resources/magicwands.5527/"));
			TextComponent c2 = new TextComponent("§7 | ");
			TextComponent c3 = new TextComponent("§6Source, Wiki and Bugs");
			c3.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://wands.example/"));
			TextComponent c4 = new TextComponent("§6Twitter");
			c4.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://social.example/wandmaker"));

			// c2 is sent twice as the divider between the three links.
			p.spigot().sendMessage(c1, c2, c3, c2, c4);
			p.sendMessage(seperator);
			// One save persists the new version and, on a first run, the enabled key set above.
			getInstance().getConfig().set("version", getInstance().getDescription().getVersion());
			getInstance().saveConfig();
		}
	}

	@Override
	public void onEnable() {
		instance = this;

		// Version info is sent before the enabled check, so it appears even in API-only mode.
		for (Player player : Bukkit.getOnlinePlayers()) {
			MagicWands.sendVersionInfo(player);
		}

		// A missing key means enabled; sendVersionInfo may just have written true here.
		MagicWands.enabled = getConfig().getBoolean("enabled", true);

		if (MagicWands.enabled) {
			// The result is the ownerless wand. The pattern is a diagonal with a nether star top
			// right and wood in the middle and bottom-left cells.
			r = new ShapedRecipe(MagicWands.wand(null)).shape("  C", " W ", "W  ")
					.setIngredient('C', Material.NETHER_STAR).setIngredient('W', Material.WOOD);

			Bukkit.addRecipe(r);

			PluginManager pm = Bukkit.getPluginManager();
			pm.registerEvents(new SpellSelectHandler(), this);
			pm.registerEvents(new SpellUseHandler(), this);
			pm.registerEvents(new CraftingHandler(), this);
			pm.registerEvents(new JoinHandler(), this);
			pm.registerEvents(new Inventories(), this);

			Bukkit.getPluginCommand("wand").setExecutor(new WandCommand());

			CauldronThread.start(10);
			LevelThread.start(20);
			Bukkit.getLogger().log(Level.INFO, "[MagicWands] All main Functions are working properly");
			// Built-in spells are added to values directly, while Crucio goes through its own
			// register method.
			values.add(DefinedSpell.ACCIO);
			values.add(DefinedSpell.AVADA_KEDAVRA);
			values.add(DefinedSpell.DIGGER);
			values.add(DefinedSpell.EXPELLIARMUS);
			values.add(DefinedSpell.FEATHER_FALL);
			values.add(DefinedSpell.FIRE);
			values.add(DefinedSpell.FLY_UP);
			values.add(DefinedSpell.FREEZER);
			values.add(DefinedSpell.LOVE);
			values.add(DefinedSpell.WINGARDIUM_LEVIOSA);
			new Crucio().register();
			// The count covers every entry in values, including any added earlier through
			// registerSpell.
			Bukkit.getLogger().log(Level.INFO, "[MagicWands] Loaded {0} Spells.", values.size());
		}

	}

	@Override
	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(this);
	}

	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title,
			String subtitle) {
		// Timing is sent first, then the subtitle and title, each only when non-null. Backslashes
		// are escaped before quotes, so the backslash added for a quote is not doubled again.
		try {
			PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
			PacketPlayOutTitle packetPlayOutTimes = new PacketPlayOutTitle(EnumTitleAction.TIMES, null, fadeIn, stay,
					fadeOut);
			connection.sendPacket(packetPlayOutTimes);
			if (subtitle != null) {
				IChatBaseComponent titleSub = ChatSerializer.a("{\"text\": \""
						+ subtitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
				PacketPlayOutTitle packetPlayOutSubTitle = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, titleSub);
				connection.sendPacket(packetPlayOutSubTitle);
			}
			if (title != null) {
				IChatBaseComponent titleMain = ChatSerializer.a("{\"text\": \""
						+ title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
				PacketPlayOutTitle packetPlayOutTitle = new PacketPlayOutTitle(EnumTitleAction.TITLE, titleMain);
				connection.sendPacket(packetPlayOutTitle);
			}
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.WARNING, "Could not send title to player. Invalid version!");
		}
	}

	public static void sendActionBarMessage(Player player, String message) {
		try {
			CraftPlayer p = (CraftPlayer) player;
			String escaped = message == null ? null : message.replace("\\", "\\\\").replace("\"", "\\\"");
			IChatBaseComponent cbc = ChatSerializer.a("{\"text\": \"" + escaped + "\"}");
			// Position byte 2 asks the client to show the text in the action bar instead of the
			// chat window.
			PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
			p.getHandle().playerConnection.sendPacket(ppoc);
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.WARNING,
					"Could not send action bar message to player. Invalid version!");
		}
	}
}
