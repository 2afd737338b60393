// Stand-in for Vault's net.milkbowl.vault.chat.Chat (not the real Vault): the chat prefix and suffix of each player.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Concrete and in-memory; Vault's Chat is abstract.
 */
public class Chat {
    private final Map<String, String> prefixes = new HashMap<>();
    private final Map<String, String> suffixes = new HashMap<>();

    public String getPlayerPrefix(Player player) {
        return prefixes.getOrDefault(player.getName(), "");
    }

    public String getPlayerSuffix(Player player) {
        return suffixes.getOrDefault(player.getName(), "");
    }

    public void setPlayerPrefix(Player player, String prefix) {
        prefixes.put(player.getName(), prefix);
    }

    public void setPlayerSuffix(Player player, String suffix) {
        suffixes.put(player.getName(), suffix);
    }
}
