// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.entity;

public class Player extends HumanEntity {

    private boolean sneaking;

    public Player(String name) {
        super(name);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }
}
