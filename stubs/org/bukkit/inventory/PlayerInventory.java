// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    private int held;

    public PlayerInventory(String title) {
        super(36, title);
    }

    public ItemStack getItemInMainHand() {
        return getItem(held) == null ? new ItemStack(Material.AIR) : getItem(held);
    }

    /**
     * Any slot is taken here; Bukkit takes only 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        held = slot;
    }
}
