/*
 * Drives the plug-in end to end: each test gets a Server built on a fresh temporary plugins
 * folder, feeds it console lines through run and checks the captured console text or the YAML
 * files the plug-in keeps under BunnyHomes. start builds a new Server on the same folder, so a
 * second call in a test acts as a restart in which files survive but joined players and granted
 * permissions are gone. bob prepares the usual player and opens his view, so the lines passed to
 * it click in that inventory.
 */
package de.lordavo.bunnyhomes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in server and types console lines as players do.
 */
class BunnyHomesTest
{
    @TempDir
    File dir;
    /**
     * Collects everything the server prints; run clears it first, so each run returns only the
     * output of its own lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception
    {
        // Autoflush and UTF-8 matter because run decodes the bytes as UTF-8 and the messages carry
        // § colour codes and umlauts; each construction loads the plug-in again and becomes the
        // server that Bukkit's static methods reach.
        this.server = new Server(this.dir, new PrintStream(this.out, true, UTF_8));
    }

    private String run(String... lines)
    {
        this.out.reset();
        for (String line : lines)
        {
            this.server.execute(line);
        }
        return this.out.toString(UTF_8);
    }

    /**
     * Bob may use /home and home slots 1 and 2, and opens his view.
     */
    private String bob(String... lines)
    {
        // Java evaluates the left run fully before the right one resets the buffer, so the result
        // holds the setup output, including the opened view, followed by the output of lines.
        return run("join Bob", "perm Bob bunnyhomes.home", "perm Bob bunnyhomes.home.1", "perm Bob bunnyhomes.home.2", "Bob /home") + run(lines);
    }

    private String file(String name) throws Exception
    {
        // The plug-in's data folder is named after plugin.yml's name inside dir, the folder the
        // Server was given.
        return Files.readString(this.dir.toPath().resolve("BunnyHomes/" + name));
    }

    private static void has(String text, String... parts)
    {
        for (String part : parts)
        {
            assertTrue(text.contains(part), part + " missing in:\n" + text);
        }
    }

    @Test
    void startWritesFilesAndRegistersHome() throws Exception
    {
        has(file("config.yml"), "config-version: 1", "home: bunnyhomes.home");
        // homes.yml exists but stays empty until a home is stored.
        assertEquals("", file("homes.yml"));
        // The missing Unknown command reply shows that /home was registered from plugin.yml.
        assertFalse(run("join Bob", "Bob /home").contains("Unknown command"));
    }

    @Test
    void viewShowsBedsByPermissionAndStoredHome() throws Exception
    {
        // Block coordinates are floored, so 5.5 70 -3.2 shows as 5 70 -4 in the free slot's lore.
        String view = bob("tp Bob 5.5 70 -3.2", "Bob /home");
        // Home 3 is locked because Bob holds only the permissions for slots 1 and 2.
        has(view, "sees §2Homes - Bob", "  0 BLACK_STAINED_GLASS_PANE", "  19 LIME_DYE x1 §2SetHome", "  34 RED_DYE x1 §cDelHome",
            "  10 LIGHT_GRAY_BED x1 §7Home 1 §8(frei) [§7Noch nicht gesetzt., §7Deine Position: §fworld 5 70 -4]",
            "  12 RED_BED x1 §cHome 3 §8(gesperrt) [§cDir fehlt die Berechtigung für Home 3.]");
        // Clicking 19 asks to set Home 1 and 11 confirms, after which the view reopens with that
        // bed purple.
        has(run("click Bob 19", "click Bob 11"), "  10 PURPLE_BED x1 §5Home 1 [§7Welt: §fworld, §7Position: §f5 70 -4");
        start();
        // Permissions do not last a restart: a stored home in a slot without permission is red.
        has(run("join Bob", "perm Bob bunnyhomes.home", "Bob /home"), "  10 RED_BED x1 §5Home 1 [§7Welt: §fworld");
    }

