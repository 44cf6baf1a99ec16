// Stand-in.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle {
	private final String text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) { this.text = action + ": " + text; }
	/**
	 * Fade times are ignored here.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) { this(action, text); }
	public String toString() { return text; }
}
