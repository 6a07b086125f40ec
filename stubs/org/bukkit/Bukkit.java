// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    // The server's state, filled by the stand-in console
    public static final Map<String, World> worlds = new HashMap<>();
    public static final Map<String, Player> players = new HashMap<>();
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    /**
     * The owner argument is ignored in this stub, while Bukkit gives the new inventory that
     * holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PlayerProfile createPlayerProfile(UUID uniqueId) {
        return new PlayerProfile(uniqueId);
    }
}
