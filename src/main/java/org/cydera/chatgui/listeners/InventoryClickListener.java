/*
 * Routes clicks in the plugin's four menus by matching the clicked inventory's title against each
 * menu class's inventory_name. A match cancels the click so the item stays in the menu. The slot,
 * item and inventory then go to that class's static clicked method, but only when the item has a
 * display name. Clicks in any other inventory are neither cancelled nor handled.
 */
package org.cydera.chatgui.listeners;

import org.cydera.chatgui.ui.ChatGUI;
import org.cydera.chatgui.ui.ChatUI;
import org.cydera.chatgui.ui.NameUI;
import org.cydera.chatgui.ui.TabUI;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener {
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		String title = e.getInventory().getTitle();
		Player p = (Player) e.getWhoClicked();
		
		if (title.equals(ChatGUI.inventory_name)){
			// The click is cancelled before the name check, so a click on an empty or unnamed slot
			// of a menu still moves nothing.
			e.setCancelled(true);
			if (named(e.getCurrentItem())) ChatGUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(NameUI.inventory_name)){
			e.setCancelled(true);
			if (named(e.getCurrentItem())) NameUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(TabUI.inventory_name)){
			e.setCancelled(true);
			if (named(e.getCurrentItem())) TabUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(ChatUI.inventory_name)){
			e.setCancelled(true);
			if (named(e.getCurrentItem())) ChatUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
	}
	
	/**
	 * An empty slot gives either null or a stack without meta, and both fail this check, so such
	 * clicks never reach a menu's clicked method.
	 */
	private static boolean named(ItemStack item){
		return item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName();
	}
}
