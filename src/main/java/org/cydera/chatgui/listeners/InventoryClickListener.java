package org.cydera.chatgui.listeners;

import org.cydera.chatgui.ui.ChatGUI;
import org.cydera.chatgui.ui.ChatUI;
import org.cydera.chatgui.ui.NameUI;
import org.cydera.chatgui.ui.TabUI;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		String title = e.getInventory().getTitle();
		Player p = (Player) e.getWhoClicked();
		
		if (title.equals(ChatGUI.inventory_name)){
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) ChatGUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(NameUI.inventory_name)){
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) NameUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(TabUI.inventory_name)){
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) TabUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
		else if (title.equals(ChatUI.inventory_name)){
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) ChatUI.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
		}
	}
}
