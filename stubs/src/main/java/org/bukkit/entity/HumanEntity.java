// Stand-in for the Bukkit API's org.bukkit.entity.HumanEntity (not the real Bukkit): who clicks in a menu.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
    String getName();

    void openInventory(Inventory inventory);

    void closeInventory();
}
