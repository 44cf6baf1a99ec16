// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import lombok.Getter;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Map<String, Object> yml;
	private File file;
	@Getter private final Config config = new Config();

	public static JavaPlugin load(File dataFolder) throws Exception {
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, command) -> {
			Bukkit.commands.put(name, new Command());
			command.get("aliases").forEach(alias -> Bukkit.commands.put(alias, Bukkit.commands.get(name)));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.yml = yml;
		plugin.file = new File(dataFolder, "config.yml");
		if (plugin.file.exists()) plugin.config.putAll(new Yaml().load(new FileReader(plugin.file)));
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {}
	public void onDisable() {}
	public Description getDescription() { return new Description(); }

	/**
	 * Write failures throw here; Bukkit logs them instead.
	 */
	public void saveConfig() {
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(new HashMap<>(config), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class Description {
		public String getVersion() { return yml.get("version").toString(); }
		public String getDescription() { return (String) yml.get("description"); }
	}

	/**
	 * Keys are flat, so dotted paths are not split into nested sections as in Bukkit.
	 */
	public static class Config extends HashMap<String, Object> {
		public boolean contains(String path) { return containsKey(path); }
		public void set(String path, Object value) { put(path, value); }
		public String getString(String path) { return Objects.toString(get(path), null); }
		public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
	}
}
