/*
 * Keeps the display texts for keycard and keycard reader items in static fields, and records
 * placed readers in data.yml. loadMessages reads lang.yml into the fields, using the current
 * values as fallbacks, and then rewrites the file through saveMessages. The two reader-saving
 * methods each load data.yml, add one entry under keycardList keyed by the shared counter Main.id,
 * save the file and then advance that counter.
 */
package me;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Messages {

    /**
     * These defaults are used whenever lang.yml lacks a key, and loadMessages overwrites them. The
     * ampersand codes are stored exactly as written and nothing here converts them.
     */
    public static String keycard1 = "&6&lKeycard Level 1";
    public static String keycard2 = "&6&lKeycard Level 2";
    public static String keycard3 = "&6&lKeycard Level 3";
    public static String keycard4 = "&6&lKeycard Level 4";
    public static String keycard5 = "&6&lKeycard Level 5";

    public static String keycardreader1 = "&6&lKeycard Reader Level 1";
    public static String keycardreader2 = "&6&lKeycard Reader Level 2";
    public static String keycardreader3 = "&6&lKeycard Reader Level 3";
    public static String keycardreader4 = "&6&lKeycard Reader Level 4";
    public static String keycardreader5 = "&6&lKeycard Reader Level 5";

    /**
     * Unlike the item names, this default lore starts with a section-sign code rather than an
     * ampersand.
     */
    public static String keycardlore = "§eUse this card in a keycard reader";

    /**
     * If lang.yml does not exist, loadConfiguration returns an empty configuration. Every
     * getString then falls back to the field's current value, so the defaults are kept.
     */
    public static void loadMessages(Main plugin) {
        File messageconfig = new File(plugin.getDataFolder(), "lang.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(messageconfig);

        keycard1 = yamlConfiguration.getString("Items.keycard-1", keycard1);
        keycard2 = yamlConfiguration.getString("Items.keycard-2", keycard2);
        keycard3 = yamlConfiguration.getString("Items.keycard-3", keycard3);
        keycard4 = yamlConfiguration.getString("Items.keycard-4", keycard4);
        keycard5 = yamlConfiguration.getString("Items.keycard-5", keycard5);
        keycardreader1 = yamlConfiguration.getString("Items.keycard-reader-1", keycardreader1);
        keycardreader2 = yamlConfiguration.getString("Items.keycard-reader-2", keycardreader2);
        keycardreader3 = yamlConfiguration.getString("Items.keycard-reader-3", keycardreader3);
        keycardreader4 = yamlConfiguration.getString("Items.keycard-reader-4", keycardreader4);
        keycardreader5 = yamlConfiguration.getString("Items.keycard-reader-5", keycardreader5);
        keycardlore = yamlConfiguration.getString("Items.keycard-lore", keycardlore);

        // Writing all eleven Items keys back right after reading keeps the texts just read and
        // fills in any key missing from lang.yml with its default, so a first run or an old file
        // ends up listing every message.
        saveMessages(plugin);
    }

    public static void saveMessages(Main plugin) {
        File messageconfig = new File(plugin.getDataFolder(), "lang.yml");
        // A new, empty configuration is filled instead of loading the file. Saving it therefore
        // replaces lang.yml with just these eleven keys and drops any other keys it held.
        YamlConfiguration yamlConfiguration = new YamlConfiguration();

        yamlConfiguration.set("Items.keycard-1", keycard1);
        yamlConfiguration.set("Items.keycard-2", keycard2);
        yamlConfiguration.set("Items.keycard-3", keycard3);
        yamlConfiguration.set("Items.keycard-4", keycard4);
        yamlConfiguration.set("Items.keycard-5", keycard5);
        yamlConfiguration.set("Items.keycard-reader-1", keycardreader1);
        yamlConfiguration.set("Items.keycard-reader-2", keycardreader2);
        yamlConfiguration.set("Items.keycard-reader-3", keycardreader3);
        yamlConfiguration.set("Items.keycard-reader-4", keycardreader4);
        yamlConfiguration.set("Items.keycard-reader-5", keycardreader5);
        yamlConfiguration.set("Items.keycard-lore", keycardlore);

        // If the write fails, the trace is printed and the static fields keep the values they
        // already had.
        try {
            yamlConfiguration.save(messageconfig);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Adds one reader entry to data.yml under keycardList.<Main.id> while keeping existing
     * entries. For example, with Main.id at 3 the entry goes under keycardList.3 and the counter
     * becomes 4.
     */
    public static void saveKeycardReader(int level, Location loc, Location wall, Player owner) {
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);

        // The position is stored as four strings in a fixed order: block X, Y, Z, then world name.
        // Block coordinates are floored, so x = -3.2 is stored as "-4".
        List<String> locArray = new ArrayList<>();
        locArray.add(0, String.valueOf(loc.getBlockX()));
        locArray.add(1, String.valueOf(loc.getBlockY()));
        locArray.add(2, String.valueOf(loc.getBlockZ()));
        locArray.add(3, loc.getWorld().getName());

        List<String> wallArray = new ArrayList<>();
        wallArray.add(0, String.valueOf(wall.getBlockX()));
        wallArray.add(1, String.valueOf(wall.getBlockY()));
        wallArray.add(2, String.valueOf(wall.getBlockZ()));
        wallArray.add(3, wall.getWorld().getName());

        yamlConfiguration.set("keycardList." + Main.id + ".Location", locArray);
        yamlConfiguration.set("keycardList." + Main.id + ".WallLocation", wallArray);
        // Every entry made here gets Greater true and Public false as fixed starting values.
        yamlConfiguration.set("keycardList." + Main.id + ".Greater", true);
        yamlConfiguration.set("keycardList." + Main.id + ".Public", false);
        yamlConfiguration.set("keycardList." + Main.id + ".Owner", owner.getName());
        yamlConfiguration.set("keycardList." + Main.id + ".Level", level);
        try {
            yamlConfiguration.save(dataconfig);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The counter advances even when the save above failed, so that id is skipped.
        Main.id++;
    }

    /**
     * Uses the same layout as saveKeycardReader, but no Greater key is written.
     */
    public static void saveCustomKeycardReader(String name, Location loc, Location wall, Player owner) {
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);

        List<String> locArray = new ArrayList<>();
        locArray.add(0, String.valueOf(loc.getBlockX()));
        locArray.add(1, String.valueOf(loc.getBlockY()));
        locArray.add(2, String.valueOf(loc.getBlockZ()));
        locArray.add(3, loc.getWorld().getName());

        List<String> wallArray = new ArrayList<>();
        wallArray.add(0, String.valueOf(wall.getBlockX()));
        wallArray.add(1, String.valueOf(wall.getBlockY()));
        wallArray.add(2, String.valueOf(wall.getBlockZ()));
        wallArray.add(3, wall.getWorld().getName());

        yamlConfiguration.set("keycardList." + Main.id + ".Location", locArray);
        yamlConfiguration.set("keycardList." + Main.id + ".WallLocation", wallArray);
        yamlConfiguration.set("keycardList." + Main.id + ".Public", false);
        yamlConfiguration.set("keycardList." + Main.id + ".Owner", owner.getName());
        // Here Level holds the name string, whereas saveKeycardReader stores an int under the same
        // key.
        yamlConfiguration.set("keycardList." + Main.id + ".Level", name);
        try {
            yamlConfiguration.save(dataconfig);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Main.id++;
    }
}
