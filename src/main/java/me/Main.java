/*
 * Sets up the plugin on enable: it stores itself in a static field, registers the keycard command
 * and both listeners, and writes default lang.yml and config.yml files when their marker keys are
 * missing. It then rebuilds readers from data.yml into PlaceListener's lists. An entry under
 * keycardList becomes a CustomKeycard when its Level is 0 and a Keycard otherwise, and Main.id is
 * advanced as entries load. Entries that throw a NullPointerException while being rebuilt are
 * removed from data.yml.
 */
package me;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable; getInstance returns it and is null before that.
     */
    public static Main plugin;
    /**
     * onEnable leaves this at one past the id of the last entry it loaded.
     */
    public static int id = 0;

    @Override
    public void onEnable() {
        // Has to come before the data loading below, which reaches the data folder through
        // Main.getInstance().
        plugin = this;
        getCommand("keycard").setExecutor(new KeycardCommand());
        Bukkit.getPluginManager().registerEvents(new PlaceListener(), this);
        Bukkit.getPluginManager().registerEvents(new LimitedUseKeycard(), this);
        getCommand("keycard").setTabCompleter(new KeycardCommand());
        Messages.loadMessages(plugin);

        File messageconfig = new File(plugin.getDataFolder(), "lang.yml");
        YamlConfiguration messageYamlConfiguration = YamlConfiguration.loadConfiguration(messageconfig);
        // An absent lang.yml loads as an empty configuration, so the missing Items.keycard-1 key
        // triggers Messages.saveMessages.
        if(messageYamlConfiguration.getString("Items.keycard-1") == null) Messages.saveMessages(plugin);

        File defaultconfig = new File(plugin.getDataFolder(), "config.yml");
        YamlConfiguration defaultYamlConfiguration = YamlConfiguration.loadConfiguration(defaultconfig);
        // saveDefaultConfig writes the bundled config.yml only when no such file exists yet.
        if(defaultYamlConfiguration.getString("editable.signal-duration") == null) this.saveDefaultConfig();

        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);
        // Without a keycardList section there is nothing saved, and loading is skipped.
        if(yamlConfiguration.getConfigurationSection("keycardList") != null) {
            // Each key is a reader id as a decimal string, parsed with Integer.parseInt for setId
            // and Main.id.
            for (String id : yamlConfiguration.getConfigurationSection("keycardList").getKeys(false)) {
                // level 0 marks a custom keycard reader
                if (yamlConfiguration.getInt("keycardList." + id + ".Level") == 0) {
                    try {
                        // Locations are saved as string lists [x, y, z, worldName]; for example,
                        // ["10", "64", "-3", "world"] becomes block 10, 64, -3 in the world named
                        // "world". Bukkit.getWorld returns null when that world is not loaded.
                        List<String> locArray = (List<String>) yamlConfiguration.getList("keycardList." + id + ".Location");
                        List<String> wallArray = (List<String>) yamlConfiguration.getList("keycardList." + id + ".WallLocation");

                        // Bukkit.getPlayer finds only online players by name, so the owner is null
                        // if that player is offline while the plugin enables.
                        CustomKeycard k = new CustomKeycard(yamlConfiguration.getString("keycardList." + id + ".Level"), new Location(Bukkit.getWorld(locArray.get(3)), Integer.parseInt(locArray.get(0)), Integer.parseInt(locArray.get(1)), Integer.parseInt(locArray.get(2))), new Location(Bukkit.getWorld(wallArray.get(3)), Integer.parseInt(wallArray.get(0)), Integer.parseInt(wallArray.get(1)), Integer.parseInt(wallArray.get(2))), Bukkit.getPlayer(yamlConfiguration.getString("keycardList." + id + ".Owner")));
                        k.setId(Integer.parseInt(id));

                        if (yamlConfiguration.getBoolean("keycardList." + id + ".Public")) {
                            k.changePublic();
                        }

                        PlaceListener.customKeycardList.add(k);
                        // This follows key order, not the largest id: keys 0, 4, 1 leave Main.id
                        // at 2.
                        Main.id = Integer.parseInt(id) + 1;
                    }catch(NullPointerException e){
                        // A missing Location or WallLocation list leads here through a null list.
                        // The entry is then deleted and data.yml saved at once, so the entry is
                        // gone on the next start.
                        System.out.println("[KEYCARD] Reload Error");
                        yamlConfiguration.set("keycardList." + id, null);
                        try {
                            yamlConfiguration.save(dataconfig);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }


                } else {
                    try {
                        List<String> locArray = (List<String>) yamlConfiguration.getList("keycardList." + id + ".Location");
                        List<String> wallArray = (List<String>) yamlConfiguration.getList("keycardList." + id + ".WallLocation");

                        Keycard k = new Keycard(yamlConfiguration.getInt("keycardList." + id + ".Level"), new Location(Bukkit.getWorld(locArray.get(3)), Integer.parseInt(locArray.get(0)), Integer.parseInt(locArray.get(1)), Integer.parseInt(locArray.get(2))), new Location(Bukkit.getWorld(wallArray.get(3)), Integer.parseInt(wallArray.get(0)), Integer.parseInt(wallArray.get(1)), Integer.parseInt(wallArray.get(2))), Bukkit.getPlayer(yamlConfiguration.getString("keycardList." + id + ".Owner")));
                        k.setId(Integer.parseInt(id));

                        if (yamlConfiguration.getBoolean("keycardList." + id + ".Public")) {
                            k.changePublic();
                        }
                        if (!yamlConfiguration.getBoolean("keycardList." + id + ".Greater")) {
                            k.changeGreater();
                        }
                        // Readers with other levels go to keycardList, the list that "/keycard
                        // list" prints.
                        PlaceListener.keycardList.add(k);
                        Main.id = Integer.parseInt(id) + 1;
                    }catch(NullPointerException e){
                        System.out.println("[KEYCARD] Reload Error");
                        yamlConfiguration.set("keycardList." + id, null);
                        try {
                            yamlConfiguration.save(dataconfig);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDisable(){

    }

    /**
     * Gives other classes the running plugin without passing it around; it returns null until
     * onEnable has run.
     */
    public static Main getInstance() {
        return plugin;
    }
}
