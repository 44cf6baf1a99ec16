/*
 * Handles the wand command for players while the plugin is not in API-only mode; console senders
 * and disabled mode get no reply. Under the label wand, any arguments are ignored and a
 * creative-mode player receives a wand. Under any other label, an empty command opens the settings
 * menu. The recipes and give subcommands are open to every player, while cfg, help and addspell
 * sit behind an operator check in the else-if chain.
 */
package de.pelletix.wands.commands;

import de.pelletix.wands.MagicWands;
import de.pelletix.wands.gui.Inventories;
import de.pelletix.wands.spells.Spell;
import de.pelletix.wands.utils.TextObject;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WandCommand implements CommandExecutor {
	/**
	 * Sent to non-operators who try a restricted subcommand.
	 */
	public static final String NO_PERMISSION = "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrator if you believe that this is in error.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (MagicWands.enabled && sender instanceof Player) {
			Player p = (Player) sender;
			// Because the label wand is tested here, subcommands can only be reached through
			// another label for this command.
			if (args.length == 0 || label.equalsIgnoreCase("wand")) {
				if (label.equalsIgnoreCase("wand")) {
					if (p.getGameMode() == GameMode.CREATIVE) {
						p.getInventory().addItem(MagicWands.wand(p));
					} else {
						p.sendMessage(new TextObject("§cYou must be in Creative Mode to use this",
								"§cDu musst im Kreativmodus sein, um diesen Befehl zu nutzen.").toString(p));
					}
				} else {
					p.openInventory(Inventories.settings_main(false, p));
				}
				return true;
			} else if (args[0].equalsIgnoreCase("recipes")) {
				p.openInventory(Inventories.spells_recipe(false, p, 0));
			} else if (args[0].equalsIgnoreCase("give")) {
				if (p.getGameMode() == GameMode.CREATIVE) {
					p.getInventory().addItem(MagicWands.wand(p));
				} else {
					p.sendMessage(new TextObject("§cYou must be in Creative Mode to use this",
							"§cDu musst im Kreativmodus sein, um diesen Befehl zu nutzen.").toString(p));
				}
				
			} else if(!p.isOp()){
				p.sendMessage(NO_PERMISSION);
				return true;
			} else if (args[0].equalsIgnoreCase("cfg")) {
				if (args.length == 1) {
					p.openInventory(Inventories.settings_settings(false, p));
				} else {
					if (args.length == 3) {
						// Only these four keys are accepted. The value goes through parseBoolean,
						// so anything but "true" in any case stores false; "yes", for example,
						// stores false.
						if (args[1].equalsIgnoreCase("enabled") || args[1].equalsIgnoreCase("experimental")
								|| args[1].equalsIgnoreCase("paylevel") || args[1].equalsIgnoreCase("paycooldown")) {
							try {
								// Changing enabled here alters the saved config only;
								// MagicWands.enabled is read from it in onEnable.
								MagicWands.getInstance().getConfig().set(args[1], Boolean.parseBoolean(args[2]));
								MagicWands.getInstance().saveConfig();
								p.sendMessage("§aThe Settings have been changed.");
							} catch (NumberFormatException ex) {
								p.sendMessage("§c" + ex.getMessage());
							}
						} else {
							p.sendMessage(
									"§cPlease enter a valid property. Properties are: enabled, experimental, paylevel, paycooldown");
						}
					} else {
						p.sendMessage("§cUsage: /wand cfg <property> <value>");
					}
				}
			} else if (args[0].equalsIgnoreCase("help")) {
				p.sendMessage("§9§lMagicWands §8Help");
				p.sendMessage("§6/wand §8:§7 Gives you a wand");
				p.sendMessage("§6/mw cfg <property> <value> §8:§7 Changes settings");
				p.sendMessage("§6/mw help §8:§7 Prints out this help message");
				p.sendMessage("§6/mw addspell <spellid> [player]>");
			} else if (args[0].equalsIgnoreCase("addspell")) {
				if (args.length < 2) {
					p.sendMessage("§cUsage: /mw addspell <spellid> [player]");
				} else {
					// ALL is rejected with a message instead of being handled.
					if (!args[1].equalsIgnoreCase("ALL")) {
						Spell s = null;
						// The name lookup ignores case, and the first match wins.
						for (Spell spell : MagicWands.values) {
							if (args[1].equalsIgnoreCase(spell.getName())) {
								s = spell;
								break;
							}
						}
						if (s != null) {
							// Exactly three arguments select an online target; two, or more than
							// three, teach the sender instead.
							if (args.length == 3) {
								Player target = Bukkit.getPlayer(args[2]);
								if (target == null) {
									p.sendMessage("§cThis Player is not online.");
								} else {
									// addSpell changes only wands already in the target's
									// inventory, so a player without one still gets the success
									// message.
									MagicWands.addSpell(target, s);
									p.sendMessage("§a" + target.getName() + " just learned a new Spell");
									target.sendMessage("§aYou just learned a new Spell");
								}
							} else {
								MagicWands.addSpell(p, s);
								p.sendMessage("§aYou just learned a new Spell");
							}
						} else {
							p.sendMessage(
									"§cInvalid Spell. Visit "
											+ "§6https://wands.example/wiki/Player/List%20of%20Spells"
											+ "§c for a list of spells");
						}
					} else {
						p.sendMessage(
								"§cPlease use the /wand command in Creative Mode for this until further notice.");
					}
				}
			} else {
				p.sendMessage(
						"§cThis subcommand has not been identified. Try '/wand help' for a list of commands");
			}
		}
		// true is returned on every path, so Bukkit never prints the command's usage text.
		return true;
	}
}
