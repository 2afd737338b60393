// Stand-in for the Bukkit API's org.bukkit.event.Listener (not the real Bukkit).
package org.bukkit.event;

public interface Listener {
}
