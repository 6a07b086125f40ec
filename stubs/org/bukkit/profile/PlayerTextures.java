// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.profile;

import java.net.URL;

public class PlayerTextures {

    private URL skin;

    public void setSkin(URL skinUrl) {
        skin = skinUrl;
    }
}
