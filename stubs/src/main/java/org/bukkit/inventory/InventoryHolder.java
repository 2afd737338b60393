// Stand-in for the Bukkit API's org.bukkit.inventory.InventoryHolder (not the real Bukkit).
package org.bukkit.inventory;

public interface InventoryHolder {
}
