// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit;

public enum Material {
    AIR, STONE, PAPER, PLAYER_HEAD, IRON_TRAPDOOR, OAK_TRAPDOOR, NETHER_STAR, BARRIER, REDSTONE_BLOCK
}
