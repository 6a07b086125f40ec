// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.inventory;

public interface InventoryHolder {
}
