/*
 * Sets up a Bukkit chat-colour plugin and keeps players' tab-list name colours in step with the
 * config. onEnable stores the instance for static access, ensures a config file exists, and runs
 * the initialize hooks of ChatGUI, NameUI, TabUI and ChatUI. It then registers the chat command
 * and three listeners, and starts a repeating task that reads Players.<name>.Tab for each online
 * player. Finally it looks up Vault's Chat service, and the plugin disables itself if that service
 * is missing. The config and the static chat field are the state this class shares with the rest
 * of the plugin.
 */
package org.cydera.chatgui;

import net.milkbowl.vault.chat.Chat;

import org.cydera.chatgui.commands.Commands;
import org.cydera.chatgui.listeners.ChatListener;
import org.cydera.chatgui.listeners.InventoryClickListener;
import org.cydera.chatgui.listeners.PlayerJoinListener;
import org.cydera.chatgui.ui.ChatGUI;
import org.cydera.chatgui.ui.ChatUI;
import org.cydera.chatgui.ui.NameUI;
import org.cydera.chatgui.ui.TabUI;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {

    /**
     * Assigned at the top of onEnable, so getPlugin returns null before the plugin is enabled.
     */
    private static Main plugin;
    /**
     * Vault chat provider, filled in by setupChat. It stays null until that lookup succeeds, and
     * also stays null when the lookup fails. Because it is public and static, other classes read
     * it directly.
     */
    public static Chat chat = null;

    public static Main getPlugin() {
        return plugin;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onEnable() {
        // Assigned first so that getPlugin is non-null for everything that runs after it in this
        // method, including the repeating task.
        plugin = this;

        // Writes the bundled config.yml to the data folder only when no file exists yet, so stored
        // player entries survive a restart.
        saveDefaultConfig();

        // The four initialize calls run before the command and listeners are registered, so their
        // setup is complete before any command or event reaches this plugin.
        ChatGUI.initialize();
        NameUI.initialize();
        TabUI.initialize();
        ChatUI.initialize();

        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l-+-+-+-+-+-+-+ &aChatGUI &8&l-+-+-+-+-+-+-+"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "ChatGUI has been &2&lENABLED"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&7Author: &4&lExampleAuthor"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&',"All Rights Reserved"));

        // getCommand returns null when chat is not declared in plugin.yml, and this line would
        // then throw.
        this.getCommand("chat").setExecutor(new Commands());

        Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);

        BukkitScheduler scheduler = getServer().getScheduler();
        // Runs on the main thread: first at delay 0, then every 60 ticks, which is about three
        // seconds at the normal 20 ticks per second.
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // Re-applies every online player's list name on each pass, so a Tab value changed
                // in the config shows up within one period.
                for (Player p : Bukkit.getOnlinePlayers()) {

                    // Players with no Players.<name>.Tab entry are skipped. This null check also
                    // keeps the equalsIgnoreCase calls below from throwing.
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab") == null) {
                        continue;
                    }

                    // Each block compares the stored value, ignoring case, against one of sixteen
                    // names. For example, a stored darkgreen matches DarkGreen and sets the list
                    // name to the DARK_GREEN code followed by the player name. A value that
                    // matches none of the names leaves the list name as it was.
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("Black")) {
                        p.setPlayerListName(ChatColor.BLACK + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkBlue")) {
                        p.setPlayerListName(ChatColor.DARK_BLUE + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkGreen")) {
                        p.setPlayerListName(ChatColor.DARK_GREEN + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkAqua")) {
                        p.setPlayerListName(ChatColor.DARK_AQUA + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkRed")) {
                        p.setPlayerListName(ChatColor.DARK_RED + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkPurple")) {
                        p.setPlayerListName(ChatColor.DARK_PURPLE + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("Gold")) {
                        p.setPlayerListName(ChatColor.GOLD + p.getName());
                    }
                    // The Light names map to the plain codes: LightGray to GRAY, LightBlue to
                    // BLUE, LightGreen to GREEN, LightAqua to AQUA and LightRed to RED.
                    // LightPurple alone maps to LIGHT_PURPLE.
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightGray")) {
                        p.setPlayerListName(ChatColor.GRAY + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("DarkGray")) {
                        p.setPlayerListName(ChatColor.DARK_GRAY + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightBlue")) {
                        p.setPlayerListName(ChatColor.BLUE + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightGreen")) {
                        p.setPlayerListName(ChatColor.GREEN + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightAqua")) {
                        p.setPlayerListName(ChatColor.AQUA + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightRed")) {
                        p.setPlayerListName(ChatColor.RED + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("LightPurple")) {
                        p.setPlayerListName(ChatColor.LIGHT_PURPLE + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("Yellow")) {
                        p.setPlayerListName(ChatColor.YELLOW + p.getName());
                    }
                    if (Main.getPlugin().getConfig().getString("Players." + p.getName() + ".Tab").equalsIgnoreCase("White")) {
                        p.setPlayerListName(ChatColor.WHITE + p.getName());
                    }
                }
            }
        }, 0L, 60L);

        // The Vault lookup runs after the task and listeners are already registered. On failure
        // the plugin disables itself and chat stays null.
        if (!setupChat()) {
            System.out.println("[ChatGUI] Vault not found! Disabling..");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
    }

    @Override
    public void onDisable() {
        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l-+-+-+-+-+-+-+ &aChatGUI &8&l-+-+-+-+-+-+-+"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "ChatGUI has been &c&lDISABLED"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&7Author: &4&lExampleAuthor"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&',"All Rights Reserved"));
    }

    /**
     * Returns true only when a Chat registration exists and its provider is non-null; in that case
     * the provider is stored in the static chat field.
     */
    public boolean setupChat() {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        // No registration means Vault's chat service is absent
        if (rsp == null) {
            return false;
        }
        chat = rsp.getProvider();
        if(chat != null){
            return true;
        } else {
            return false;
        }
    }
}
