// Stand-in: slot 0 is the hand.
package org.bukkit.entity;

import java.util.*;
import lombok.Getter;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

@Getter
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	public boolean op;
	public GameMode gameMode = GameMode.SURVIVAL;
	public String locale = "en_US";
	public final List<String> messages = new ArrayList<>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final View openInventory = new View();

	public Player(String name, Location location) { super(location); this.name = name; }
	/**
	 * Only records the message; nothing is sent to a client.
	 */
	public void sendMessage(String message) { messages.add(message); }
	public ItemStack getItemInHand() { return inventory.getItem(0); }
	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
	public void openInventory(Inventory top) { openInventory.topInventory = top; }
	public Spigot spigot() { return new Spigot(); }

	public class View {
		@Getter private Inventory topInventory;
	}

	public class Spigot {
		public String getLocale() { return locale; }
		public void sendMessage(BaseComponent... components) { messages.add(BaseComponent.toPlainText(components)); }
	}
}
