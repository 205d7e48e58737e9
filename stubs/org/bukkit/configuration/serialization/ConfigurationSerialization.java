// Stand-in for Bukkit's ConfigurationSerialization: the classes YAML files save under their "==" alias.
package org.bukkit.configuration.serialization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

public final class ConfigurationSerialization
{
    public static final String SERIALIZED_TYPE_KEY = "==";
    private static final Map<String, Class<? extends ConfigurationSerializable>> ALIASES = new ConcurrentHashMap<>();

    static
    {
        registerClass(Location.class);
    }

    private ConfigurationSerialization() {}

    public static void registerClass(Class<? extends ConfigurationSerializable> clazz)
    {
        ALIASES.put(clazz.getName(), clazz);
    }

    /**
     * Builds the object from its map through its Map constructor, or answers null for an unknown alias.
     */
    public static ConfigurationSerializable deserializeObject(Map<String, Object> map)
    {
        Class<? extends ConfigurationSerializable> clazz = ALIASES.get(String.valueOf(map.get(SERIALIZED_TYPE_KEY)));
        if (clazz == null)
        {
            return null;
        }
        try
        {
            return clazz.getConstructor(Map.class).newInstance(map);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("Could not deserialize " + clazz.getName(), e);
        }
    }
}
