// Stand-in for Bukkit's YamlConfiguration: a UTF-8 YAML file of nested sections, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

@SuppressWarnings("unchecked")
public class YamlConfiguration
{
    private Map<String, Object> root = new LinkedHashMap<>();

    public void load(File file) throws IOException, InvalidConfigurationException
    {
        try
        {
            Object data = new Yaml().load(Files.readString(file.toPath()));
            this.root = data == null ? new LinkedHashMap<>() : (Map<String, Object>) fromYaml(data);
        }
        catch (YAMLException | ClassCastException e)
        {
            throw new InvalidConfigurationException(e);
        }
    }

    public void save(File file) throws IOException
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(toYaml(this.root)));
    }

    /**
     * Keys come back as strings, and a map with a registered "==" alias as its object.
     */
    private static Object fromYaml(Object value)
    {
        if (value instanceof Map<?, ?> map)
        {
            Map<String, Object> section = new LinkedHashMap<>();
            map.forEach((key, child) -> section.put(String.valueOf(key), fromYaml(child)));
            // An unregistered == alias leaves the section a plain map here, where Bukkit fails the
            // load.
            Object object = section.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY) ? ConfigurationSerialization.deserializeObject(section) : null;
            return object == null ? section : object;
        }
        return value;
    }

    private static Object toYaml(Object value)
    {
        if (value instanceof ConfigurationSerializable object)
        {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, object.getClass().getName());
            map.putAll(object.serialize());
            return toYaml(map);
        }
        if (value instanceof Map<?, ?> map)
        {
            Map<String, Object> section = new LinkedHashMap<>();
            map.forEach((key, child) -> section.put(String.valueOf(key), toYaml(child)));
            return section;
        }
        return value;
    }

    public Object get(String path)
    {
        Object value = this.root;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    /**
     * Creates the sections on the way; a null value removes the entry.
     */
    public void set(String path, Object value)
    {
        String[] keys = path.split("\\.");
        Map<String, Object> section = this.root;
        for (int i = 0; i < keys.length - 1; i++)
        {
            // Unlike Bukkit, a null value still creates the missing sections on the way.
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        if (value == null)
        {
            section.remove(keys[keys.length - 1]);
        }
        else
        {
            section.put(keys[keys.length - 1], value);
        }
    }

    public boolean isSet(String path)
    {
        return this.get(path) != null;
    }

    public int getInt(String path)
    {
        return this.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public String getString(String path)
    {
        Object value = this.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path)
    {
        // Every element becomes text, while Bukkit keeps only strings and primitive wrappers.
        return this.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : new ArrayList<>();
    }
}
