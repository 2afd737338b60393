// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager (not the real Bukkit): hands each event to the
// @EventHandler methods that take it, and disables plugins.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                // Priority and ignoreCancelled are not read, so handlers run in getDeclaredMethods
                // order and even on cancelled events, unlike in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listeners.get(listener).getName() + ": " + cause);
                    }
                }
            }
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            listeners.values().removeIf(plugin::equals);
            Bukkit.getServer().getScheduler().cancelTasks(plugin);
        }
    }
}
