// Stand-in for the Bukkit API's org.bukkit.event.player.AsyncPlayerChatEvent (not the real Bukkit): a chat line
// whose message listeners may change before it is shown.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * No format or recipients, unlike Bukkit.
 */
public class AsyncPlayerChatEvent extends Event {
    private final Player player;
    private String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
