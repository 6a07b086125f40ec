package me;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class LimitedUseKeycard implements Listener {
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
    }
}
