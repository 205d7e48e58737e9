// Stand-in for the bunnyapi library's ConfigPath: a key into a YAML file.
package me.lordavo.bunnyapi.configs;

public interface ConfigPath
{
    String getPath();
}
