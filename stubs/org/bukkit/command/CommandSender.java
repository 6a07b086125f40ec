// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    void sendMessage(String... messages);

    String getName();
}
