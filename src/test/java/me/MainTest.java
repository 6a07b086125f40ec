/*
 * Checks, through separate console processes in a fresh folder, what enable writes to
 * plugins/Keycard and what survives a restart. Each run is a JVM of its own, so a later run sees
 * only what an earlier one saved to disk.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    Path folder;

    private YamlConfiguration load(String name) {
        return YamlConfiguration.loadConfiguration(folder.resolve("plugins/Keycard").resolve(name).toFile());
    }

    @Test
    void enableWritesLangAndConfigAndGivesEditedNames() throws Exception {
        ConsoleProcess.run(folder);
        assertEquals(11, load("lang.yml").getConfigurationSection("Items").getKeys(false).size());
        assertEquals(40, load("config.yml").getInt("editable.signal-duration"));

        YamlConfiguration lang = load("lang.yml");
        // The edit is made between runs, so the second run's enable must read it back. The & code
        // comes out as §b.
        lang.set("Items.keycard-3", "&bMy Card");
        lang.save(folder.resolve("plugins/Keycard/lang.yml").toFile());
        String out = ConsoleProcess.run(folder, "join Steve", "/keycard give keycardlevel3", "inv");
        assertTrue(out.contains("0: PAPER x1 '\u00a7bMy Card'"), out);
    }

    @Test
    void enableFillsInMissingLangKeys() throws Exception {
        File lang = folder.resolve("plugins/Keycard/lang.yml").toFile();
        lang.getParentFile().mkdirs();
        // A lang.yml holding one key: enable must add the missing keys and keep this value.
        Files.writeString(lang.toPath(), "Items:\n  keycard-1: '&bMy Card'\n");
        ConsoleProcess.run(folder);
        assertEquals(11, load("lang.yml").getConfigurationSection("Items").getKeys(false).size());
        assertEquals("&bMy Card", load("lang.yml").getString("Items.keycard-1"));
    }

    @Test
    void readersComeBackAfterRestartWithTheirSettingsAndOwner() throws Exception {
        // The first run places a level 1 reader at 0 64 1 against 0 64 0 and then stops.
        ConsoleProcess.run(folder, "join Steve", "/keycard give keycardreaderlevel1", "place 0 64 1 0 64 0");
        // After the restart, a level 2 card opens the level 1 reader only because Greater was
        // saved as true.
        String out = ConsoleProcess.run(folder, "join Steve", "/keycard give keycardlevel2", "use 0 64 1", "tick 40", "sneak", "use 0 64 1");
        assertTrue(load("data.yml").getBoolean("keycardList.0.Greater"));
        assertTrue(out.contains("\u00a7aAccess granted"), out);
        // The settings open only if the join gave the reloaded reader its owner back.
        assertTrue(out.contains("Steve opens \u00a7e\u00a7lKeycard Reader Settings"), out);
    }
}
