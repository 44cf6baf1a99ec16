// Stand-in.
package net.minecraft.server.v1_8_R1;

import lombok.RequiredArgsConstructor;
import net.md_5.bungee.api.chat.BaseComponent;

@RequiredArgsConstructor
public class IChatBaseComponent {
	private final BaseComponent[] components;

	public String toString() { return BaseComponent.toPlainText(components); }
}
