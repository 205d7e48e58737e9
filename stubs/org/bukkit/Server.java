// Stand-in for the Minecraft server: loads the plug-in from plugin.yml and plays its players from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private boolean enabled;

    /**
     * Starts with the world "world" and loads the plug-in that plugin.yml on the classpath names.
     */
    public Server(File pluginsFolder, PrintStream pOut) throws ReflectiveOperationException
    {
        // Each new Server replaces the one that Bukkit's static methods reach, while
        // Bukkit.setServer refuses a second server, so the tests can restart by building another.
        Bukkit.server = this;
        this.out = pOut;
        this.console = message -> pOut.println("[console] " + message);
        this.worlds.put("world", new World("world"));

        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet().forEach(command -> this.commands.put(command.toString(), new PluginCommand()));
        try
        {
            plugin.onEnable();
            this.enabled = true;
            pOut.println("Enabled " + name);
        }
        catch (RuntimeException e)
        {
            pOut.println("Error occurred while enabling " + name + ": " + e);
        }
    }

    public static void main(String[] args) throws Exception
    {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Server server = new Server(new File("plugins"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            try
            {
                server.execute(line);
            }
            catch (RuntimeException e)
            {
                out.println("Could not run '" + line + "': " + e);
            }
        }
    }

    /**
     * Runs one console line: join, perm, tp, tab, click, or NAME /COMMAND [ARGS].
     */
    public void execute(String line)
    {
        // Only tab completion keeps a trailing empty argument.
        boolean tab = line.startsWith("tab ");
        String[] words = (tab ? line : line.trim()).split(" ", tab ? -1 : 0);
        boolean typed = words.length > 1 && words[1].startsWith("/");
        String verb = typed ? "/" : words[0];
        String name = typed ? words[0] : words.length > 1 ? words[1] : "";
        int at = typed ? 1 : 2;
        if (verb.equals("join"))
        {
            this.players.put(name, new Player(name, new Location(this.worlds.get("world"), 0, 64, 0), this.out, this.pluginManager));
            this.out.println(name + " joined the game");
            return;
        }
        CommandSender sender = name.equals("console") ? this.console : this.players.get(name);
        if (sender == null && !name.isEmpty())
        {
            this.out.println("No player named '" + name + "' is online");
            return;
        }
        switch (verb)
        {
            case "perm" -> ((Player) sender).addPermission(words[at]);
            case "tp" -> ((Player) sender).teleport(new Location(words.length > 5 ? this.worlds.computeIfAbsent(words[5], World::new) : this.worlds.get("world"),
                                                                  Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            case "click" -> this.click((Player) sender, Integer.parseInt(words[at]));
            case "tab" -> this.out.println("Completions: " + String.join(" ", this.command(sender, words, at, true)));
            case "/" -> this.command(sender, words, at, false);
            default -> this.out.println("Unknown input; the README lists the console's lines.");
        }
    }

    private List<String> command(CommandSender sender, String[] words, int at, boolean tab)
    {
        String label = words[at].substring(1).toLowerCase();
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        PluginCommand command = this.commands.get(label);
        if (command == null)
        {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
        else if (!this.enabled)
        {
            sender.sendMessage("Cannot execute command '" + label + "': the plug-in is disabled.");
        }
        else if (tab)
        {
            // A null list from the completer is passed on as it is, where Bukkit falls back to
            // matching online player names.
            return command.getTabCompleter().onTabComplete(sender, command, label, args);
        }
        else
        {
            // The executor's boolean is dropped, so a false return shows no usage message as it
            // would in Bukkit.
            command.getExecutor().onCommand(sender, command, label, args);
        }
        return List.of();
    }

    /**
     * An uncancelled click picks the item up out of its slot.
     */
    private void click(Player player, int slot)
    {
        if (player.getOpenInventory() == null)
        {
            this.out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot, player);
        this.pluginManager.callEvent(event);
        if (!event.isCancelled())
        {
            event.getInventory().setItem(slot, null);
        }
    }

    public Collection<? extends Player> getOnlinePlayers()
    {
        return this.players.values();
    }

    public Player getPlayerExact(String name)
    {
        return this.players.get(name);
    }

    public World getWorld(String name)
    {
        return this.worlds.get(name);
    }

    public PluginCommand getPluginCommand(String name)
    {
        return this.commands.get(name);
    }

    public PluginManager getPluginManager()
    {
        return this.pluginManager;
    }
}
