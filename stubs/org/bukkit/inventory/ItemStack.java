// Stand-in for Bukkit's ItemStack: material, amount and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material pType)
    {
        this.type = pType;
    }

    public void setAmount(int pAmount)
    {
        this.amount = pAmount;
    }

    /**
     * Gives the stored meta itself; Bukkit gives a copy, applied only by setItemMeta.
     */
    public ItemMeta getItemMeta()
    {
        return this.meta;
    }

    public void setItemMeta(ItemMeta pMeta)
    {
        this.meta = pMeta;
    }

    @Override
    public String toString()
    {
        return this.type + " x" + this.amount + " " + this.meta.getDisplayName() + (this.meta.getLore() == null ? "" : " " + this.meta.getLore());
    }
}
