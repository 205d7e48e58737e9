// Stand-in for Bukkit's Player: an offline-mode player whose screen is the console's output.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Player implements CommandSender, Entity
{
    private final String name;
    private final UUID uuid;
    private final PrintStream out;
    private final PluginManager events;
    private final Set<String> permissions = new HashSet<>();
    private Location location;
    private Inventory openInventory;

    public Player(String pName, Location pLocation, PrintStream pOut, PluginManager pEvents)
    {
        this.name = pName;
        // An offline-mode server derives the UUID from the name alone.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + pName).getBytes(StandardCharsets.UTF_8));
        this.location = pLocation;
        this.out = pOut;
        this.events = pEvents;
    }

    public String getName()
    {
        return this.name;
    }

    public UUID getUniqueId()
    {
        return this.uuid;
    }

    public Location getLocation()
    {
        return this.location;
    }

    public void addPermission(String node)
    {
        this.permissions.add(node);
    }

    public boolean hasPermission(String node)
    {
        // Only nodes given through addPermission count, whereas Bukkit also grants permissions by
        // their defaults, such as to operators.
        return this.permissions.contains(node);
    }

    @Override
    public void sendMessage(String message)
    {
        this.out.println("[" + this.name + "] " + message);
    }

    public boolean teleport(Location pLocation)
    {
        this.location = pLocation;
        this.out.println("[" + this.name + "] teleported to " + pLocation);
        // Always true with no event fired, unlike Bukkit, which fires a cancellable
        // PlayerTeleportEvent and returns false if it is cancelled.
        return true;
    }

    public void playSound(Entity entity, Sound sound, float volume, float pitch)
    {
        // Ignores entity, volume and pitch.
        this.out.println("[" + this.name + "] hears " + sound);
    }

    public Inventory getOpenInventory()
    {
        return this.openInventory;
    }

    public void openInventory(Inventory inventory)
    {
        this.closeInventory();
        this.openInventory = inventory;
        this.out.println("[" + this.name + "] sees " + inventory.getTitle());
        for (int i = 0; i < inventory.getSize(); i++)
        {
            ItemStack item = inventory.getItem(i);
            if (item != null)
            {
                this.out.println("  " + i + " " + item);
            }
        }
    }

    public void closeInventory()
    {
        Inventory closed = this.openInventory;
        if (closed != null)
        {
            this.openInventory = null;
            this.events.callEvent(new InventoryCloseEvent(closed, this));
        }
    }
}
