package me;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds one keycard reader opened by cards of a set level: its placement, settings inventory,
 * usage log and flags, with Public, Greater and removal kept under keycardList.<id> in data.yml.
 */
public class Keycard {

    private int level;
    private Location loc;
    private List<String> log = new ArrayList<>();
    private Inventory inv;
    private boolean pub;
    private Location wall;
    private boolean greater;
    private boolean active;
    private Material material;
    private Player owner;
    /**
     * Takes whatever Main.id holds when the reader is built; call setId afterwards if the reader
     * must map to a different data.yml entry.
     */
    private int id = Main.id;

    //Create a new keycard
    public Keycard(int lvl, Location loc, Location wall, Player owner) {
        this.level = lvl;
        this.loc = loc;
        this.wall = wall;
        greater = true;
        active = false;
        pub = false;
        this.owner = owner;

        //Default settings
        inv = Bukkit.createInventory(null, 27, "§e§lKeycard Reader Settings");

        ItemStack privateInv = API.createItem(Material.IRON_TRAPDOOR, 1, "§c§lPrivate", "§e§l----------", "§eClick to change");
        // The starting text says "or higher" because greater starts as true.
        ItemStack requireInv = API.createItem(Material.NETHER_STAR, 1, "§6§lRequires a level " + lvl + " card or higher", "§e§l----------", "§eClick to change");
        ItemStack logInv = API.createItem(Material.PAPER, 1, "§8§lLog", "§e§l----------", "§eClick to change");
        ItemStack removeInv = API.createItem(Material.BARRIER, 1, "§c§lRemove Keycard Reader", "§e§l----------", "§eClick to change");

        inv.setItem(10, privateInv);
        inv.setItem(12, requireInv);
        inv.setItem(14, logInv);
        inv.setItem(16, removeInv);
    }

    //Set a specific id for this keycard
    public void setId(int id) {
        this.id = id;
    }

    //Get the location of the keycard reader
    public Location getLocation() {
        return loc;
    }

    //Set a new location for the keycard reader
    public void setLocation(Location loc) {
        this.loc = loc;
    }

    //Get the owner of this keycard reader
    public Player getOwner() {
        return owner;
    }

    //Set a new owner for this reader
    public void setOwner(Player pl) {
        owner = pl;
    }

    //Get the location of the wall behind the keycard reader
    public Location getWallLocation() {
        return wall;
    }

    //Set a new location
    public void setWallLocation(Location loc) {
        wall = loc;
    }

    //Get the level of this reader
    public int getLevel() {
        return level;
    }

    //Set a new level
    public void setLevel(int lvl) {
        // Only the field changes; the slot 12 text keeps the old level until changeGreater
        // rebuilds it.
        this.level = lvl;
    }

    //Get the log of this reader
    public List<String> getLog() {
        return log;
    }

    //Get the size of the log
    public int getSizeLog() {
        return log.size();
    }

    //Get an item from the log
    public String getItemLog(int i) {
        return log.get(i);
    }

    //Get the last added item to the log
    public String getLastItemLog() {
        // Throws IndexOutOfBoundsException when the log is empty, so check getSizeLog first.
        return log.get(log.size() - 1);
    }

    //Get the last ten added items to the log
    public List<String> getLastTenItemLog() {
        List<String> logTen = new ArrayList<>();
        // An empty log gives a one-line placeholder list instead of an empty one.
        if(log.size() == 0) {
            logTen.add("§cEmpty log");
            return logTen;
        }
        // With 10 or more entries the ten newest are copied oldest first; for a log of 12 that is
        // indexes 2 through 11.
        if(log.size() > 9) {
            logTen.add(log.get(log.size() - 10));
            logTen.add(log.get(log.size() - 9));
            logTen.add(log.get(log.size() - 8));
            logTen.add(log.get(log.size() - 7));
            logTen.add(log.get(log.size() - 6));
            logTen.add(log.get(log.size() - 5));
            logTen.add(log.get(log.size() - 4));
            logTen.add(log.get(log.size() - 3));
            logTen.add(log.get(log.size() - 2));
            logTen.add(log.get(log.size() - 1));
        } else {
            // With 1 to 9 entries the live log list itself is returned, so changes to the result
            // change this reader's log.
            logTen = log;
        }
        return logTen;
    }

    //Add a new item to the log
    public void addLog(String s) {
        log.add(s);
    }

    //Get the boolean "greater". If true, then you can use a card with a greater level to open this reader
    public boolean getGreater() {
        return greater;
    }

    //Set a new boolean "greater"
    public void setGreater(boolean bo) {
        greater = bo;
    }

    //Get the boolean "active". If true, the keycard reader is active
    public boolean getActive() {
        return active;
    }

    //Set a new boolean "active"
    public void setActive(boolean bo) {
        active = bo;
    }

    //Get the material of the keycard reader
    public Material getMaterial() {
        return material;
    }

    //Set a new material
    public void setMaterial(Material mat) {
        material = mat;
    }

    //Get the settings inventory of this reader
    public Inventory getInv() {
        return inv;
    }

    //Set a new inventory
    public void setInv(Inventory inv) {
        this.inv = inv;
    }

    //Remove this keycard reader
    public void removeKeycard() {
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);
        // Setting the key to null drops the reader's whole section from data.yml.
        yamlConfiguration.set("keycardList." + id, null);
        try {
            yamlConfiguration.save(dataconfig);
        } catch (IOException e) {
            // A failed save only prints the stack trace, so the file can stay unchanged without
            // the caller knowing.
            e.printStackTrace();
        }
    }

    //Change the boolean "pub" to activate or deactivate the setting "Public"
    public void changePublic() {
        // Flips pub and swaps the slot 10 button to match: an iron trapdoor for Private, an oak
        // trapdoor for Public.
        if(pub) {
            ItemStack privateInv = API.createItem(Material.IRON_TRAPDOOR, 1, "§c§lPrivate", "§e§l----------", "§eClick to change");
            inv.setItem(10, privateInv);
            pub = false;
        } else {
            ItemStack publicInv = API.createItem(Material.OAK_TRAPDOOR, 1, "§a§lPublic", "§e§l----------", "§eClick to change");
            inv.setItem(10, publicInv);
            pub = true;
        }

        //Save into data.yml
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        // The file is reloaded from disk before each save, so other keys already on disk are kept.
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);

        yamlConfiguration.set("keycardList." + id + ".Public", pub);
        try {
            yamlConfiguration.save(dataconfig);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Get the boolean "pub"
    public boolean getPublic() {
        return pub;
    }

    //Change the boolean "greater" to activate or deactivate the greater setting
    public void changeGreater() {
        // Flips greater and rebuilds the slot 12 text from the current level, so this also picks
        // up a level changed through setLevel.
        if(!greater) {
            ItemStack requireInv = API.createItem(Material.NETHER_STAR, 1, "§6§lRequires a level " + level + " card or higher", "§e§l----------", "§eClick to change");
            inv.setItem(12, requireInv);
            greater = true;
        } else {
            ItemStack requireInv = API.createItem(Material.NETHER_STAR, 1, "§6§lRequires a level " + level + " card only", "§e§l----------", "§eClick to change");
            inv.setItem(12, requireInv);
            greater = false;
        }

        //Save into data.yml
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);

        // Saved under the same id as Public, so the id must already be final before any toggle is
        // saved.
        yamlConfiguration.set("keycardList." + id + ".Greater", greater);
        try {
            yamlConfiguration.save(dataconfig);
        } catch (IOException e) {
            // A failed save only prints the stack trace, so the field and the menu stay changed
            // while the file does not.
            e.printStackTrace();
        }
    }
}
