// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {

    private final Player player;

    public PlayerJoinEvent(Player playerJoined) {
        player = playerJoined;
    }

    public Player getPlayer() {
        return player;
    }
}
