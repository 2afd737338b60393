// Stand-in for the Bukkit API's org.bukkit.plugin.java.JavaPlugin (not the real Bukkit): a plugin's commands, its
// config.yml in its data folder, and its enabled state.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;
    private boolean enabled;

    public final void init(Server server, String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public Server getServer() {
        return server;
    }

    /**
     * Only names declared under commands in plugin.yml match, and aliases are not looked up as
     * they are in Bukkit.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    /**
     * Values missing from the file don't fall back to the jar's config.yml, while Bukkit sets that
     * resource as the config's defaults.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            if (configFile().exists()) {
                try {
                    config.load(configFile());
                } catch (IOException e) {
                    System.out.println("Cannot load " + configFile() + ": " + e);
                }
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            dataFolder.mkdirs();
            getConfig().save(configFile());
        } catch (IOException e) {
            System.out.println("Could not save config to " + configFile() + ": " + e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                System.out.println("Could not save config.yml to " + configFile() + ": " + e);
            }
        }
    }
}
