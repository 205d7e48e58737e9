// Stand-in for the bunnyapi library's GUI: an inventory view that hands its clicks and closing to the subclass.
package me.lordavo.bunnyapi.gui;

import me.lordavo.bunnyapi.utils.ItemStackBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class GUI<T extends JavaPlugin> implements Listener
{
    private final T plugin;
    private final int size;
    private final String name;
    private final boolean cancelClicks;
    private final Inventory inv;

    /**
     * Subclasses call initializeItems themselves once their own fields are set.
     */
    protected GUI(T pPlugin, int pSize, String pName, boolean pCancelClicks)
    {
        this.plugin = pPlugin;
        this.size = pSize;
        this.name = pName;
        this.cancelClicks = pCancelClicks;
        this.inv = this.createInventory();
        pPlugin.getServer().getPluginManager().registerEvents(this, pPlugin);
    }

    protected abstract Inventory createInventory();

    protected abstract void initializeItems();

    protected abstract void doClick(Player player, int slot, InventoryClickEvent event);

    protected abstract void onClose(Player player);

    @EventHandler
    public void handleClick(InventoryClickEvent event)
    {
        if (event.getInventory() == this.inv)
        {
            event.setCancelled(this.cancelClicks);
            this.doClick(event.getWhoClicked(), event.getRawSlot(), event);
        }
    }

    @EventHandler
    public void handleClose(InventoryCloseEvent event)
    {
        if (event.getInventory() == this.inv)
        {
            this.onClose(event.getPlayer());
        }
    }

    protected void fill()
    {
        for (int i = 0; i < this.size; i++)
        {
            this.inv.setItem(i, new ItemStackBuilder(Material.BLACK_STAINED_GLASS_PANE).setName(" ").getItemStack());
        }
    }

    public void openInventory(Player player)
    {
        player.openInventory(this.inv);
    }

    public T getPlugin()
    {
        return this.plugin;
    }

    public int getSize()
    {
        return this.size;
    }

    public String getName()
    {
        return this.name;
    }

    public Inventory getInv()
    {
        return this.inv;
    }
}