    @Test
    void homeWithoutPermissionOpensNothing()
    {
        String answer = run("join Bob", "Bob /home");
        // The reply names the node that is missing.
        has(answer, "[Bob] §cDir fehlt die Berechtigung bunnyhomes.home.");
        // Asserts that no view was opened.
        assertFalse(answer.contains("sees"));
    }

    @Test
    void adminOpensOtherPlayersView()
    {
        bob();
        run("join Alice", "perm Alice bunnyhomes.home", "perm Alice bunnyhomes.admin");
        // The admin view lists Bob's homes with bed colours decided by Bob's permissions, not
        // Alice's.
        has(run("Alice /home Bob"), "[Alice] sees §2Homes - Bob", "  11 LIGHT_GRAY_BED", "  12 RED_BED");
        // A name that is not online gets a message instead of a view.
        has(run("Alice /home Carl"), "[Alice] §cSpieler nicht gefunden.");
        // Without bunnyhomes.admin the argument is ignored and Bob sees his own homes.
        has(run("Bob /home Alice"), "[Bob] sees §2Homes - Bob");
    }

    @Test
    void ownerPermissionDecidesClick() throws Exception
    {
        bob();
        run("join Alice", "perm Alice bunnyhomes.home", "perm Alice bunnyhomes.admin", "perm Alice bunnyhomes.home.3", "tp Alice 9 9 9", "Alice /home Bob");
        // Alice's own bunnyhomes.home.3 does not help: clicking 21 answers nothing because only
        // the owner Bob's permissions count.
        assertEquals("", run("click Alice 21"));
        // Setting Home 1 through Bob's view stores Alice's position 9 9 9 as Bob's home.
        has(run("click Alice 19", "click Alice 11"), "[Alice] sees §2Homes - Bob", "  10 PURPLE_BED x1 §5Home 1 [§7Welt: §fworld, §7Position: §f9 9 9");
        // homes.yml files the home under Bob's UUID, not under the admin who set it.
        has(file("homes.yml"), Bukkit.getPlayerExact("Bob").getUniqueId() + ":");
    }

    @Test
    void consoleHasNoView()
    {
        // The exact equality also rules out any other output, such as an opened view.
        assertEquals("[console] Keine Implementierung fuer die Konsole vorhanden.\n", run("console /home"));
    }

    @Test
    void tabCompletesOnlinePlayersForAdmins()
    {
        bob();
        run("join Alice", "perm Alice bunnyhomes.admin");
        // Names come in join order, since the server keeps players in a LinkedHashMap.
        assertEquals("Completions: Bob Alice\n", run("tab Alice /home "));
        assertEquals("Completions: Bob\n", run("tab Alice /home B"));
        // The prefix match is case-sensitive, so b finds nobody.
        assertEquals("Completions: \n", run("tab Alice /home b"));
        // A player without bunnyhomes.admin gets no names.
        assertEquals("Completions: \n", run("tab Bob /home "));
    }

    @Test
    void setHomeAsksAndStoresPositionFromWhenAsked() throws Exception
    {
        has(bob("click Bob 19"), "[Bob] sees §2Home 1 setzen?", "  11 GREEN_CONCRETE x1 §2Ja", "  15 RED_CONCRETE x1 §cNein");
        // Slot 13, between Ja at 11 and Nein at 15, does nothing.
        assertEquals("", run("click Bob 13"));
        // Nein returns to the view and stores nothing, as the empty homes.yml below confirms.
        has(run("click Bob 15"), "[Bob] sees §2Homes - Bob", "  10 LIGHT_GRAY_BED");
        assertEquals("", file("homes.yml"));
        // Slot 21 gives no dialog, as Bob lacks bunnyhomes.home.3.
        assertEquals("", run("click Bob 21"));
        // The dialog for Home 2 opens at the join position 0 64 0; after the move to 100 70 100
        // the confirmed home still holds 0 64 0, so the position is taken when asked, not when
        // confirmed.
        String answer = run("click Bob 20", "tp Bob 100 70 100", "click Bob 11");
        has(answer, "[Bob] §aDein Home wurde gesetzt.", "[Bob] hears BLOCK_NOTE_BLOCK_PLING", "  11 PURPLE_BED x1 §5Home 2 [§7Welt: §fworld, §7Position: §f0 64 0");
        // The slot number is saved as a quoted string key.
        has(file("homes.yml"), "'2':", "name: Home 2", "x: 0.0");
    }

