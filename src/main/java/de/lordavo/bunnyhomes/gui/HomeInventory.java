/*
 * Five-row home grid for one owner: row 1 shows beds for homes 1 to 7, and green set and red
 * delete buttons sit in the same columns in rows 2 and 3, inside a glass border. A bed click
 * teleports the viewing player to the owner's home; set and delete clicks open a ConfirmInventory
 * whose confirm action writes through HomeManager and redraws the bed, and whose finish action
 * reopens this grid. The owner may differ from the viewer when an admin opens another player's
 * homes, and permissions are checked on the owner.
 */
package de.lordavo.bunnyhomes.gui;

import de.lordavo.bunnyhomes.BunnyHomes;
import de.lordavo.bunnyhomes.Const;
import de.lordavo.bunnyhomes.Home;
import de.lordavo.bunnyhomes.files.ConfigManager;
import de.lordavo.bunnyhomes.files.ConfigPaths;

import java.io.IOException;
import java.util.List;

import me.lordavo.bunnyapi.gui.GUI;
import me.lordavo.bunnyapi.utils.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Inventar für die Homes.
 *
 * Inventaraufbau:
 * <br>0 0 0 0 0 0 0 0 0
 * <br>0 b b b b b b b 0
 * <br>0 G G G G G G G 0
 * <br>0 R R R R R R R 0
 * <br>0 0 0 0 0 0 0 0 0
 */
public final class HomeInventory extends GUI<BunnyHomes>
{
    /**
     * The player whose homes are shown and edited; may differ from the player viewing the
     * inventory.
     */
    private final Player owner;

    /**
     * Slots per row; a slot's column is slot % 9, which is also the home index for the bed, green
     * and red rows.
     */
    private final int row = 9;
    private final int rowBed = 1;
    private final int rowGreen = 2;
    private final int rowRed = 3;

    public HomeInventory(BunnyHomes pPlugin, Player pPlayer)
    {
        super(pPlugin, Const.HOME_INV_SIZE, "§2Homes - " + pPlayer.getName(), true);
        this.owner = pPlayer;
        // Runs after owner is assigned because getBed reads it.
        this.initializeItems();
    }

    @Override
    protected Inventory createInventory()
    {
        return Bukkit.createInventory(null, this.getSize(), this.getName());
    }

    @Override
    protected void initializeItems()
    {
        ItemStack pane = new ItemStackBuilder(Material.BLACK_STAINED_GLASS_PANE).setName(" ").setAmount(1).hideAttributes().getItemStack();
        ItemStack green = new ItemStackBuilder(Material.LIME_DYE).setName("§2SetHome").setAmount(1).hideAttributes().getItemStack();
        ItemStack red = new ItemStackBuilder(Material.RED_DYE).setName("§cDelHome").setAmount(1).hideAttributes().getItemStack();

        for(int i = 0; i < this.getSize(); i++)
        {
            // Border: the first and last nine slots plus columns 0 and 8, e.g. slot 9 (9 % 9 = 0)
            // and slot 17 (17 % 9 = 8) get panes.
            if (i < this.row || i >= this.getSize() - this.row || (i % this.row) == 0 || (i % this.row) == 8)
            {
                this.getInv().setItem(i, pane);
            }

            // Bed row is slots 10 to 16 only, since 9 and 17 are excluded; columns 1 to 7 give
            // home indexes 1 to 7.
            if ((this.row*this.rowBed) < i && i < (this.row*this.rowGreen)-1)
            {
                this.getInv().setItem(i, this.getBed(i % this.row));
            }

            // Green row is slots 19 to 25 and the red row below is slots 28 to 34, each in its
            // bed's column.
            if ((this.row*this.rowGreen) < i && i < (this.row*this.rowRed)-1)
            {
                this.getInv().setItem(i, green);
            }

            if ((this.row*this.rowRed) < i && i < (this.row*4)-1)
            {
                this.getInv().setItem(i, red);
            }
        }
    }

