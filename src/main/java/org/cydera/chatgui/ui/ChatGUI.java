/*
 * Builds the top-level menu that links to the name, tab and chat color menus, and sends clicks on
 * it to the matching submenu. initialize must run first: it reads the title from the plugin config
 * and creates the untitled template. GUI places three name tags in that template and copies them
 * into a new titled inventory, and clicked opens a submenu chosen by the clicked tag's display
 * name.
 */
package org.cydera.chatgui.ui;

import java.util.ArrayList;
import java.util.List;

import org.cydera.chatgui.Main;
import org.cydera.chatgui.utils.Utils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChatGUI {
	
	/**
	 * Shared 27-slot template that every GUI call writes into; it is null until initialize runs.
	 */
	public static Inventory inv;
	public static String inventory_name;
	public static ItemStack tab, name, chat;
	public static ArrayList<String> lore = new ArrayList<>();
	
	public static void initialize() {
		inventory_name = Utils.chat(Main.getPlugin().getConfig().getString("MainGuiTitle"));
		inv = Bukkit.createInventory(null, 27);
	}
	
	public static Inventory GUI(Player p) {
		Inventory toReturn = Bukkit.createInventory(null, 27, inventory_name);
		List<String> lore = new ArrayList<>();
		
		//Name Color
		name = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta meta = name.getItemMeta();
		meta.setDisplayName("§6Name Color");
		lore.clear();
		lore.add("§7Click to open the §6Name §7Color GUI");
		meta.setLore(lore);
		name.setItemMeta(meta);
		
		//Tab Color
		tab = new ItemStack(Material.NAME_TAG, 1);
		meta = tab.getItemMeta();
		meta.setDisplayName("§aTab Color");
		lore.clear();
		lore.add("§7Click to open the §aTab §7Color GUI");
		meta.setLore(lore);
		tab.setItemMeta(meta);
		
		//Chat Color
		chat = new ItemStack(Material.NAME_TAG, 1);
		meta = chat.getItemMeta();
		meta.setDisplayName("§cChat Color");
		lore.clear();
		lore.add("§7Click to open the §cChat §7Color GUI");
		meta.setLore(lore);
		chat.setItemMeta(meta);
		
		// Slots 11, 13 and 15 lie in the middle row of the three-row grid, with one empty slot
		// between each.
		inv.setItem(11, name);
		inv.setItem(13, tab);
		inv.setItem(15, chat);
		toReturn.setContents(inv.getContents());
		return toReturn;
	}

	public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
		// Names are compared ignoring case, so they must keep the same § color codes set in GUI;
		// any other name does nothing.
		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§6Name Color")) {
			p.openInventory(NameUI.GUI(p));
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§aTab Color")){
			p.openInventory(TabUI.GUI(p));
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cChat Color")) {
			p.openInventory(ChatUI.GUI(p));
		}
	}
}
