/*
 * A named home location tied to its owner's UUID, written to and read from YAML through Bukkit's
 * ConfigurationSerializable mechanism; serialize and the map constructor use the same three keys.
 */
package de.lordavo.bunnyhomes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Hält die finale Location des Spielers. Dient für die {@link BunnyHomes#getHomeManager()}.
 */
public final class Home implements ConfigurationSerializable
{

    private final Location loc;
    private final String name;
    private final UUID owner;

    public Home(Player pPlayer, Location pLoc, String pName)
    {
        this.loc = pLoc;
        this.name = pName;
        this.owner = pPlayer.getUniqueId();
    }

    /**
     * Deserialization constructor used by ConfigurationSerialization; the keys must match
     * serialize, and UUID.fromString throws IllegalArgumentException if the stored owner text is
     * not a valid UUID.
     */
    public Home(Map<String, Object> map)
    {
        this.loc = (Location) map.get("location");
        this.name = (String) map.get("name");
        this.owner = UUID.fromString((String) map.get("owner"));
    }

    // ------------
    // Getter
    // -------------

    public String getName()
    {
        return this.name;
    }

    public UUID getOwner()
    {
        return this.owner;
    }

    public Location getLocation()
    {
        return this.loc;
    }

    @Override
    public @NotNull Map<String, Object> serialize()
    {
        Map<String, Object> retVal = new HashMap<>();
        retVal.put("location", this.loc);
        retVal.put("name", this.name);
        // The owner is kept as its string form and parsed back in the map constructor.
        retVal.put("owner", this.owner.toString());

        return retVal;
    }
}
