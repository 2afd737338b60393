// Stand-in for the Bukkit API's org.bukkit.command.CommandSender (not the real Bukkit): whoever types a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
