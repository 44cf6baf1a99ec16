// Stand-in.
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
	/**
	 * Lacks the game's CLEAR and RESET actions.
	 */
	TITLE, SUBTITLE, TIMES
}
