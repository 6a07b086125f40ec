/*
 * Handles the keycard command for players and supplies its tab suggestions. onCommand branches
 * first on the argument count and then on the first word. One word shows help, the readers held in
 * PlaceListener.keycardList, or plugin info. Two words give a reader head, an unlimited keycard or
 * a named custom reader, and three words give a keycard with a use count. Items are built with the
 * API skull and name helpers and added to the player's inventory, and each keycard's first lore
 * line is the one LimitedUseKeycard.use later reads to count down uses.
 */
package me;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Main registers two separate instances of this class, one as executor and one as tab completer;
 * the class keeps no fields, so the two instances behave the same.
 */
public class KeycardCommand implements CommandExecutor, TabCompleter {

    /**
     * Returning false makes Bukkit send the command's usage text, which happens for non-player
     * senders, unmatched words and argument counts other than one to three. Subcommand words are
     * matched case-insensitively, so "HELP" and "help" act the same.
     */
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {

        // Every branch below sends to the player or fills the player's inventory, so other senders
        // are turned away before the cast.
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if(args.length == 1){
            if(args[0].equalsIgnoreCase("help")) {
                String[] helpMessages = {
                        "\u00a7e\u00a7l\u00a7m---- \u00a76Keycard Help \u00a7e\u00a7l\u00a7m-- \u00a76Page \u00a7c1\u00a76/\u00a7c1 \u00a7e\u00a7l\u00a7m----",
                        "\u00a76/keycard give:\u00a7r gives plugin items and blocks",
                        "\u00a76/keycard help:\u00a7r sends this message",
                        "\u00a76/keycard list:\u00a7r send a list of keycard readers",
                        "\u00a76/keycard info:\u00a7r send plugin info",
                        "\u00a7e\u00a7l\u00a7m----------------------------"
                };
                // sendMessage with an array sends each string as its own chat line, in array
                // order.
                player.sendMessage(helpMessages);
                return true;
            }
            else if(args[0].equalsIgnoreCase("list")) {
                player.sendMessage("\u00a76\u00a7lList of Keycard Reader:");
                player.sendMessage(" ");
                // Readers are numbered from 0 in list order, so the number shown is the reader's
                // index in PlaceListener.keycardList, not its saved id. Readers kept in
                // customKeycardList are not listed here.
                int number = 0;
                for(Keycard keycard : PlaceListener.keycardList){
                    // getBlockX, getBlockY and getBlockZ floor the coordinates, so a reader at x =
                    // -3.2 shows as -4.
                    player.sendMessage("\u00a7e\u00a7l" + number + " | \u00a7rKeycard Reader Level " + keycard.getLevel() + " \u00a7e\u00a7l| Location: " + keycard.getLocation().getBlockX() + " " + keycard.getLocation().getBlockY() + " " + keycard.getLocation().getBlockZ());
                    number += 1;
                }
                player.sendMessage(" ");
                return true;
            }
            else if(args[0].equalsIgnoreCase("info")) {
                player.sendMessage("\u00a7e\u00a7l\u00a7m----------------------------");
                player.sendMessage(" ");
                player.sendMessage("\u00a76\u00a7lKeycard Plugin 1.4");
                player.sendMessage("\u00a7cCreated by ExampleAuthor");
                player.sendMessage("(\u00a78pls vote me for president\u00a7r)");
                player.sendMessage(" ");
                player.sendMessage("\u00a7e\u00a7l\u00a7m----------------------------");
                return true;
            }
        }
        else if(args.length == 2) {
            // Each reader level has its own skull texture and a name from
            // API.getKeycardReader(level), while each keycard level is a paper item named by
            // API.getKeycard(level). An unmatched item word sends the wrong-arguments message but
            // still returns true, so Bukkit's usage text is not added.
            if (args[0].equalsIgnoreCase("give")) {
                if (args[1].equalsIgnoreCase("keycardreaderlevel1")) {
                    ItemStack head = API.getSkull("http://textures.minecraft.net/texture/27818c0f546de076042598293614789b11dd850694d5657381c4f939137f58d0");
                    ItemMeta meta = head.getItemMeta();
                    meta.setDisplayName(API.getKeycardReader(1));
                    head.setItemMeta(meta);
                    player.getInventory().addItem(head);
                } else if (args[1].equalsIgnoreCase("keycardreaderlevel2")) {
                    ItemStack head = API.getSkull("http://textures.minecraft.net/texture/b527f1b6f021b39a39bf92df540d7ea00765e4f3c6cb0b7e378c97347840906");
                    ItemMeta meta = head.getItemMeta();
                    meta.setDisplayName(API.getKeycardReader(2));
                    head.setItemMeta(meta);
                    player.getInventory().addItem(head);
                } else if (args[1].equalsIgnoreCase("keycardreaderlevel3")) {
                    ItemStack head = API.getSkull("http://textures.minecraft.net/texture/4cf76f428f1c6cdbe86cff2ab8e53c8719df77a99f62b89ed03eb603e58cd35d");
                    ItemMeta meta = head.getItemMeta();
                    meta.setDisplayName(API.getKeycardReader(3));
                    head.setItemMeta(meta);
                    player.getInventory().addItem(head);
                } else if (args[1].equalsIgnoreCase("keycardreaderlevel4")) {
                    ItemStack head = API.getSkull("http://textures.minecraft.net/texture/d5b7872c307396a588d60be13486121735532e619ea2ab3fd4d85684aad4a03");
                    ItemMeta meta = head.getItemMeta();
                    meta.setDisplayName(API.getKeycardReader(4));
                    head.setItemMeta(meta);
                    player.getInventory().addItem(head);
                } else if (args[1].equalsIgnoreCase("keycardreaderlevel5")) {
                    ItemStack head = API.getSkull("http://textures.minecraft.net/texture/70af9ab45256fa337ed79b309906bcc960e86f02630a820cfb84de7ce07fec0f");
                    ItemMeta meta = head.getItemMeta();
                    meta.setDisplayName(API.getKeycardReader(5));
                    head.setItemMeta(meta);
                    player.getInventory().addItem(head);
                }
                else if(args[1].equalsIgnoreCase("keycardlevel1")){
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(1));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7eUnlimited uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                }
                else if(args[1].equalsIgnoreCase("keycardlevel2")){
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(2));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7eUnlimited uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                }
                else if(args[1].equalsIgnoreCase("keycardlevel3")){
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(3));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7eUnlimited uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                }
                else if(args[1].equalsIgnoreCase("keycardlevel4")){
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(4));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7eUnlimited uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                }
                else if(args[1].equalsIgnoreCase("keycardlevel5")){
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(5));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7eUnlimited uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                }
                else {
                    player.sendMessage("\u00a7e\u00a7l[\u00a76KEYCARD\u00a7e\u00a7l] \u00a7cWrong arguments. Type \u00a7l/keycard help");
                }
                return true;
            } else if (args[0].equalsIgnoreCase("customgive")) {
                ItemStack head = API.getSkull("http://textures.minecraft.net/texture/70af9ab45256fa337ed79b309906bcc960e86f02630a820cfb84de7ce07fec0f");
                ItemMeta meta = head.getItemMeta();
                meta.setDisplayName("\u00a76\u00a7l'" + args[1] + "' Keycard Reader");
                head.setItemMeta(meta);
                player.getInventory().addItem(head);
                return true;
            }
        }
        else if(args.length == 3){
            // Three words give a keycard with a fixed number of uses; reader items have no count
            // form.
            if(args[0].equalsIgnoreCase("give")) {
                try {
                    // only checks that the number of uses is numeric
                    Integer.parseInt(args[2]);
                } catch (NumberFormatException nfe) {
                    // A count such as "ten" stops here and returns false, so Bukkit's usage text
                    // follows this message. Zero and negative numbers pass the check.
                    sender.sendMessage("\u00a7cUse a NUMBER");
                    return false;
                }
                if (args[1].equalsIgnoreCase("keycardlevel1")) {
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(1));
                    List<String> lore = new ArrayList<String>();
                    // The count is written twice as "left/all", the form LimitedUseKeycard.use
                    // parses. For example, "/keycard give keycardlevel3 5" gives "§b5/5§e uses",
                    // and one use turns it into "§b4/5§e uses". The text is stored as typed, so
                    // "+5" passes parseInt and is written as "+5/+5".
                    lore.add("\u00a7b" + args[2] + "/" + args[2] + "\u00a7e uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                } else if (args[1].equalsIgnoreCase("keycardlevel2")) {
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(2));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7b" + args[2] + "/" + args[2] + "\u00a7e uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                } else if (args[1].equalsIgnoreCase("keycardlevel3")) {
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(3));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7b" + args[2] + "/" + args[2] + "\u00a7e uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                } else if (args[1].equalsIgnoreCase("keycardlevel4")) {
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(4));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7b" + args[2] + "/" + args[2] + "\u00a7e uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                } else if (args[1].equalsIgnoreCase("keycardlevel5")) {
                    ItemStack paper = new ItemStack(Material.PAPER);
                    ItemMeta meta = paper.getItemMeta();
                    meta.setDisplayName(API.getKeycard(5));
                    List<String> lore = new ArrayList<String>();
                    lore.add("\u00a7b" + args[2] + "/" + args[2] + "\u00a7e uses");
                    lore.add(API.getKeycardLore());
                    meta.setLore(lore);
                    paper.setItemMeta(meta);
                    player.getInventory().addItem(paper);
                } else {
                    // Reached for reader words given with a count, as well as for unknown words.
                    player.sendMessage("\u00a7e\u00a7l[\u00a76KEYCARD\u00a7e\u00a7l] \u00a7cWrong arguments. Type \u00a7l/keycard help");
                }
                return true;
            }
        }
        // Reached for other argument counts and for unmatched first words, such as "help" with
        // extra words.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The returned list is not narrowed by the partial word in args, so every option for the
        // position is offered.
        List<String> list = new ArrayList<String>();
        if(args.length == 1){
            list.add("customgive");
            list.add("give");
            list.add("help");
            list.add("list");
            list.add("info");
        }
        else if(args.length == 2 && args[0].equalsIgnoreCase("give")){
            list.add("keycardreaderlevel1");
            list.add("keycardreaderlevel2");
            list.add("keycardreaderlevel3");
            list.add("keycardreaderlevel4");
            list.add("keycardreaderlevel5");
            list.add("keycardlevel1");
            list.add("keycardlevel2");
            list.add("keycardlevel3");
            list.add("keycardlevel4");
            list.add("keycardlevel5");

        }
        return list;
    }
}
