// Stand-in for Bukkit's Inventory: titled slots holding items.
package org.bukkit.inventory;

public class Inventory
{
    private final ItemStack[] items;
    private final String title;

    /**
     * Takes any size, while Bukkit's createInventory requires a multiple of 9.
     */
    public Inventory(int size, String pTitle)
    {
        this.items = new ItemStack[size];
        this.title = pTitle;
    }

    public int getSize()
    {
        return this.items.length;
    }

    public String getTitle()
    {
        return this.title;
    }

    public ItemStack getItem(int slot)
    {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        this.items[slot] = item;
    }
}