    /**
     * Erstellt das Bett für den angegebenen Home-Slot.
     *
     * @param homeIndex der Slot an dem das Bett ist [1-7]
     * @return das Bett, oder null wenn die Welt der Location fehlt.
     */
    private ItemStack getBed(int homeIndex) //NOSONAR
    {
        ConfigManager config   = getPlugin().getConfigManager();
        // Looks up the same "<owner UUID>.<homeIndex>" key that HomeManager writes.
        boolean       isSet    = getPlugin().getHomeManager().isSet(this.owner.getUniqueId() + "." + homeIndex);
        // Per-home node, e.g. the base node plus ".4" for home 4; without it the bed turns red.
        boolean       hasPerm = this.owner.hasPermission(getPlugin().getConfigManager().getString(ConfigPaths.PERMISSION_HOME) + "." + homeIndex);

        ItemStackBuilder bed;
        // Purple when isSet holds, light gray for an empty allowed slot, red whenever the owner
        // lacks the permission, even if a home is stored.
        if (hasPerm)
        {
            if(isSet)
            {
                bed = new ItemStackBuilder(Material.PURPLE_BED);
            }
            else
            {
                bed = new ItemStackBuilder(Material.LIGHT_GRAY_BED);
            }
        }
        else
        {
            bed = new ItemStackBuilder(Material.RED_BED);
        }

        bed.hideAttributes();
        Home home = getPlugin().getHomeManager().getHome(this.owner.getUniqueId(), homeIndex);
        // With no stored home the owner's current location fills the lore placeholders instead.
        Location loc = home == null ? this.owner.getLocation() : home.getLocation();

        ConfigPaths titlePath;
        ConfigPaths lorePath;
        // isSet is tested first, so a stored home without permission shows the set title and lore
        // on a red bed.
        if(isSet)
        {
            titlePath = ConfigPaths.MESSAGE_INV_HOME_SET_TITLE;
            lorePath = ConfigPaths.MESSAGE_INV_HOME_SET_LORE;
        }
        else if(hasPerm)
        {
            titlePath = ConfigPaths.MESSAGE_INV_HOME_NOTSET_TITLE;
            lorePath = ConfigPaths.MESSAGE_INV_HOME_NOTSET_LORE;
        }
        else
        {
            titlePath = ConfigPaths.MESSAGE_INV_HOME_NOPERM_TITLE;
            // e.g. home 5 without permission uses NOPERM_LORE_5; home 1 falls to the default
            // LORE_1.
            lorePath = switch(homeIndex)
            {
                case 2 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_2;
                case 3 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_3;
                case 4 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_4;
                case 5 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_5;
                case 6 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_6;
                case 7 -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_7;
                default -> ConfigPaths.MESSAGE_INV_HOME_NOPERM_LORE_1;
            };
        }

        // HOME_NAME becomes the stored name or "Home <index>", then & colour codes become §.
        bed.setName(config.getString(titlePath).replace(Const.Placeholder.HOME_NAME, home == null ? "Home " + homeIndex : home.getName()).replace("&", "§"));

        // Checked before the lore lambda calls loc.getWorld().getName(); here null is returned and
        // the name set above goes unused.
        if(loc.getWorld() == null)
        {
            return null;
        }

        // Each line gets the world name and block coordinates; getBlockX floors, so x -3.2 is
        // written as -4.
        List<String> lore = config.getStringList(lorePath).stream().map(s ->
                                                                        s.replace(Const.Placeholder.WORLD_NAME, loc.getWorld().getName())
                                                                                .replace(Const.Placeholder.LOC_X, String.valueOf(loc.getBlockX()))
                                                                                .replace(Const.Placeholder.LOC_Y, String.valueOf(loc.getBlockY()))
                                                                                .replace(Const.Placeholder.LOC_Z, String.valueOf(loc.getBlockZ()))
                                                                                .replace("&", "§")).toList();

        bed.setLore(lore);

        return bed.getItemStack();
    }

