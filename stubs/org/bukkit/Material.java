// Stand-in.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOD(5), LAPIS_BLOCK(22), WOOL(35), RED_ROSE(38), GOLD_BLOCK(41), LEVER(69), ICE(79), CAULDRON(118),
	EMERALD_BLOCK(133), REDSTONE_BLOCK(152), IRON_PICKAXE(257), ARROW(262), STICK(280), STRING(287), FEATHER(288),
	BOOK(340), BONE(352), SUGAR(353), ROTTEN_FLESH(367), ENDER_PEARL(368), GHAST_TEAR(370), SPIDER_EYE(375),
	BLAZE_POWDER(377), NETHER_STAR(399);

	private final int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
