// Stand-in for Bukkit's Location: a world and coordinates, saved as world name and coordinates.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class Location implements ConfigurationSerializable
{
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World pWorld, double pX, double pY, double pZ)
    {
        this.world = pWorld;
        this.x = pX;
        this.y = pY;
        this.z = pZ;
    }

    /**
     * Read back from a file; a world the server lacks leaves the location without a world.
     */
    public Location(Map<String, Object> map)
    {
        this(Bukkit.getWorld((String) map.get("world")), ((Number) map.get("x")).doubleValue(),
             ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
    }

    public World getWorld()
    {
        return this.world;
    }

    public int getBlockX()
    {
        return (int) Math.floor(this.x);
    }

    public int getBlockY()
    {
        return (int) Math.floor(this.y);
    }

    public int getBlockZ()
    {
        return (int) Math.floor(this.z);
    }

    /**
     * Saves no yaw or pitch, which Bukkit's Location also writes.
     */
    @Override
    public Map<String, Object> serialize()
    {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("world", this.world.getName());
        map.put("x", this.x);
        map.put("y", this.y);
        map.put("z", this.z);
        return map;
    }

    /**
     * Prints the world name and coordinates, where Bukkit prints a Location{world=...} form.
     */
    @Override
    public String toString()
    {
        return (this.world == null ? "?" : this.world.getName()) + " " + this.x + " " + this.y + " " + this.z;
    }
}
