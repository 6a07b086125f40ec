/*
 * Turns placed player heads into keycard readers and runs them. A placed head whose display name
 * matches a level reader name from lang.yml, or the custom-reader pattern, becomes a Keycard or
 * CustomKeycard. It is kept in the static lists and saved through Messages. A right click finds
 * the reader by block location: its sneaking owner gets the settings inventory, while anyone else
 * has the held paper checked and logged, and on success the wall block becomes redstone for a
 * configured number of ticks, during which the reader ignores reads. Clicks in a reader's
 * inventory are mapped by raw slot to its settings, and a join hands back ownership of saved
 * readers.
 */
package me;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlaceListener implements Listener {

    /**
     * Level readers. Every handler searches this list first, one by one, by block location or by
     * settings inventory.
     */
    public static List<Keycard> keycardList = new ArrayList<>();
    /**
     * Custom readers, searched only when no level reader matched.
     */
    public static List<CustomKeycard> customKeycardList = new ArrayList<>();

    //A placed keycard reader head becomes a reader
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        ItemStack item = e.getItemInHand();
        // Only named heads can be readers; any other placed block leaves both lists untouched.
        if (item.getType() != Material.PLAYER_HEAD || !item.hasItemMeta()) return;
        String name = item.getItemMeta().getDisplayName();
        Location loc = e.getBlockPlaced().getLocation();
        // The block the head was placed against. Opening the reader swaps it for a redstone block.
        Location wall = e.getBlockAgainst().getLocation();
        // The reader is built before the save, as both take Main.id and the save advances it
        for (int level = 1; level <= 5; level++) {
            // Compares the exact display name with the colour-translated name from lang.yml, so a
            // head named after an earlier lang.yml value stays an ordinary head.
            if (API.getKeycardReader(level).equals(name)) {
                keycardList.add(new Keycard(level, loc, wall, e.getPlayer()));
                Messages.saveKeycardReader(level, loc, wall, e.getPlayer());
                // The first matching level wins, so if lang.yml gave two levels the same name, the
                // lower level is used.
                return;
            }
        }
        // A head without a display name is matched as an empty string. matches() needs the whole
        // name, and group 1 is the text between the quotes, so §6§l'Vault' Keycard Reader gives
        // Vault.
        Matcher custom = Pattern.compile("\u00a76\u00a7l'(.*)' Keycard Reader").matcher(name == null ? "" : name);
        if (custom.matches()) {
            customKeycardList.add(new CustomKeycard(custom.group(1), loc, wall, e.getPlayer()));
            Messages.saveCustomKeycardReader(custom.group(1), loc, wall, e.getPlayer());
        }
    }

    //A right click on a reader opens its settings for its sneaking owner, and reads the held card for everyone else
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Bukkit fires this event once for each hand; keeping only HAND gives one read per click.
        // Only block clicks have a location to look up.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getHand() != EquipmentSlot.HAND) return;
        Player player = e.getPlayer();
        ItemStack item = e.getItem();
        Location loc = e.getClickedBlock().getLocation();
        for (Keycard keycard : keycardList) {
            if (!keycard.getLocation().equals(loc)) continue;
            if (ownerSneaks(player, keycard.getOwner())) {
                player.openInventory(keycard.getInv());
            } else if (!keycard.getActive()) {
                boolean card = false;
                // Accepted levels run from the reader's level up to 5 when Greater is set, else
                // only its own level: a level 2 reader with Greater takes cards 2, 3, 4 and 5.
                for (int level = keycard.getLevel(); level <= (keycard.getGreater() ? 5 : keycard.getLevel()); level++) {
                    card |= isCard(item, API.getKeycard(level));
                }
                // Every read is logged, including reads on public readers and refused cards.
                keycard.addLog(read(player, item, keycard.getPublic(), card));
                // The method references let signal work on either reader type.
                if (keycard.getPublic() || card) signal(keycard.getWallLocation(), keycard::setActive, keycard::setMaterial, keycard::getMaterial);
            }
            // A level reader at this location ends the search, so the custom list is not looked
            // at.
            return;
        }
        for (CustomKeycard keycard : customKeycardList) {
            if (!keycard.getLocation().equals(loc)) continue;
            if (ownerSneaks(player, keycard.getOwner())) {
                player.openInventory(keycard.getInv());
            } else if (!keycard.getActive()) {
                // A custom reader named Vault takes only paper named exactly §6§l'Vault' Keycard.
                boolean card = isCard(item, "\u00a76\u00a7l'" + keycard.getName() + "' Keycard");
                keycard.addLog(read(player, item, keycard.getPublic(), card));
                if (keycard.getPublic() || card) signal(keycard.getWallLocation(), keycard::setActive, keycard::setMaterial, keycard::getMaterial);
            }
            return;
        }
    }

    //The buttons of a reader's settings menu
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        for (Keycard keycard : keycardList) {
            if (!keycard.getInv().equals(e.getInventory())) continue;
            // Any click while a reader menu is open is cancelled, so its buttons cannot be taken
            // out. Raw slots count the menu's own rows before the player's inventory, so 10 to 16
            // are menu slots.
            e.setCancelled(true);
            if (e.getRawSlot() == 10) keycard.changePublic();
            if (e.getRawSlot() == 12) keycard.changeGreater();
            // Each log line is sent as its own message.
            if (e.getRawSlot() == 14) player.sendMessage(keycard.getLastTenItemLog().toArray(new String[0]));
            if (e.getRawSlot() == 16) {
                keycard.removeKeycard();
                // The list is changed inside its own for-each. The return right after keeps the
                // loop from advancing, which would throw ConcurrentModificationException.
                keycardList.remove(keycard);
                // The head is cleared only after the reader has left the list, so no handler can
                // find it again.
                keycard.getLocation().getBlock().setType(Material.AIR);
                player.closeInventory();
            }
            return;
        }
        for (CustomKeycard keycard : customKeycardList) {
            if (!keycard.getInv().equals(e.getInventory())) continue;
            e.setCancelled(true);
            if (e.getRawSlot() == 10) keycard.changePublic();
            // On a custom reader, slot 12 gives the player its card instead of toggling Greater.
            if (e.getRawSlot() == 12) keycard.giveKeycard(player);
            if (e.getRawSlot() == 14) player.sendMessage(keycard.getLastTenItemLog().toArray(new String[0]));
            if (e.getRawSlot() == 16) {
                keycard.removeKeycard();
                customKeycardList.remove(keycard);
                keycard.getLocation().getBlock().setType(Material.AIR);
                player.closeInventory();
            }
            return;
        }
    }

    //Readers are loaded while their owners are offline: a joining player gets back the readers data.yml names as theirs
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // data.yml is read from disk on each join.
        File dataconfig = new File(Main.getInstance().getDataFolder(), "data.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(dataconfig);
        if (yamlConfiguration.getConfigurationSection("keycardList") == null) return;
        for (String id : yamlConfiguration.getConfigurationSection("keycardList").getKeys(false)) {
            // Owners are matched by the name stored under Owner.
            if (!e.getPlayer().getName().equals(yamlConfiguration.getString("keycardList." + id + ".Owner"))) continue;
            List<String> locArray = (List<String>) yamlConfiguration.getList("keycardList." + id + ".Location");
            // Location is stored as [x, y, z, world] strings, for example ["0", "64", "1",
            // "world"]. These whole-number coordinates give a Location equal to the reader's block
            // location.
            Location loc = new Location(Bukkit.getWorld(locArray.get(3)), Integer.parseInt(locArray.get(0)), Integer.parseInt(locArray.get(1)), Integer.parseInt(locArray.get(2)));
            for (Keycard keycard : keycardList) {
                // ownerSneaks needs a non-null owner, so until this runs a loaded reader's
                // settings cannot be opened.
                if (keycard.getLocation().equals(loc)) keycard.setOwner(e.getPlayer());
            }
            for (CustomKeycard keycard : customKeycardList) {
                if (keycard.getLocation().equals(loc)) keycard.setOwner(e.getPlayer());
            }
        }
    }

    private static boolean ownerSneaks(Player player, Player owner) {
        // Names are compared, not Player objects, so a different Player object with the owner's
        // name still matches.
        return player.isSneaking() && owner != null && owner.getName().equals(player.getName());
    }

    private static boolean isCard(ItemStack item, String name) {
        // An empty hand gives a null item and so false. The display name must match exactly,
        // colour codes included.
        return item != null && item.getType() == Material.PAPER && item.hasItemMeta() && name.equals(item.getItemMeta().getDisplayName());
    }

    //Tell the player whether the reader opened, take a use off the card that opened it, and give the log line
    private static String read(Player player, ItemStack item, boolean pub, boolean card) {
        // A public reader opens without using up a held card.
        if (card && !pub) LimitedUseKeycard.use(item);
        player.sendMessage("\u00a7e\u00a7l[\u00a76KEYCARD\u00a7e\u00a7l] " + (pub || card ? "\u00a7aAccess granted" : "\u00a7cAccess denied"));
        // For example §eSteve §aopened it, or §eSteve §cwas refused.
        return "\u00a7e" + player.getName() + (pub || card ? " \u00a7aopened it" : " \u00a7cwas refused");
    }

    //Power the wall behind an opened reader with a redstone block for editable.signal-duration ticks
    private static void signal(Location wall, Consumer<Boolean> setActive, Consumer<Material> setMaterial, Supplier<Material> getMaterial) {
        // config.yml is read on each opening, so a changed signal-duration applies to the next
        // one. MainTest expects 40 after enable.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder(), "config.yml"));
        // Active is set before the block changes, so reads during the delay are ignored.
        setActive.accept(true);
        // The wall's own type is kept on the reader and put back later: a stone wall shows
        // REDSTONE_BLOCK after 39 ticks and STONE after 40.
        setMaterial.accept(wall.getBlock().getType());
        wall.getBlock().setType(Material.REDSTONE_BLOCK);
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
            // The type is fetched from the reader when the task runs.
            wall.getBlock().setType(getMaterial.get());
            setActive.accept(false);
        }, config.getInt("editable.signal-duration"));
    }
}
