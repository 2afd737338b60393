/*
 * Builds a 54-slot menu of chat colors and handles clicks on it by storing the chosen color in the
 * plugin config. initialize reads the title and creates an untitled template. GUI rebuilds every
 * item, fills each color slot with either that color or a shared placeholder according to the
 * player's permissions, adds back, information and reset buttons to the bottom row, and copies the
 * template into a titled inventory. clicked identifies the item by display name and then writes
 * Players.<name>.Chat, saves the config and closes the menu, or goes back, repeats the shop link,
 * or resets the stored color.
 */
package org.cydera.chatgui.ui;

import java.util.ArrayList;
import java.util.List;

import org.cydera.chatgui.Main;
import org.cydera.chatgui.utils.Utils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChatUI {
	
	/**
	 * Shared 54-slot template with no title; it is null until initialize runs, and each GUI call
	 * writes its slots before copying them out.
	 */
	public static Inventory inv;
	public static String inventory_name;
	/**
	 * Reassigned on every GUI call. clicked recognises the color, back and reset items by their
	 * display names, so a name changed in GUI must also change in clicked.
	 */
	public static ItemStack black, dblue, dgreen, daqua, dred, dpurple, gold, gray, dgray, blue, green, aqua, red, lpurple, yellow, white, noperm, back, info, reset;
	public static ArrayList<String> lore = new ArrayList<>();
	
	public static void initialize() {
		// The configured title goes through Utils.chat; the template itself gets no title, because
		// GUI sets it on each copy.
		inventory_name = Utils.chat(Main.getPlugin().getConfig().getString("ChatGuiTitle"));
		inv = Bukkit.createInventory(null, 54);
	}
	
	public static Inventory GUI(Player p) {
		Inventory toReturn = Bukkit.createInventory(null, 54, inventory_name);
		// One list is reused for every item and cleared before each one, so one item's lines are
		// not carried into the next.
		List<String> lore = new ArrayList<>();
		
		//Reset
		reset = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		// The reset button gets no lore lines, because the list was just cleared and nothing was
		// added.
		ItemMeta meta = reset.getItemMeta();
		meta.setDisplayName("§cReset Colors");
		lore.clear();
		meta.setLore(lore);
		reset.setItemMeta(meta);
		
		//Back
		back = new ItemStack(Material.ARROW, 1);
		meta = back.getItemMeta();
		meta.setDisplayName("§7<- Back");
		lore.clear();
		meta.setLore(lore);
		back.setItemMeta(meta);
		
		//Black
		black = new ItemStack(Material.WOOL, 1, (short) 15);
		// Each color item has a display name that begins with the § code of its color and one line
		// of lore; clicked must test this same name, ignoring case.
		meta = black.getItemMeta();
		meta.setDisplayName("§0Black");
		lore.clear();
		lore.add("§7Click to select §0BLACK §7Chat Color");
		meta.setLore(lore);
		black.setItemMeta(meta);
		
		//Dark Blue
		dblue = new ItemStack(Material.WOOL, 1, (short) 11);
		meta = dblue.getItemMeta();
		meta.setDisplayName("§1Dark Blue");
		lore.clear();
		lore.add("§7Click to select §1DARK BLUE §7Chat Color");
		meta.setLore(lore);
		dblue.setItemMeta(meta);
		
		//Dark Green
		dgreen = new ItemStack(Material.WOOL, 1, (short) 13);
		meta = dgreen.getItemMeta();
		meta.setDisplayName("§2Dark Green");
		lore.clear();
		lore.add("§7Click to select §2DARK GREEN §7Chat Color");
		meta.setLore(lore);
		dgreen.setItemMeta(meta);
		
		//Dark Aqua
		daqua = new ItemStack(Material.WOOL, 1, (short) 9);
		meta = daqua.getItemMeta();
		meta.setDisplayName("§3Dark Aqua");
		lore.clear();
		lore.add("§7Click to select §3DARK AQUA §7Chat Color");
		meta.setLore(lore);
		daqua.setItemMeta(meta);
		
		//Dark Red
		dred = new ItemStack(Material.WOOL, 1, (short) 14);
		meta = dred.getItemMeta();
		meta.setDisplayName("§4Dark Red");
		lore.clear();
		lore.add("§7Click to select §4DARK RED §7Chat Color");
		meta.setLore(lore);
		dred.setItemMeta(meta);
		
		//Dark Purple
		dpurple = new ItemStack(Material.WOOL, 1, (short) 10);
		meta = dpurple.getItemMeta();
		meta.setDisplayName("§5Dark Purple");
		lore.clear();
		lore.add("§7Click to select §5DARK PURPLE §7Chat Color");
		meta.setLore(lore);
		dpurple.setItemMeta(meta);
		
		//Gold
		gold = new ItemStack(Material.WOOL, 1, (short) 1);
		meta = gold.getItemMeta();
		meta.setDisplayName("§6Gold");
		lore.clear();
		lore.add("§7Click to select §6GOLD §7Chat Color");
		meta.setLore(lore);
		gold.setItemMeta(meta);
		
		//Gray
		gray = new ItemStack(Material.WOOL, 1, (short) 8);
		meta = gray.getItemMeta();
		meta.setDisplayName("§7Light Gray");
		lore.clear();
		lore.add("§7Click to select §7LIGHT GRAY §7Chat Color");
		meta.setLore(lore);
		gray.setItemMeta(meta);
		
		//Dark Gray
		dgray = new ItemStack(Material.WOOL, 1, (short) 7);
		meta = dgray.getItemMeta();
		meta.setDisplayName("§8Dark Gray");
		lore.clear();
		lore.add("§7Click to select §8DARK GRAY §7Chat Color");
		meta.setLore(lore);
		dgray.setItemMeta(meta);
		
		//Blue
		blue = new ItemStack(Material.WOOL, 1, (short) 3);
		meta = blue.getItemMeta();
		meta.setDisplayName("§9Light Blue");
		lore.clear();
		lore.add("§7Click to select §9LIGHT BLUE §7Chat Color");
		meta.setLore(lore);
		blue.setItemMeta(meta);
		
		//Green
		green = new ItemStack(Material.WOOL, 1, (short) 5);
		meta = green.getItemMeta();
		meta.setDisplayName("§aLight Green");
		lore.clear();
		lore.add("§7Click to select §aLIGHT GREEN §7Chat Color");
		meta.setLore(lore);
		green.setItemMeta(meta);
		
		//Aqua
		aqua = new ItemStack(Material.PACKED_ICE, 1);
		// Aqua and Light Red use block types other than the wool used by most colors; only the
		// display name matters to clicked.
		meta = aqua.getItemMeta();
		meta.setDisplayName("§bAqua");
		lore.clear();
		lore.add("§7Click to select §bAQUA §7Chat Color");
		meta.setLore(lore);
		aqua.setItemMeta(meta);
		
		//Red
		red = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		meta = red.getItemMeta();
		meta.setDisplayName("§cLight Red");
		lore.clear();
		lore.add("§7Click to select §cLIGHT RED §7Chat Color");
		meta.setLore(lore);
		red.setItemMeta(meta);
		
		//Light Purple
		lpurple = new ItemStack(Material.WOOL, 1, (short) 2);
		meta = lpurple.getItemMeta();
		meta.setDisplayName("§dLight Purple");
		lore.clear();
		lore.add("§7Click to select §dLIGHT PURPLE §7Chat Color");
		meta.setLore(lore);
		lpurple.setItemMeta(meta);
		
		//Yellow
		yellow = new ItemStack(Material.WOOL, 1, (short) 4);
		meta = yellow.getItemMeta();
		meta.setDisplayName("§eYellow");
		lore.clear();
		lore.add("§7Click to select §eYELLOW §7Chat Color");
		meta.setLore(lore);
		yellow.setItemMeta(meta);
		
		//White
		white = new ItemStack(Material.WOOL, 1, (short) 0);
		meta = white.getItemMeta();
		meta.setDisplayName("§fWhite");
		lore.clear();
		lore.add("§7Click to select §fWHITE §7Chat Color");
		meta.setLore(lore);
		white.setItemMeta(meta);
		
		//Information
		info = new ItemStack(Material.getMaterial(175), 1);
		meta = info.getItemMeta();
		meta.setDisplayName("§eInformation");
		lore.clear();
		// The lore lines use & codes and pass through Utils.chat, while the other items here write
		// § codes directly.
		lore.add(Utils.chat("&7This GUI allows you to select a color"));
		lore.add(Utils.chat("&7that will change your chat color"));
		meta.setLore(lore);
		info.setItemMeta(meta);
		
		//NO PERM
		noperm = new ItemStack(Material.getMaterial(351), 1, (short) 8);
		// Placeholder shown in every locked color slot; clicked matches it by material and damage
		// value 8, not by its name. The lore reads ShopURL from the config on each build.
		meta = noperm.getItemMeta();
		meta.setDisplayName("§dCOLORS");
		lore.clear();
		lore.add("§7Visit " + ChatColor.GOLD + Main.getPlugin().getConfig().getString("ShopURL") + " §7to purchase colors");
		meta.setLore(lore);
		noperm.setItemMeta(meta);
		
		//Permission Checks
		if(p.hasPermission("chatgui.chat.black")) {
			inv.setItem(29, black);
		}else {
			inv.setItem(29, noperm);
		}
		if(p.hasPermission("chatgui.chat.dblue")) {
			inv.setItem(16, dblue);
		}else {
			inv.setItem(16, noperm);
		}
		if(p.hasPermission("chatgui.chat.dgreen")) {
			inv.setItem(14, dgreen);
		}else {
			inv.setItem(14, noperm);
		}
		if(p.hasPermission("chatgui.chat.daqua")) {
			inv.setItem(19, daqua);
		}else {
			inv.setItem(19, noperm);
		}
		if(p.hasPermission("chatgui.chat.dred")) {
			inv.setItem(23, dred);
		}else {
			inv.setItem(23, noperm);
		}
		if(p.hasPermission("chatgui.chat.dpurple")) {
			inv.setItem(22, dpurple);
		}else {
			inv.setItem(22, noperm);
		}
		if(p.hasPermission("chatgui.chat.gold")) {
			inv.setItem(12, gold);
		}else {
			inv.setItem(12, noperm);
		}
		if(p.hasPermission("chatgui.chat.gray")) {
			inv.setItem(28, gray);
		}else {
			inv.setItem(28, noperm);
		}
		if(p.hasPermission("chatgui.chat.dgray")) {
			inv.setItem(25, dgray);
		}else {
			inv.setItem(25, noperm);
		}
		if(p.hasPermission("chatgui.chat.blue")) {
			inv.setItem(15, blue);
		}else {
			inv.setItem(15, noperm);
		}if(p.hasPermission("chatgui.chat.green")) {
			inv.setItem(13, green);
		}else {
			inv.setItem(13, noperm);
		}
		if(p.hasPermission("chatgui.chat.aqua")) {
			inv.setItem(20, aqua);
		}else {
			inv.setItem(20, noperm);
		}
		if(p.hasPermission("chatgui.chat.red")) {
			inv.setItem(24, red);
		}else {
			inv.setItem(24, noperm);
		}
		if(p.hasPermission("chatgui.chat.lpurple")) {
			inv.setItem(21, lpurple);
		}else {
			inv.setItem(21, noperm);
		}
		if(p.hasPermission("chatgui.chat.yellow")) {
			inv.setItem(11, yellow);
		}else {
			inv.setItem(11, noperm);
		}
		if(p.hasPermission("chatgui.chat.white")) {
			inv.setItem(10, white);
		}else {
			inv.setItem(10, noperm);
		}
		
		// Slots 48 to 50 are the middle three of the bottom row, slots 45 to 53, under the color
		// block.
		inv.setItem(48, back);
		inv.setItem(49, info);
		inv.setItem(50, reset);
		// The player receives a new titled inventory holding the template's items.
		toReturn.setContents(inv.getContents());
		return toReturn;
	}

	public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
		// Branches are tested in order, ignoring case, and at most one runs.
		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§0Black")){
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.BlackSelectMSG")));
			// Example: a player named <name> choosing Gold gets the Chat.GoldSelectMSG text, and
			// Players.<name>.Chat becomes Gold. The value is keyed by player name, and saveConfig
			// after each choice writes it to the plugin's config file.
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "Black");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§1Dark Blue")){
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkBlueSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkBlue");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§2Dark Green")){
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkGreenSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkGreen");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§3Dark Aqua")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkAquaSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkAqua");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§4Dark Red")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkRedSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkRed");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§5Dark Purple")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkPurpleSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkPurple");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§6Gold")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.GoldSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "Gold");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§7Light Gray")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.LightGraySelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightGray");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§8Dark Gray")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.DarkGraySelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "DarkGray");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Light Blue")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.LightBlueSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightBlue");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§aLight Green")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.LightGreenSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightGreen");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§bAqua")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.AquaSelectMSG")));
			// The stored value for Aqua is LightAqua, not the display name, so code that reads
			// this key sees that string.
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightAqua");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cLight Red")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.RedSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightRed");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§dLight Purple")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.LightPurpleSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "LightPurple");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§eYellow")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.YellowSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "Yellow");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§fWhite")) {
			p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("Chat.WhiteSelectMSG")));
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "White");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§7<- Back")) {
			// Going back builds a fresh top-level menu instead of reusing an earlier one.
			p.openInventory(ChatGUI.GUI(p));
		}else if(clicked.getType() == Material.getMaterial(351) && clicked.getDurability() == 8) {
			p.sendMessage(ChatColor.GRAY + "To purchase a color please visit " + ChatColor.GOLD + Main.getPlugin().getConfig().getString("ShopURL"));
		}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cReset Colors")) {
			// A player holding none of the chat color permissions gets NoColorResetMSG, and the
			// stored value is left as it is.
			if(!(p.hasPermission("chatgui.chat.black") || p.hasPermission("chatgui.chat.dblue") || p.hasPermission("chatgui.chat.dgreen") || p.hasPermission("chatgui.chat.daqua") || p.hasPermission("chatgui.chat.daqua") || p.hasPermission("chatgui.chat.dred") || p.hasPermission("chatgui.chat.dpurple") || p.hasPermission("chatgui.chat.gold") || p.hasPermission("chatgui.chat.gray") || p.hasPermission("chatgui.chat.dgray") || p.hasPermission("chatgui.chat.blue") || p.hasPermission("chatgui.chat.blue") || p.hasPermission("chatgui.chat.green") || p.hasPermission("chatgui.chat.aqua") || p.hasPermission("chatgui.chat.red") || p.hasPermission("chatgui.chat.lpurple") || p.hasPermission("chatgui.chat.yellow") || p.hasPermission("chatgui.chat.white"))) {
				p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("NoColorResetMSG")));
			}else if(!Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("Default")) {
				Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "Default");
				Main.getPlugin().saveConfig();
				p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("ColorResetMSG")));
				p.closeInventory();
			}else {
				// The color is already Default, so only NoActiveColorsMSG is sent and the menu
				// stays open.
				p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("NoActiveColorsMSG")));
			}
		}
	}

}
