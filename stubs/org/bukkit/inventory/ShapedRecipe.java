// Stand-in: crafting grids are not modelled.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;

@Getter
@RequiredArgsConstructor
public class ShapedRecipe {
	private final ItemStack result;

	/**
	 * Shape and ingredients are ignored, unlike Bukkit.
	 */
	public ShapedRecipe shape(String... shape) { return this; }
	public ShapedRecipe setIngredient(char key, Material ingredient) { return this; }
}
