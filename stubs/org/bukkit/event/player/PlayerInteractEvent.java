// Stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

@Getter
@RequiredArgsConstructor
public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
}
