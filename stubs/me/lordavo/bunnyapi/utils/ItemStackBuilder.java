// Stand-in for the bunnyapi library's ItemStackBuilder: builds an item with name, amount, lore and flags.
package me.lordavo.bunnyapi.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackBuilder
{
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemStackBuilder(Material material)
    {
        this.item = new ItemStack(material);
        this.meta = this.item.getItemMeta();
    }

    public ItemStackBuilder setName(String name)
    {
        this.meta.setDisplayName(name);
        return this;
    }

    public ItemStackBuilder setAmount(int amount)
    {
        this.item.setAmount(amount);
        return this;
    }

    public ItemStackBuilder setLore(List<String> lore)
    {
        this.meta.setLore(lore);
        return this;
    }

    public ItemStackBuilder hideAttributes()
    {
        this.meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        return this;
    }

    public ItemStack getItemStack()
    {
        this.item.setItemMeta(this.meta);
        return this.item;
    }
}
