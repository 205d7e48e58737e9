// Stand-in for the bunnyapi library's BasicCommand: a plugin.yml command split into player and console handling.
package me.lordavo.bunnyapi.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BasicCommand<T extends JavaPlugin> implements CommandExecutor, TabCompleter
{
    private final T plugin;

    protected BasicCommand(T pPlugin, String name)
    {
        this.plugin = pPlugin;
        this.loadSubCommands();
        PluginCommand command = pPlugin.getCommand(name);
        command.setExecutor(this);
        command.setTabCompleter(this);
    }

    protected abstract void loadSubCommands();

    protected abstract void executePlayer(Player player, String[] args);

    protected abstract void executeServer(CommandSender sender, String[] args);

    protected abstract List<String> tabCompletePlayer(Player player, String[] args);

    protected abstract List<String> tabCompleteServer(CommandSender sender, String[] args);

    public T getPlugin()
    {
        return this.plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender instanceof Player player)
        {
            this.executePlayer(player, args);
        }
        else
        {
            this.executeServer(sender, args);
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
    {
        return sender instanceof Player player ? this.tabCompletePlayer(player, args) : this.tabCompleteServer(sender, args);
    }
}
