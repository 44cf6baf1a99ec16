// Stand-in.
package org.bukkit.event.inventory;

import lombok.Getter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class CraftItemEvent extends InventoryClickEvent {
	/**
	 * Bukkit types this as Recipe, not ShapedRecipe.
	 */
	@Getter private final ShapedRecipe recipe;

	public CraftItemEvent(ShapedRecipe recipe, Player who) { super(who, new Inventory(10, "Crafting"), 0); this.recipe = recipe; setCurrentItem(recipe.getResult()); }
}
