// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

    // altColorChar followed by a colour or format code becomes § and that code in lower case
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
    }
}
