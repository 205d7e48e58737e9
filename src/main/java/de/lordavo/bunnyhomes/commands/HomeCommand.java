/*
 * Handles /home for players: after the base home permission check it opens the caller's own home
 * inventory, or, given one argument and the admin permission, opens an online target's home
 * inventory for the caller to view and edit. The console only gets a message. Tab completion
 * offers online player names, only to admins and only for the first argument.
 */
package de.lordavo.bunnyhomes.commands;

import de.lordavo.bunnyhomes.BunnyHomes;
import de.lordavo.bunnyhomes.files.ConfigPaths;
import de.lordavo.bunnyhomes.gui.HomeInventory;

import java.util.List;

import me.lordavo.bunnyapi.commands.BasicCommand;
import me.lordavo.bunnyapi.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command zum Setzen der Homes
 *
 * Command: "/home"
 */
public final class HomeCommand extends BasicCommand<BunnyHomes>
{
    public HomeCommand(BunnyHomes pPlugin)
    {
        super(pPlugin, "home");
    }

    @Override
    protected void loadSubCommands() {}

    @Override
    protected void executePlayer(Player player, String[] args)
    {
        // A false result ends the command here, before any inventory opens.
        if(!Utils.hasPermission(player, getPlugin().getConfigManager().getString(ConfigPaths.PERMISSION_HOME)))
        {
            return;
        }

        // With one argument but no admin permission the argument is ignored and the caller's own
        // inventory opens below.
        if(args.length == 1 && player.hasPermission(getPlugin().getConfigManager().getString(ConfigPaths.PERMISSION_ADMIN)))
        {
            this.doHomeOther(player, args[0]);
            return;
        }

        HomeInventory inv = new HomeInventory(getPlugin(), player);
        inv.openInventory(player);
    }

    @Override
    protected void executeServer(CommandSender commandSender, String[] args)
    {
        commandSender.sendMessage("Keine Implementierung fuer die Konsole vorhanden.");
    }

    @Override
    protected List<String> tabCompletePlayer(Player player, String[] args)
    {
        if(args.length == 1 && player.hasPermission(getPlugin().getConfigManager().getString(ConfigPaths.PERMISSION_ADMIN)))
        {
            // Case-sensitive prefix match, so typing "Al" lists "Alex" but not "alex".
            return getPlugin().getServer().getOnlinePlayers().stream().map(Player::getName).filter(name -> name.startsWith(args[0])).toList();
        }
        return List.of();
    }

    @Override
    protected List<String> tabCompleteServer(CommandSender commandSender, String[] args)
    {
        return List.of();
    }

    private void doHomeOther(Player player, String name)
    {
        if(!Utils.hasPermission(player, getPlugin().getConfigManager().getString(ConfigPaths.PERMISSION_ADMIN)))
        {
            return;
        }

        // Exact name match among online players only; anyone offline gets the not-found message.
        Player target = Bukkit.getPlayerExact(name);
        if(target == null)
        {
            player.sendMessage("§cSpieler nicht gefunden.");
            return;
        }

        HomeInventory homeInventory = new HomeInventory(getPlugin(), target);
        homeInventory.openInventory(player);
    }
}
