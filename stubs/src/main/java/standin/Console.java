// Stand-in for a Minecraft server (not a real server): loads one plugin as a server does (plugin.yml, its main class,
// its commands, plugins/<name>/ as its data folder, Vault's Chat service unless --no-vault), then reads console lines
// that play the players' part. Usage: java -jar bukkit-standin-1.0-server.jar [--no-vault] <plugin jar>
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private final Server server = new Server();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final File workingDirectory;
    private final Chat chat;
    private JavaPlugin plugin;

    public Console(File workingDirectory, boolean vault) {
        this.workingDirectory = workingDirectory;
        this.chat = vault ? new Chat() : null;
        Bukkit.setServer(server);
        if (vault) {
            server.getServicesManager().register(Chat.class, chat);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Console console = new Console(new File("."), !Arrays.asList(args).contains("--no-vault"));
        console.load(new File(args[args.length - 1]).toURI().toURL());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!console.run(line)) {
                    return;
                }
            } catch (RuntimeException e) {
                System.out.println("Could not run '" + line + "': " + e);
            }
        }
        console.run("stop");
    }

    @SuppressWarnings("unchecked")
    public void load(URL pluginLocation) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginLocation}, Console.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
            }
        }
        String name = (String) description.get("name");
        plugin.init(server, name, new File(workingDirectory, "plugins/" + name), commands);
        plugin.setEnabled(true);
    }

    // One console line; false once the server has stopped.
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        String[] parts = line.split(" ", 3);
        String rest = parts.length == 3 ? parts[2] : "";
        switch (words[0]) {
            case "join":
                Player joining = player(words[1]);
                server.addPlayer(joining);
                // This message is fixed and printed before the event, while a Bukkit server
                // broadcasts the PlayerJoinEvent's join message after the event, and plugins may
                // change or clear that message.
                System.out.println(joining.getName() + " joined the game");
                server.getPluginManager().callEvent(new PlayerJoinEvent(joining));
                break;
            case "op":
                player(words[1]).setOp(true);
                break;
            case "perm":
                player(words[1]).addPermission(words[2]);
                break;
            case "prefix":
                vault().setPlayerPrefix(player(words[1]), rest);
                break;
            case "suffix":
                vault().setPlayerSuffix(player(words[1]), rest);
                break;
            case "cmd":
                command(online(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            case "console":
                command(server.getConsoleSender(), Arrays.copyOfRange(words, 1, words.length));
                break;
            case "click":
                click(online(words[1]), Integer.parseInt(words[2]));
                break;
            case "say":
                Player speaker = online(words[1]);
                // The event is fired on the calling thread, while a Bukkit server fires player
                // chat events off the main thread.
                AsyncPlayerChatEvent chatEvent = new AsyncPlayerChatEvent(speaker, rest);
                server.getPluginManager().callEvent(chatEvent);
                // The line is printed with a fixed format even when the event is cancelled, while
                // a Bukkit server formats it with the event's getFormat and sends nothing for a
                // cancelled event.
                System.out.println(String.format("<%1$s> %2$s", speaker.getDisplayName(), chatEvent.getMessage()));
                break;
            case "tick":
                server.getScheduler().tick(Integer.parseInt(words[1]));
                break;
            case "list":
                for (Player player : server.getOnlinePlayers()) {
                    System.out.println("tab list: " + player.getPlayerListName());
                }
                break;
            case "stop":
                server.getPluginManager().disablePlugin(plugin);
                return false;
            case "":
                break;
            default:
                System.out.println("Unknown verb '" + words[0] + "'");
        }
        return true;
    }

    private Player player(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }

    private Player online(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Chat vault() {
        if (chat == null) {
            throw new IllegalStateException("the server runs without Vault");
        }
        return chat;
    }

    private void command(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void click(Player player, int slot) {
        Inventory menu = player.getOpenInventory();
        if (menu == null) {
            throw new IllegalStateException(player.getName() + " has no menu open");
        }
        InventoryClickEvent event = new InventoryClickEvent(player, menu, slot);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && menu.getItem(slot) != null) {
            menu.setItem(slot, null);
            System.out.println(player.getName() + " took the item out of slot " + slot);
        }
    }
}
