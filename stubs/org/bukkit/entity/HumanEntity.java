// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
// Whatever a player is told or shown is printed with the player's name in front.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity implements CommandSender {

    private final String name;
    private final PlayerInventory inventory;
    private Inventory opened;

    public HumanEntity(String name) {
        this.name = name;
        inventory = new PlayerInventory(name + "'s inventory");
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public void sendMessage(String... messages) {
        for (String message : messages) sendMessage(message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        opened = inventory;
        System.out.println(name + " opens " + inventory);
    }

    /**
     * No close event is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        System.out.println(name + " closes the inventory");
        opened = null;
    }

    // The inventory this player has open, or null
    public Inventory getOpenedInventory() {
        return opened;
    }
}
