/*
 * Builds a 54-slot chest menu in which a player picks the colour of their name in the tab list,
 * and handles clicks in that menu. `initialize` must run first: it reads the menu title from the
 * plugin config and creates a shared template inventory. `GUI` rebuilds every item on each call
 * and fills the shared template with either a colour item or a placeholder, depending on the
 * player's permissions. It then copies the template's contents into a fresh titled inventory and
 * returns that. `clicked` mostly identifies the clicked item by its display name, writes the
 * chosen colour under the player's entry in the plugin config and saves it.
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

public class TabUI {

	/**
	 * Shared template that every `GUI` call overwrites slot by slot. It is safe to reuse only
	 * because each call sets the same nineteen slots before copying them into a separate
	 * inventory. Replacing a template slot later therefore does not change a menu that is already
	 * open.
	 */
	public static Inventory inv;

	/**
	 * Title for every inventory `GUI` returns, run through `Utils.chat`. It stays null until
	 * `initialize` has run.
	 */
	public static String inventory_name;

	// color itemstacks
	public static ItemStack black;
	public static ItemStack dblue;
	public static ItemStack dgreen;
	public static ItemStack daqua;
	public static ItemStack dred;
	public static ItemStack dpurple;
	public static ItemStack gold;
	public static ItemStack gray;
	public static ItemStack dgray;
	public static ItemStack blue;
	public static ItemStack green;
	public static ItemStack aqua;
	public static ItemStack red;
	public static ItemStack lpurple;
	public static ItemStack yellow;
	public static ItemStack white;
	/**
	 * Placeholder shown in every colour slot whose permission the player lacks. The same stack is
	 * placed in several slots at once.
	 */
	public static ItemStack noperm;
	public static ItemStack back;
	public static ItemStack info;
	public static ItemStack reset;

	public static ArrayList<String> lore = new ArrayList<String>();

	/**
	 * Must be called before the first `GUI` call, because `GUI` uses both `inv` and
	 * `inventory_name`. The template gets no title, since only the titled copy returned by `GUI`
	 * is ever shown.
	 */
	public static void initialize(){
		inventory_name = Utils.chat(Main.getPlugin().getConfig().getString("TabGuiTitle"));
		inv = Bukkit.createInventory(null, 54);
	}

	/**
	 * Slots in a 54-slot inventory run from 0 to 53, with row = slot / 9 and column = slot % 9.
	 * For example, slot 29 is row 3, column 2, and slots 48 to 50 are columns 3 to 5 of the bottom
	 * row. Items are rebuilt on every call, so a changed `ShopURL` in the config shows up the next
	 * time the menu opens.
	 */
	public static Inventory GUI(Player p){

		Inventory toReturn = Bukkit.createInventory(null, 54, inventory_name);

		// One list serves every item and is cleared before each one, so each item starts with only
		// its own lines. The back and reset items end up with an empty lore.
		List<String> lore = new ArrayList<>();

		// The display names set here and on the colour items are exactly what `clicked` compares
		// against, ignoring case. If one side is changed without the other, that button stops
		// working.
		reset = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 14);
		ItemMeta meta = reset.getItemMeta();
		meta.setDisplayName("§cReset Colors");
		lore.clear();
		meta.setLore(lore);
		reset.setItemMeta(meta);

		back = new ItemStack(Material.ARROW,1);
		meta = back.getItemMeta();
		meta.setDisplayName("§7<- Back");
		lore.clear();
		meta.setLore(lore);
		back.setItemMeta(meta);

		black = new ItemStack(Material.WOOL,1,(short) 15);
		meta = black.getItemMeta();
		meta.setDisplayName("§0Black");
		lore.clear();
		lore.add("§7Click to select §0BLACK §7Tab Color");
		meta.setLore(lore);
		black.setItemMeta(meta);

		dblue = new ItemStack(Material.WOOL,1,(short) 11);
		meta = dblue.getItemMeta();
		meta.setDisplayName("§1Dark Blue");
		lore.clear();
		lore.add("§7Click to select §1DARK BLUE §7Tab Color");
		meta.setLore(lore);
		dblue.setItemMeta(meta);

		dgreen = new ItemStack(Material.WOOL,1,(short) 13);
		meta = dgreen.getItemMeta();
		meta.setDisplayName("§2Dark Green");
		lore.clear();
		lore.add("§7Click to select §2DARK GREEN §7Tab Color");
		meta.setLore(lore);
		dgreen.setItemMeta(meta);

		daqua = new ItemStack(Material.WOOL,1,(short) 9);
		meta = daqua.getItemMeta();
		meta.setDisplayName("§3Dark Aqua");
		lore.clear();
		lore.add("§7Click to select §3DARK AQUA §7Tab Color");
		meta.setLore(lore);
		daqua.setItemMeta(meta);

		dred = new ItemStack(Material.WOOL,1,(short) 14);
		meta = dred.getItemMeta();
		meta.setDisplayName("§4Dark Red");
		lore.clear();
		lore.add("§7Click to select §4DARK RED §7Tab Color");
		meta.setLore(lore);
		dred.setItemMeta(meta);

		dpurple = new ItemStack(Material.WOOL,1,(short) 10);
		meta = dpurple.getItemMeta();
		meta.setDisplayName("§5Dark Purple");
		lore.clear();
		lore.add("§7Click to select §5DARK PURPLE §7Tab Color");
		meta.setLore(lore);
		dpurple.setItemMeta(meta);

		gold = new ItemStack(Material.WOOL,1,(short) 1);
		meta = gold.getItemMeta();
		meta.setDisplayName("§6Gold");
		lore.clear();
		lore.add("§7Click to select §6GOLD §7Tab Color");
		meta.setLore(lore);
		gold.setItemMeta(meta);

		gray = new ItemStack(Material.WOOL,1,(short) 8);
		meta = gray.getItemMeta();
		meta.setDisplayName("§7Light Gray");
		lore.clear();
		lore.add("§7Click to select §7LIGHT GRAY §7Tab Color");
		meta.setLore(lore);
		gray.setItemMeta(meta);

		dgray = new ItemStack(Material.WOOL,1,(short) 7);
		meta = dgray.getItemMeta();
		meta.setDisplayName("§8Dark Gray");
		lore.clear();
		lore.add("§7Click to select §8DARK GRAY §7Tab Color");
		meta.setLore(lore);
		dgray.setItemMeta(meta);

		blue = new ItemStack(Material.WOOL,1,(short) 3);
		meta = blue.getItemMeta();
		meta.setDisplayName("§9Light Blue");
		lore.clear();
		lore.add("§7Click to select §9LIGHT BLUE §7Tab Color");
		meta.setLore(lore);
		blue.setItemMeta(meta);

		green = new ItemStack(Material.WOOL,1,(short) 5);
		meta = green.getItemMeta();
		meta.setDisplayName("§aLight Green");
		lore.clear();
		lore.add("§7Click to select §aLIGHT GREEN §7Tab Color");
		meta.setLore(lore);
		green.setItemMeta(meta);

		// Aqua and light red use packed ice and stained clay instead of wool. Selection is by
		// display name, so the material only affects how the item looks.
		aqua = new ItemStack(Material.PACKED_ICE,1);
		meta = aqua.getItemMeta();
		meta.setDisplayName("§bAqua");
		lore.clear();
		lore.add("§7Click to select §bAQUA §7Tab Color");
		meta.setLore(lore);
		aqua.setItemMeta(meta);

		red = new ItemStack(Material.STAINED_CLAY,1,(short) 14);
		meta = red.getItemMeta();
		meta.setDisplayName("§cLight Red");
		lore.clear();
		lore.add("§7Click to select §cLIGHT RED §7Tab Color");
		meta.setLore(lore);
		red.setItemMeta(meta);

		lpurple = new ItemStack(Material.WOOL,1,(short) 2);
		meta = lpurple.getItemMeta();
		meta.setDisplayName("§dLight Purple");
		lore.clear();
		lore.add("§7Click to select §dLIGHT PURPLE §7Tab Color");
		meta.setLore(lore);
		lpurple.setItemMeta(meta);

		yellow = new ItemStack(Material.WOOL,1,(short) 4);
		meta = yellow.getItemMeta();
		meta.setDisplayName("§eYellow");
		lore.clear();
		lore.add("§7Click to select §eYELLOW §7Tab Color");
		meta.setLore(lore);
		yellow.setItemMeta(meta);

		white = new ItemStack(Material.WOOL,1,(short) 0);
		meta = white.getItemMeta();
		meta.setDisplayName("§fWhite");
		lore.clear();
		lore.add("§7Click to select §fWHITE §7Tab Color");
		meta.setLore(lore);
		white.setItemMeta(meta);

		// The material is looked up by numeric id. Unlike the other items, the lore uses `&` codes
		// converted by `Utils.chat` rather than embedded `§` codes.
		info = new ItemStack(Material.getMaterial(175),1);
		meta = info.getItemMeta();
		meta.setDisplayName("§eInformation");
		lore.clear();
		lore.add(Utils.chat("&7This GUI allows you to select a color"));
		lore.add(Utils.chat("&7that will change your name color on tab"));
		meta.setLore(lore);
		info.setItemMeta(meta);

		// `clicked` recognises this placeholder by type id 351 and damage 8, not by its "§dCOLORS"
		// name. A change to the material or damage value must be mirrored there.
		noperm = new ItemStack(Material.getMaterial(351),1,(short) 8);
		meta = noperm.getItemMeta();
		meta.setDisplayName("§dCOLORS");
		lore.clear();
		lore.add("§7Visit "+ChatColor.GOLD+Main.getPlugin().getConfig().getString("ShopURL")+" §7to purchase colors");
		meta.setLore(lore);
		noperm.setItemMeta(meta);

		// Each colour is gated by `chatgui.tab.` followed by its short key. For example, a player
		// holding only `chatgui.tab.gold` sees gold in slot 12 and the placeholder in the other
		// fifteen colour slots. The sixteen slots are 10–16, 19–25, 28 and 29, which form three
		// rows of the grid.
		if (p.hasPermission("chatgui.tab.black")){
			inv.setItem(29, black);
		}else{
			inv.setItem(29, noperm);
		}

		if (p.hasPermission("chatgui.tab.dblue")){
			inv.setItem(16, dblue);
		}else{
			inv.setItem(16, noperm);
		}

		if (p.hasPermission("chatgui.tab.dgreen")){
			inv.setItem(14, dgreen);
		}else{
			inv.setItem(14, noperm);
		}

		if (p.hasPermission("chatgui.tab.daqua")){
			inv.setItem(19, daqua);
		}else{
			inv.setItem(19, noperm);
		}

		if (p.hasPermission("chatgui.tab.dred")){
			inv.setItem(23, dred);
		}else{
			inv.setItem(23, noperm);
		}

		if (p.hasPermission("chatgui.tab.dpurple")){
			inv.setItem(22, dpurple);
		}else{
			inv.setItem(22, noperm);
		}

		if (p.hasPermission("chatgui.tab.gold")){
			inv.setItem(12, gold);
		}else{
			inv.setItem(12, noperm);
		}

		if (p.hasPermission("chatgui.tab.gray")){
			inv.setItem(28, gray);
		}else{
			inv.setItem(28, noperm);
		}

		if (p.hasPermission("chatgui.tab.dgray")){
			inv.setItem(25, dgray);
		}else{
			inv.setItem(25, noperm);
		}

		if (p.hasPermission("chatgui.tab.blue")){
			inv.setItem(15, blue);
		}else{
			inv.setItem(15, noperm);
		}

		if (p.hasPermission("chatgui.tab.green")){
			inv.setItem(13, green);
		}else{
			inv.setItem(13, noperm);
		}

		if (p.hasPermission("chatgui.tab.aqua")){
			inv.setItem(20, aqua);
		}else{
			inv.setItem(20, noperm);
		}

		if (p.hasPermission("chatgui.tab.red")){
			inv.setItem(24, red);
		}else{
			inv.setItem(24, noperm);
		}

		if (p.hasPermission("chatgui.tab.lpurple")){
			inv.setItem(21, lpurple);
		}else{
			inv.setItem(21, noperm);
		}

		if (p.hasPermission("chatgui.tab.yellow")){
			inv.setItem(11, yellow);
		}else{
			inv.setItem(11, noperm);
		}

		if (p.hasPermission("chatgui.tab.white")){
			inv.setItem(10, white);
		}else{
			inv.setItem(10, noperm);
		}

		// Back, info and reset are placed whatever the player's permissions are.
		inv.setItem(48, back);
		inv.setItem(49, info);
		inv.setItem(50, reset);


		// The titled copy is what the caller opens. The template itself is never shown.
		toReturn.setContents(inv.getContents());
		return toReturn;
	}

	/**
	 * Branches are tested top to bottom and the first match wins. The caller must pass a non-null
	 * item that has item meta, because its display name is read before any other check. Each
	 * colour branch does the same four things: it sends the message from `Tab.<Colour>SelectMSG`,
	 * stores a value under `Players.<player name>.Tab`, closes the menu and saves the config. The
	 * stored value does not always match the message key. Aqua stores `LightAqua` but reads
	 * `Tab.AquaSelectMSG`, and Light Red stores `LightRed` but reads `Tab.RedSelectMSG`. Entries
	 * are keyed by player name, not by UUID.
	 */
	public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv){
		// The compared string includes the leading colour code. For example, "§7Light Gray" and
		// "§7<- Back" share the `§7` prefix and are told apart only by the text after it.
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§0Black")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.BlackSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "Black");
			p.closeInventory();
			// Saving writes the whole plugin config, including every player's entry, to disk on
			// each selection.
			Main.getPlugin().saveConfig();

		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§1Dark Blue")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkBlueSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkBlue");
			p.closeInventory();
			Main.getPlugin().saveConfig();

		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§2Dark Green")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkGreenSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkGreen");
			p.closeInventory();
			Main.getPlugin().saveConfig();

		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§3Dark Aqua")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkAquaSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkAqua");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§4Dark Red")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkRedSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkRed");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§5Dark Purple")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkPurpleSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkPurple");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§6Gold")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.GoldSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "Gold");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§7Light Gray")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.LightGraySelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightGray");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§8Dark Gray")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.DarkGraySelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "DarkGray");
			p.closeInventory();
			Main.getPlugin().saveConfig();

		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Light Blue")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.LightBlueSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightBlue");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§aLight Green")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.LightGreenSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightGreen");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§bAqua")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.AquaSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightAqua");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cLight Red")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.RedSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightRed");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§dLight Purple")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.LightPurpleSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "LightPurple");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§eYellow")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.YellowSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "Yellow");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§fWhite")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("Tab.WhiteSelectMSG")));
			Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "White");
			p.closeInventory();
			Main.getPlugin().saveConfig();
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§7<- Back")){
			// Opens the menu returned by `ChatGUI.GUI` in place of this one, without touching the
			// config.
			p.openInventory(ChatGUI.GUI(p));
		}else if (clicked.getType() == Material.getMaterial(351) && clicked.getDurability() == 8){
			p.sendMessage(ChatColor.GRAY+"To purchase a color please visit "+ ChatColor.GOLD + Main.getPlugin().getConfig().getString("ShopURL"));
		}else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cReset Colors")){
			// Reset is refused only when the player holds none of the colour permissions. A player
			// holding just `chatgui.tab.white` passes this check and falls through to the else
			// branch.
			if (!p.hasPermission("chatgui.tab.black")&& !p.hasPermission("chatgui.tab.dblue") && !p.hasPermission("chatgui.tab.dgreen")
					&& !p.hasPermission("chatgui.tab.daqua") && !p.hasPermission("chatgui.tab.daqua") && !p.hasPermission("chatgui.tab.dred") && !p.hasPermission("chatgui.tab.dpurple")
					&& !p.hasPermission("chatgui.tab.gold") && !p.hasPermission("chatgui.tab.gray") && !p.hasPermission("chatgui.tab.dgray") && !p.hasPermission("chatgui.tab.blue")
					&& !p.hasPermission("chatgui.tab.blue") && !p.hasPermission("chatgui.tab.green") && !p.hasPermission("chatgui.tab.aqua") && !p.hasPermission("chatgui.tab.red")
					&& !p.hasPermission("chatgui.tab.lpurple") && !p.hasPermission("chatgui.tab.yellow") && !p.hasPermission("chatgui.tab.white")){
				p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("NoColorResetMSG")));
			}else{
				// This needs a stored `Tab` value for the player. The comparison ignores case, so
				// a stored "default" also counts as already reset.
				if (!Main.getPlugin().getConfig()
						.getString("Players."+p.getName()+".Tab").equalsIgnoreCase("Default")){

					// The config is saved before the message is sent and the tab name is changed.
					Main.getPlugin().getConfig().set("Players."+p.getName()+".Tab", "Default");

					Main.getPlugin().saveConfig();

					p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("ColorResetMSG")));
					// Reset is the only branch here that changes the tab-list name, setting it
					// back to the plain name with a leading reset code. The colour branches only
					// store the choice.
					p.setPlayerListName(ChatColor.RESET+ p.getName());
					p.closeInventory();
				}else{
					// If the colour is already Default, nothing is written and the menu stays
					// open.
					p.sendMessage(Utils.chat(Main.getPlugin().getConfig().getString("NoActiveColorsMSG")));
				}
			}
		}
	}
}
