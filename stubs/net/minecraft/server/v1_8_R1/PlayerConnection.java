// Stand-in.
package net.minecraft.server.v1_8_R1;

import java.util.*;

public class PlayerConnection {
	public final List<Object> packets = new ArrayList<>();
	/**
	 * Stores packets in packets instead of sending them to a client.
	 */
	public void sendPacket(Object packet) { packets.add(packet); }
}
