/*
 * Three-row yes/no dialog: clicking yes runs onConfirm, then both yes and no close the inventory
 * and run onFinish, which lets the caller reopen its own GUI. Clicks on any other slot do nothing.
 */
package de.lordavo.bunnyhomes.gui;

import de.lordavo.bunnyhomes.BunnyHomes;
import de.lordavo.bunnyhomes.Const;

import me.lordavo.bunnyapi.gui.GUI;
import me.lordavo.bunnyapi.utils.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Bestätigungsinventar mit Ja/Nein-Auswahl.
 *
 * <br>Form:
 * <br>0 0 0 0 0 0 0 0 0
 * <br>0 0 Y 0 0 0 N 0 0
 * <br>0 0 0 0 0 0 0 0 0
 */
public final class ConfirmInventory extends GUI<BunnyHomes>
{
    /**
     * Slot 11 is row 1, column 2 and slot 15 is row 1, column 6 of the nine-wide grid, matching Y
     * and N in the layout above.
     */
    private final int slotYes = 11;
    private final int slotNo = 15;
    private final Runnable onConfirm;
    private final Runnable onFinish;

    public ConfirmInventory(BunnyHomes pPlugin, String pName, Runnable pOnConfirm, Runnable pOnFinish)
    {
        super(pPlugin, Const.CONFIRM_INV_SIZE, pName, true);
        // initializeItems reads only the slot fields, so it can run before the callbacks are
        // assigned.
        this.initializeItems();
        this.onConfirm = pOnConfirm;
        this.onFinish = pOnFinish;
    }

    @Override
    protected Inventory createInventory()
    {
        return Bukkit.createInventory(null, this.getSize(), this.getName());
    }

    @Override
    protected void initializeItems()
    {
        this.fill();
        ItemStack yes = new ItemStackBuilder(Material.GREEN_CONCRETE).hideAttributes().setName("§2Ja").getItemStack();
        ItemStack no = new ItemStackBuilder(Material.RED_CONCRETE).hideAttributes().setName("§cNein").getItemStack();

        this.getInv().setItem(this.slotYes, yes);
        this.getInv().setItem(this.slotNo, no);
    }

    @Override
    protected void doClick(Player player, int slot, InventoryClickEvent inventoryClickEvent)
    {
        // onConfirm runs while the dialog is still open, before closeInventory below.
        if (slot == this.slotYes)
        {
            this.onConfirm.run();
        }

        if (slot == this.slotNo || slot == this.slotYes)
        {
            player.closeInventory();
            // Runs after the dialog is closed; HomeInventory passes an action that reopens its
            // grid here.
            this.onFinish.run();
        }
    }

    @Override
    protected void onClose(Player player) {}
}
