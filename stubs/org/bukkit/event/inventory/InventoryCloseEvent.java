// Stand-in for Bukkit's InventoryCloseEvent: a player's open inventory closes.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event
{
    private final Inventory inventory;
    private final Player player;

    public InventoryCloseEvent(Inventory pInventory, Player pPlayer)
    {
        this.inventory = pInventory;
        this.player = pPlayer;
    }

    public Inventory getInventory()
    {
        return this.inventory;
    }

    /**
     * Bukkit's getPlayer returns a HumanEntity, not a Player.
     */
    public Player getPlayer()
    {
        return this.player;
    }
}
