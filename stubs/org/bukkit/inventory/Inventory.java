// Stand-in for the Bukkit API (no registry serves it): only what Keycard and the console call.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    // A stack used up to no items is an empty slot
    public ItemStack getItem(int index) {
        return items[index] == null || items[index].getAmount() < 1 ? null : items[index];
    }

    // Each item joins the first similar stack it fits in (64 at most), else goes to the first empty slot; what
    // finds neither is given back
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int slot = 0;
            while (slot < items.length && !(getItem(slot) != null && getItem(slot).isSimilar(add[i]) && getItem(slot).getAmount() + add[i].getAmount() <= 64)) slot++;
            if (slot < items.length) {
                items[slot].setAmount(items[slot].getAmount() + add[i].getAmount());
                continue;
            }
            slot = 0;
            while (slot < items.length && getItem(slot) != null) slot++;
            if (slot < items.length) items[slot] = add[i];
            else left.put(i, add[i]);
        }
        return left;
    }

    // The title, then each filled slot on a line of its own
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) != null) text.append("\n  ").append(slot).append(": ").append(items[slot]);
        }
        return text.toString();
    }
}
