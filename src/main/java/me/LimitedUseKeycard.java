package me;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LimitedUseKeycard implements Listener {
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
    }

    //Take one use off a card whose first lore line is "§bLEFT/ALL§e uses"; a card is gone after its last use
    public static void use(ItemStack card) {
        ItemMeta meta = card.getItemMeta();
        List<String> lore = meta.getLore();
        if (lore == null || !lore.get(0).startsWith("\u00a7b")) return;
        // Worked example: "§b3/5§e uses" gives the substring "3/5" and the parts ["3","5"], so
        // left is 2 and "§b2/5§e uses" is stored. With 1/5, one card of the stack is removed and
        // the line resets to 5/5.
        String[] uses = lore.get(0).substring(2, lore.get(0).indexOf("\u00a7e")).split("/");
        int left = Integer.parseInt(uses[0]) - 1;
        if (left < 1) {
            card.setAmount(card.getAmount() - 1);
            // The next card of a stack starts with all its uses
            left = Integer.parseInt(uses[1]);
        }
        lore.set(0, "\u00a7b" + left + "/" + uses[1] + "\u00a7e uses");
        meta.setLore(lore);
        card.setItemMeta(meta);
    }
}
