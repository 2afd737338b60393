// Stand-in for the Bukkit API's org.bukkit.entity.Player (not the real Bukkit): a player's names, permissions and
// open menu; what is sent or shown to the player is printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private String displayName;
    private String playerListName;
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
        this.displayName = name;
        this.playerListName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String name) {
        playerListName = name;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }

    /**
     * Null while no menu is open, while Bukkit returns an InventoryView and gives the player's own
     * crafting view then.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opened menu \"" + inventory.getTitle() + "\"");
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            ItemStack item = contents[slot];
            if (item != null) {
                System.out.println("  slot " + slot + ": " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    /**
     * Fires no InventoryCloseEvent, while Bukkit fires one when it closes a menu.
     */
    @Override
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            System.out.println(name + " closed the menu");
        }
    }
}
