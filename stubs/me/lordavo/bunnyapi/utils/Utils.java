// Stand-in for the bunnyapi library's Utils: a permission check that tells the player what is missing.
package me.lordavo.bunnyapi.utils;

import org.bukkit.entity.Player;

public final class Utils
{
    private Utils() {}

    public static boolean hasPermission(Player player, String permission)
    {
        if (player.hasPermission(permission))
        {
            return true;
        }
        player.sendMessage("§cDir fehlt die Berechtigung " + permission + ".");
        return false;
    }
}
