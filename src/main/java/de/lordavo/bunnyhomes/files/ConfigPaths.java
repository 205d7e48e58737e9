/*
 * Enum of dotted YAML keys that ConfigManager resolves through getPath; the permission entries
 * hold base nodes and the message entries hold chat texts and the titles and lore of the home
 * inventory.
 */
package de.lordavo.bunnyhomes.files;

import me.lordavo.bunnyapi.configs.ConfigPath;

public enum ConfigPaths implements ConfigPath
{
    /**
     * Used as a base: HomeInventory appends ".<index>" for per-home permissions, so home 3 checks
     * the configured value plus ".3".
     */
    PERMISSION_HOME("permission.home"),
    PERMISSION_ADMIN("permission.admin"),
    MESSAGE_PLAYER_TELEPORT("message.player.teleport"),
    MESSAGE_PLAYER_SETHOME("message.player.sethome"),
    MESSAGE_PLAYER_DELHOME("message.player.delhome"),
    MESSAGE_INV_HOME_SET_TITLE("message.inventory.home.set.title"),
    MESSAGE_INV_HOME_SET_LORE("message.inventory.home.set.lore"),
    MESSAGE_INV_HOME_NOTSET_TITLE("message.inventory.home.notset.title"),
    MESSAGE_INV_HOME_NOTSET_LORE("message.inventory.home.notset.lore"),
    MESSAGE_INV_HOME_NOPERM_TITLE("message.inventory.home.noperm.title"),
    /**
     * HomeInventory picks LORE_2 to LORE_7 for home indexes 2 to 7 and LORE_1 for any other index.
     */
    MESSAGE_INV_HOME_NOPERM_LORE_1("message.inventory.home.noperm.lore1"),
    MESSAGE_INV_HOME_NOPERM_LORE_2("message.inventory.home.noperm.lore2"),
    MESSAGE_INV_HOME_NOPERM_LORE_3("message.inventory.home.noperm.lore3"),
    MESSAGE_INV_HOME_NOPERM_LORE_4("message.inventory.home.noperm.lore4"),
    MESSAGE_INV_HOME_NOPERM_LORE_5("message.inventory.home.noperm.lore5"),
    MESSAGE_INV_HOME_NOPERM_LORE_6("message.inventory.home.noperm.lore6"),
    MESSAGE_INV_HOME_NOPERM_LORE_7("message.inventory.home.noperm.lore7"),
    ;
    
    private final String path;

    ConfigPaths(final String pPath)
    {
        this.path = pPath;
    }

    @Override
    public String getPath()
    {
        return this.path;
    }
}
