// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, this stub has no cancel flag, replaced block state or hand.
 */
public class BlockPlaceEvent extends Event {

    private final Block placed, against;
    private final ItemStack item;
    private final Player player;

    public BlockPlaceEvent(Block placedBlock, Block placedAgainst, ItemStack itemInHand, Player thePlayer) {
        placed = placedBlock;
        against = placedAgainst;
        item = itemInHand;
        player = thePlayer;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlockPlaced() {
        return placed;
    }

    public Block getBlockAgainst() {
        return against;
    }

    public ItemStack getItemInHand() {
        return item;
    }
}
