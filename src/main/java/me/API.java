package me;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.profile.PlayerProfile;

/**
 * All methods are static helpers that build items and read keycard names from Messages.
 */
public class API {

    //Create an item with a display name and lore lines
    public static ItemStack createItem(Material material, int amount, String name, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    //Get a player head showing the skin at this texture url
    public static ItemStack getSkull(String url) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        // The profile id is derived from the url's bytes, so the same url always gives the same
        // profile id.
        PlayerProfile profile = Bukkit.createPlayerProfile(UUID.nameUUIDFromBytes(url.getBytes()));
        try {
            profile.getTextures().setSkin(new URL(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        meta.setOwnerProfile(profile);
        head.setItemMeta(meta);
        return head;
    }

    //Get the name of a keycard reader of this level, from lang.yml
    public static String getKeycardReader(int level) {
        String[] names = {Messages.keycardreader1, Messages.keycardreader2, Messages.keycardreader3, Messages.keycardreader4, Messages.keycardreader5};
        // Level must be 1 to 5: level 3 reads names[2], and 0 or 6 throws
        // ArrayIndexOutOfBoundsException.
        return ChatColor.translateAlternateColorCodes('&', names[level - 1]);
    }

    //Get the name of a keycard of this level, from lang.yml
    public static String getKeycard(int level) {
        String[] names = {Messages.keycard1, Messages.keycard2, Messages.keycard3, Messages.keycard4, Messages.keycard5};
        return ChatColor.translateAlternateColorCodes('&', names[level - 1]);
    }

    //Get the lore of every keycard, from lang.yml
    public static String getKeycardLore() {
        return ChatColor.translateAlternateColorCodes('&', Messages.keycardlore);
    }
}
