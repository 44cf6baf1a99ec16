// Stand-in.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat {
	private final String text;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) { this.text = (position == 2 ? "ACTION_BAR: " : "CHAT: ") + text; }
	public String toString() { return text; }
}
