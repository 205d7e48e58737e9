// Stand-in for Bukkit's JavaPlugin: the plug-in's main class as the server loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
    private Server server;
    private String name;
    private File dataFolder;

    /**
     * Called by the server before onEnable.
     */
    public final void init(Server pServer, String pName, File pDataFolder)
    {
        this.server = pServer;
        this.name = pName;
        this.dataFolder = pDataFolder;
    }

    public void onEnable() {}

    public Server getServer()
    {
        return this.server;
    }

    public File getDataFolder()
    {
        return this.dataFolder;
    }

    public Logger getLogger()
    {
        // A plain named logger; Bukkit's plugin logger also prefixes each message with the plugin
        // name.
        return Logger.getLogger(this.name);
    }

    public PluginCommand getCommand(String command)
    {
        return this.server.getPluginCommand(command);
    }

    public InputStream getResource(String filename)
    {
        return this.getClass().getClassLoader().getResourceAsStream(filename);
    }
}
