// Stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public class PlayerJoinEvent {
	private final Player player;
}
