/*
 * Creates a starting entry for each joining player who has no section under Players, setting Tab,
 * Name and Chat to Default, then saves the config.
 */
package org.cydera.chatgui.listeners;

import org.cydera.chatgui.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		// Checks only for the player's section, so an existing section that lacks one of the three
		// keys is not filled in. Default matches no colour in the chat listener.
		if (!Main.getPlugin().getConfig().contains("Players." + p.getName())){
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Tab", "Default");
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Name", "Default");
			Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", "Default");
			Main.getPlugin().saveConfig();
		}
	}
}
