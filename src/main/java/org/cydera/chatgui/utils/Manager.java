/*
 * Stores a player's chosen name, chat or tab color in the plugin config under "Players.<name>"
 * with the key Name, Chat or Tab. It then tells both the command sender and the target player, and
 * saves the config to disk.
 */
package org.cydera.chatgui.utils;

import org.cydera.chatgui.Main;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Manager {

    public static void setNameColor(CommandSender sender, Player p, String color){
        // The key uses the player's current name, so a renamed player gets a fresh entry, and any
        // earlier value is overwritten.
        Main.getPlugin().getConfig().set("Players." + p.getName() + ".Name", color);
        sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7You have set &e" + p.getName() + "'s &7name color to " + color));
        p.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7Your Name color has been changed to " + color + " by &a" + sender.getName()));
        // Saving comes after both messages; without it the change stays only in the in-memory
        // config.
        Main.getPlugin().saveConfig();
    }

    public static void setChatColor(CommandSender sender, Player p, String color){
        Main.getPlugin().getConfig().set("Players." + p.getName() + ".Chat", color);
        sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7You have set &e" + p.getName() + "'s &7chat color to &f" + color));
        p.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7Your Chat color has been changed to &f" + color + " &7by &a" + sender.getName()));
        Main.getPlugin().saveConfig();
    }

    public static void setTabColor(CommandSender sender, Player p, String color){
        // Same steps as the Name and Chat setters; only the key and wording differ.
        Main.getPlugin().getConfig().set("Players." + p.getName() + ".Tab", color);
        sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7You have set &e" + p.getName() + "'s &7tab color to &f" + color));
        p.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7Your Tab color has been changed to &f" + color + " &7by &a" + sender.getName()));
        Main.getPlugin().saveConfig();

    }
}
