// Stand-in for the Bukkit API's org.bukkit.command.ConsoleCommandSender (not the real Bukkit): the server console,
// which holds every permission and prints what is sent to it.
package org.bukkit.command;

/**
 * Bukkit's is an interface.
 */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println("to console: " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
