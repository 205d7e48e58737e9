// Stand-in for Bukkit's InventoryClickEvent: a player clicks a raw slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event
{
    private final Inventory inventory;
    private final int rawSlot;
    private final Player whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Inventory pInventory, int pRawSlot, Player pWhoClicked)
    {
        this.inventory = pInventory;
        this.rawSlot = pRawSlot;
        this.whoClicked = pWhoClicked;
    }

    public Inventory getInventory()
    {
        return this.inventory;
    }

    public int getRawSlot()
    {
        return this.rawSlot;
    }

    /**
     * Bukkit returns a HumanEntity here, so callers there must check it is a Player.
     */
    public Player getWhoClicked()
    {
        return this.whoClicked;
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        this.cancelled = cancel;
    }
}
