// Stand-in for Bukkit's Material: the item types the plug-in shows.
package org.bukkit;

public enum Material
{
    BLACK_STAINED_GLASS_PANE, LIME_DYE, RED_DYE, PURPLE_BED, LIGHT_GRAY_BED, RED_BED, GREEN_CONCRETE, RED_CONCRETE
}
