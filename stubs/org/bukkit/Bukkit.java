// Stand-in of the server; main runs the README's example.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import lombok.Getter;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	@Getter public static List<Player> onlinePlayers;
	public static World world;
	public static List<ShapedRecipe> recipes;
	public static Map<String, Command> commands;
	@Getter private static PluginManager pluginManager;
	@Getter private static Scheduler scheduler;
	static { reset(); }

	public static void reset() {
		onlinePlayers = new ArrayList<>();
		world = new World();
		recipes = new ArrayList<>();
		commands = new HashMap<>();
		pluginManager = new PluginManager();
		scheduler = new Scheduler();
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(java.nio.file.Files.createTempDirectory("MagicWands").toFile());
		CraftPlayer player = new CraftPlayer("Steve", new Location(world, 0, 64, 0));
		player.op = true;
		player.gameMode = GameMode.CREATIVE;
		join(player);
		for (String line : args) dispatchCommand(player, line);
		scheduler.tick(40);
		player.messages.forEach(System.out::println);
		player.playerConnection.packets.forEach(System.out::println);
		plugin.onDisable();
	}

	public static void join(Player player) {
		onlinePlayers.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public static List<World> getWorlds() { return Arrays.asList(world); }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public static boolean addRecipe(ShapedRecipe recipe) { return recipes.add(recipe); }
	public static Command getPluginCommand(String name) { return commands.get(name); }
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }

	/**
	 * Matches whole names only, ignoring case; Bukkit's getPlayer also falls back to the closest
	 * name prefix.
	 */
	public static Player getPlayer(String name) { return onlinePlayers.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findAny().orElse(null); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		Command command = commands.get(words[0].toLowerCase());
		return command != null && command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static class Scheduler {
		public final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
		private long tick;
		private int lastId;

		/**
		 * Tasks run only inside tick, not on a server clock; a task first runs when the count
		 * reaches tick + delay, then every period ticks after.
		 */
		public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
			long start = tick + delay;
			tasks.put(++lastId, () -> { if (tick >= start && (tick - start) % period == 0) run.run(); });
			return lastId;
		}

		public void cancelTask(int id) { tasks.remove(id); }
		/** The stand-in hosts one plug-in, so all tasks are its own. */
		public void cancelTasks(JavaPlugin plugin) { tasks.clear(); }

		public void tick(int ticks) {
			for (int i = 0; i < ticks; i++) {
				tick++;
				for (Integer id : new ArrayList<>(tasks.keySet())) if (tasks.containsKey(id)) tasks.get(id).run();
			}
		}
	}
}
