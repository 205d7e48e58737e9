// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit
{
    static Server server;

    private Bukkit() {}

    public static Inventory createInventory(InventoryHolder owner, int size, String title)
    {
        // The owner is ignored here, while Bukkit's inventory reports it as its holder.
        return new Inventory(size, title);
    }

    public static Player getPlayerExact(String name)
    {
        return server.getPlayerExact(name);
    }

    public static World getWorld(String name)
    {
        return server.getWorld(name);
    }
}
