/*
 * Loads the plugin's config file and, when its stored config-version is below
 * Const.CURRENT_VERSION, runs migrate to raise it.
 */
package de.lordavo.bunnyhomes.files;

import de.lordavo.bunnyhomes.BunnyHomes;
import de.lordavo.bunnyhomes.Const;

import java.io.IOException;

import me.lordavo.bunnyapi.configs.BasicFileManager;

import org.bukkit.configuration.InvalidConfigurationException;

public final class ConfigManager extends BasicFileManager<BunnyHomes>
{
    public ConfigManager(BunnyHomes plugin) throws IOException, InvalidConfigurationException
    {
        super(plugin, "config");

        // A missing key reads as 0 from Bukkit's getInt, so a file without config-version is
        // migrated to version 1.
        int version = getConfig().getInt("config-version");
        if(version < Const.CURRENT_VERSION)
        {
            this.migrate(version);
        }
    }

    @Override
    protected void setDefaults() {}

    /**
     * Stores the current version and writes the file at once.
     */
    private void migrate(int from) throws IOException //NOSONAR
    {
        this.getConfig().set("config-version", Const.CURRENT_VERSION);
        this.save();
    }
}
