/*
 * Colours a player's chat name and message using two per-player config strings,
 * Players.<name>.Name and Players.<name>.Chat. On each chat event, the Name value is matched,
 * ignoring case, against sixteen colour names. A match rebuilds the display name as prefix,
 * coloured player name, reset and suffix, with '&' codes translated. The Chat value is then
 * matched against the same names, and its colour is put before the message. A value that matches
 * none of the names, such as Default, leaves that part unchanged.
 */
package org.cydera.chatgui.listeners;

import org.cydera.chatgui.Main;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds no state and reads the plugin config again for every message, so config edits take effect
 * from the next chat line.
 */
public class ChatListener implements Listener{
	
	/**
	 * Runs for each chat message before it is delivered. The display name set here stays on the
	 * player after this event, until a later chat rebuilds it.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		// A missing Name entry ends the handler here, so the Chat colour below is skipped as well.
		// Otherwise the first name in the chain that matches, ignoring case, wins. For example, a
		// stored lightgray matches LightGray and gives GRAY, so with prefix [A] and suffix [B] the
		// display name becomes [A], GRAY, the name, RESET, [B]. Any & codes in the prefix or
		// suffix become colour codes. The Light names map to the ChatColor constants without
		// DARK_, and the Dark names map to the DARK_ ones.
		if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name") == null) return;
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("Black")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.BLACK + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkBlue")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_BLUE + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkGreen")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_GREEN + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkAqua")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_AQUA + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkRed")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_RED + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkPurple")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_PURPLE + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("Gold")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.GOLD + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightGray")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.GRAY + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("DarkGray")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.DARK_GRAY + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightBlue")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.BLUE + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightGreen")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.GREEN + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightAqua")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.AQUA + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightRed")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.RED + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("LightPurple")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.LIGHT_PURPLE + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("Yellow")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.YELLOW + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Name").equalsIgnoreCase("White")) p.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.chat.getPlayerPrefix(p) + (ChatColor.WHITE + p.getName()) + (ChatColor.RESET + Main.chat.getPlayerSuffix(p))));
		
		// Reached whether or not a Name colour matched. A missing Chat entry leaves the message
		// unchanged. Otherwise the matching colour code is placed before the text, so Yellow turns
		// hello into YELLOW followed by hello. Only the start of the message is coloured, and &
		// codes the player typed are not translated here.
		if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat") == null) return;
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("Black")) e.setMessage(ChatColor.BLACK + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkBlue")) e.setMessage(ChatColor.DARK_BLUE + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkGreen")) e.setMessage(ChatColor.DARK_GREEN + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkAqua")) e.setMessage(ChatColor.DARK_AQUA + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkRed")) e.setMessage(ChatColor.DARK_RED + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkPurple")) e.setMessage(ChatColor.DARK_PURPLE + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("Gold")) e.setMessage(ChatColor.GOLD + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightGray")) e.setMessage(ChatColor.GRAY + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("DarkGray")) e.setMessage(ChatColor.DARK_GRAY + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightBlue")) e.setMessage(ChatColor.BLUE + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightGreen")) e.setMessage(ChatColor.GREEN + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightAqua")) e.setMessage(ChatColor.AQUA + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightRed")) e.setMessage(ChatColor.RED + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("LightPurple")) e.setMessage(ChatColor.LIGHT_PURPLE + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("Yellow")) e.setMessage(ChatColor.YELLOW + e.getMessage());
		else if(Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Chat").equalsIgnoreCase("White")) e.setMessage(ChatColor.WHITE + e.getMessage());
	}
	
}
