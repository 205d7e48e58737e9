/*
 * Stores homes in the homes file under "<owner UUID>.<number>", which YAML nests as one section
 * per owner; saveHome and delHome write the file at once after each change.
 */
package de.lordavo.bunnyhomes.files;

import de.lordavo.bunnyhomes.BunnyHomes;
import de.lordavo.bunnyhomes.Home;

import java.io.IOException;
import java.util.UUID;

import me.lordavo.bunnyapi.configs.BasicFileManager;

import org.bukkit.configuration.InvalidConfigurationException;

public class HomeManager extends BasicFileManager<BunnyHomes>
{
    public HomeManager(BunnyHomes plugin) throws IOException, InvalidConfigurationException
    {
        super(plugin, "homes");
    }

    @Override
    protected void setDefaults() {}

    public void saveHome(Home home, int number) throws IOException
    {
        // Overwrites any home already stored under the same number.
        this.getConfig().set(home.getOwner() + "." + number, home);
        this.save();
    }

    public Home getHome(UUID owner, int number)
    {
        // Returns null when no home is stored at that key.
        return (Home) this.getConfig().get(owner + "." + number);
    }

    public void delHome(UUID owner, int number) throws IOException
    {
        this.getConfig().set(owner + "." + number, null);
        this.save();
    }
}
