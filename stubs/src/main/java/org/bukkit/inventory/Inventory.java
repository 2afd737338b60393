// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory (not the real Bukkit): a titled chest of slots.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * Items past the size are dropped silently, while Bukkit throws IllegalArgumentException for a
     * longer array.
     */
    public void setContents(ItemStack[] items) {
        for (int slot = 0; slot < contents.length; slot++) {
            contents[slot] = slot < items.length ? items[slot] : null;
        }
    }
}
