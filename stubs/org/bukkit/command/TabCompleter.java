// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
