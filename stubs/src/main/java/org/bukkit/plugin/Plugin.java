// Stand-in for the Bukkit API's org.bukkit.plugin.Plugin (not the real Bukkit).
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    boolean isEnabled();
}
