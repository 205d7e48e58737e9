// Stand-in for Bukkit's ItemMeta: display name, lore and item flags.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta
{
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private String displayName;
    private List<String> lore;

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String name)
    {
        this.displayName = name;
    }

    public List<String> getLore()
    {
        return this.lore;
    }

    public void setLore(List<String> pLore)
    {
        this.lore = pLore;
    }

    /**
     * Flags are stored but nothing here reads them back, unlike Bukkit's hasItemFlag.
     */
    public void addItemFlags(ItemFlag... itemFlags)
    {
        this.flags.addAll(List.of(itemFlags));
    }
}