    @Test
    void deleteHomeRemovesIt() throws Exception
    {
        bob("click Bob 19", "click Bob 11");
        has(run("click Bob 28"), "[Bob] sees §cHome 1 löschen?");
        // Confirming at 11 deletes the home, plays the anvil sound and reopens the view with a
        // free bed.
        has(run("click Bob 11"), "[Bob] §cDein Home wurde gelöscht.", "[Bob] hears BLOCK_ANVIL_DESTROY", "  10 LIGHT_GRAY_BED");
        assertFalse(file("homes.yml").contains("Home 1"));
    }

    @Test
    void bedOfStoredHomeTeleports()
    {
        bob("click Bob 19", "click Bob 11", "tp Bob 50 70 50");
        // Slot 11 is the bed of the unset Home 2, which does nothing.
        assertEquals("", run("click Bob 11"));
        // The bed of Home 1 teleports back to the join position 0 64 0 despite the move to 50 70
        // 50, then plays the sound and sends the message, in that order.
        assertEquals("[Bob] teleported to world 0.0 64.0 0.0\n[Bob] hears ENTITY_ENDERMAN_TELEPORT\n[Bob] §aDu wurdest zu deinem Home teleportiert.\n", run("click Bob 10"));
    }

    @Test
    void homesLastRestartButNotTheirMissingWorld() throws Exception
    {
        // Home 1 is asked in world and confirmed after a move to nether, so it keeps world 0 64 0;
        // Home 2 is asked and stored in nether at 1 2 3.
        bob("click Bob 19", "tp Bob 1 2 3 nether", "click Bob 11", "click Bob 20", "click Bob 11");
        // The new server knows only world, since nether was created by the tp line.
        start();
        String view = bob();
        has(view, "  10 PURPLE_BED x1 §5Home 1");
        // Home 2's world is missing after the restart, so slot 11 is not listed at all.
        assertFalse(view.contains("  11 "));
        has(run("click Bob 10"), "[Bob] teleported to world 0.0 64.0 0.0");
    }

    @Test
    void configWithoutVersionIsBroughtToCurrentOnce() throws Exception
    {
        Path config = this.dir.toPath().resolve("BunnyHomes/config.yml");
        // Removing the version line makes the file look like one written before versioning.
        Files.writeString(config, file("config.yml").replace("config-version: 1", ""));
        start();
        String migrated = file("config.yml");
        has(migrated, "config-version: " + Const.CURRENT_VERSION);
        start();
        // The second start must leave the migrated file unchanged byte for byte.
        assertEquals(migrated, file("config.yml"));
    }

    @Test
    void invalidConfigLeavesPluginDisabled() throws Exception
    {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("BunnyHomes");
        // The filter records each message and returns true, so the records are still logged.
        logger.setFilter(record -> logged.add(record.getMessage()));
        Files.writeString(this.dir.toPath().resolve("BunnyHomes/config.yml"), "permission: [");
        start();
        // Exactly one message is logged: the invalid YAML fails the load.
        assertEquals(List.of("Fehler beim laden der Config."), logged);
        // The command stays registered, but the server refuses it while the plug-in is disabled.
        has(run("join Bob", "perm Bob bunnyhomes.home", "Bob /home"), "[Bob] Cannot execute command 'home': the plug-in is disabled.");
    }
}
