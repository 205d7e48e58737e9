// Stand-in for the bunnyapi library's BasicFileManager: one YAML file in the plug-in's data folder.
package me.lordavo.bunnyapi.configs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BasicFileManager<T extends JavaPlugin>
{
    private final File file;
    private final YamlConfiguration config = new YamlConfiguration();

    /**
     * Opens <data folder>/<name>.yml, first copying the plug-in's own <name>.yml there when the file is missing.
     */
    protected BasicFileManager(T plugin, String name) throws IOException, InvalidConfigurationException
    {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        if (!this.file.exists())
        {
            plugin.getDataFolder().mkdirs();
            try (InputStream resource = plugin.getResource(name + ".yml"))
            {
                if (resource == null)
                {
                    this.file.createNewFile();
                }
                else
                {
                    Files.copy(resource, this.file.toPath());
                }
            }
        }
        this.config.load(this.file);
        this.setDefaults();
    }

    protected abstract void setDefaults();

    public YamlConfiguration getConfig()
    {
        return this.config;
    }

    public void save() throws IOException
    {
        this.config.save(this.file);
    }

    public boolean isSet(String path)
    {
        return this.config.isSet(path);
    }

    public String getString(ConfigPath path)
    {
        return this.config.getString(path.getPath());
    }

    public List<String> getStringList(ConfigPath path)
    {
        return this.config.getStringList(path.getPath());
    }
}
