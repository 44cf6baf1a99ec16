// Stand-in.
package net.minecraft.server.v1_8_R1;

import net.md_5.bungee.chat.ComponentSerializer;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) { return new IChatBaseComponent(ComponentSerializer.parse(json)); }
}
