// Stand-in for a Bukkit world: only its name.
package org.bukkit;

public class World
{
    private final String name;

    public World(String pName)
    {
        this.name = pName;
    }

    public String getName()
    {
        return this.name;
    }
}
