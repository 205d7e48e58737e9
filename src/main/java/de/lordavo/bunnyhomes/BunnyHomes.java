/*
 * Plugin entry point: on enable it registers Home for YAML serialization, builds the config and
 * homes file managers, then registers the /home command, whose code reaches both managers through
 * the getters.
 */
package de.lordavo.bunnyhomes;

import de.lordavo.bunnyhomes.commands.HomeCommand;
import de.lordavo.bunnyhomes.files.ConfigManager;
import de.lordavo.bunnyhomes.files.HomeManager;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hauptklasse des Plugins.
 */
public final class BunnyHomes extends JavaPlugin
{
    private ConfigManager configManager;
    private HomeManager homeManager;

    @Override
    public void onEnable()
    {
        // Registered before HomeManager reads its file, so stored homes load back as Home objects.
        ConfigurationSerialization.registerClass(Home.class);
        loadConfig();
        loadCommands();
    }

    private void loadConfig()
    {
        try
        {
            this.configManager = new ConfigManager(this);
            this.homeManager = new HomeManager(this);
        }
        catch (IOException | InvalidConfigurationException e)
        {
            getLogger().severe("Fehler beim laden der Config.");
            // Rethrown unchecked so onEnable stops before the command, which needs both managers,
            // is registered.
            throw new RuntimeException(e);
        }
    }

    private void loadCommands()
    {
        new HomeCommand(this);
    }

    // ---------
    // Getter
    // ---------

    public ConfigManager getConfigManager()
    {
        return this.configManager;
    }

    public HomeManager getHomeManager()
    {
        return this.homeManager;
    }
}