    @Override
    protected void doClick(Player player, int slot, InventoryClickEvent inventoryClickEvent)
    {
        ConfigManager config = getPlugin().getConfigManager();
        // Computed for every slot, so a border click checks the permission for index 0 or 8 and
        // then matches no row below.
        int homeIndex = slot % this.row;
        // Checked on the owner, not the clicking player, before the row tests, so a slot without
        // permission ignores every click.
        if(!this.owner.hasPermission(config.getString(ConfigPaths.PERMISSION_HOME) + "." + homeIndex))
        {
            return;
        }

        if ((this.row*this.rowBed) < slot && slot < (this.row*this.rowGreen)-1)
        {
            Home home = getPlugin().getHomeManager().getHome(this.owner.getUniqueId(), homeIndex);
            if(home == null)
            {
                return;
            }

            player.closeInventory();
            // The viewer is teleported, so an admin viewing another player's grid goes to that
            // player's home.
            player.teleport(home.getLocation());
            player.playSound(player, Sound.ENTITY_ENDERMAN_TELEPORT, 1, 1);
            player.sendMessage(config.getString(ConfigPaths.MESSAGE_PLAYER_TELEPORT).replace("&", "§"));
        }

        if ((this.row*this.rowGreen) < slot && slot < (this.row*this.rowRed)-1)
        {
            // e.g. slot 21 gives 21 % 9 = 3, so it confirms setting home 3.
            ConfirmInventory confirm = this.getConfirmSetInventory(player, slot, homeIndex);
            confirm.openInventory(player);
        }

        if ((this.row*this.rowRed) < slot && slot < (this.row*4)-1)
        {
            ConfirmInventory confirm = this.getConfirmDelInventory(player, slot, homeIndex);
            confirm.openInventory(player);
        }
    }

    @NotNull
    private ConfirmInventory getConfirmSetInventory(Player player, int slot, int homeIndex)
    {
        ConfigManager config = getPlugin().getConfigManager();
        // The home belongs to the owner but uses the clicking player's location, taken now rather
        // than when yes is clicked.
        Location loc = player.getLocation();
        String homeName = "Home " + homeIndex;
        Home home = new Home(this.owner, loc, homeName);
        return new ConfirmInventory(getPlugin(), "§2" + homeName + " setzen?", () ->
        {
            try
            {
                getPlugin().getHomeManager().saveHome(home, homeIndex);
                // slot - 9 is the bed directly above the green button, e.g. 21 becomes 12, so that
                // bed redraws with the saved home.
                this.getInv().setItem(slot - this.row, this.getBed(homeIndex));
                player.sendMessage(config.getString(ConfigPaths.MESSAGE_PLAYER_SETHOME).replace("&", "§"));
                player.playSound(player, Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
            }
            catch (IOException e)
            {
                getPlugin().getLogger().severe("Fehler beim Schreiben in eine Configdatei");
                // Wrapped unchecked because a Runnable cannot throw IOException; the bed, message
                // and sound are skipped when saving fails.
                throw new RuntimeException(e);
            }
        }, () -> this.openInventory(player));
    }

    @NotNull
    private ConfirmInventory getConfirmDelInventory(Player player, int slot, int homeIndex)
    {
        ConfigManager config = getPlugin().getConfigManager();
        String homeName = "Home " + homeIndex;
        return new ConfirmInventory(getPlugin(), "§c" + homeName + " löschen?", () ->
        {
            try
            {
                getPlugin().getHomeManager().delHome(this.owner.getUniqueId(), homeIndex);
                // slot - 18 moves from the red row up two rows to the bed, e.g. 30 becomes 12.
                this.getInv().setItem(slot - (this.row*2), this.getBed(homeIndex));
                player.sendMessage(config.getString(ConfigPaths.MESSAGE_PLAYER_DELHOME).replace("&", "§"));
                player.playSound(player, Sound.BLOCK_ANVIL_DESTROY, 1, 1);
            }
            catch (IOException e)
            {
                getPlugin().getLogger().severe("Fehler beim Schreiben in eine Configdatei");
                throw new RuntimeException(e);
            }
        }, () -> this.openInventory(player));
    }

    @Override
    protected void onClose(Player player) {}
}
