// Stand-in for Bukkit's PluginCommand: a command from plugin.yml with its executor and tab completer.
package org.bukkit.command;

public final class PluginCommand extends Command
{
    private CommandExecutor executor;
    private TabCompleter completer;

    public CommandExecutor getExecutor()
    {
        return this.executor;
    }

    public void setExecutor(CommandExecutor pExecutor)
    {
        this.executor = pExecutor;
    }

    public TabCompleter getTabCompleter()
    {
        return this.completer;
    }

    public void setTabCompleter(TabCompleter pCompleter)
    {
        this.completer = pCompleter;
    }
}
