/*
 * Drives placing, reading and the settings menu through console runs, then checks the printed
 * lines and data.yml.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceListenerTest {

    @TempDir
    Path folder;

    // Each read's message, in order, as "granted" or "denied"
    private static List<String> reads(String out) {
        // Counts every line containing KEYCARD as a read, so a script must not trigger other
        // KEYCARD-prefixed messages.
        return out.lines().filter(l -> l.contains("KEYCARD")).map(l -> l.contains("Access granted") ? "granted" : "denied").toList();
    }

    private YamlConfiguration data() {
        return YamlConfiguration.loadConfiguration(folder.resolve("plugins/Keycard/data.yml").toFile());
    }

    @Test
    void placingReaderHeadsMakesReaders() throws Exception {
        String out = ConsoleProcess.run(folder, "join Steve", "/keycard give keycardreaderlevel2", "place 0 64 1 0 64 0", "/keycard customgive Vault",
                "place 5 64 1 5 64 0", "/keycard give keycardlevel1", "place 9 64 1 9 64 0", "/keycard list");
        assertTrue(out.contains("0 | \u00a7rKeycard Reader Level 2 \u00a7e\u00a7l| Location: 0 64 1"), out);
        // The wall is saved as strings in the x, y, z, world order that onJoin parses.
        assertEquals(List.of("0", "64", "0", "world"), data().getList("keycardList.0.WallLocation"));
        // A custom reader's name is saved under the Level key.
        assertEquals("Vault", data().getString("keycardList.1.Level"));
        // The third place, made after a card was given, must not add a reader.
        assertEquals(2, data().getConfigurationSection("keycardList").getKeys(false).size());
    }

    @Test
    void cardsOpenReadersByTheirRules() throws Exception {
        // Each tick 40 lets the signal end, since an active reader ignores reads. Tick 39 then
        // tick 1 catches the wall just before and at its restore. The two 2-use cards give four
        // openings and then the fifth read is refused.
        String out = ConsoleProcess.run(folder, "join Steve", "setblock 0 64 0 stone", "/keycard give keycardreaderlevel2", "place 0 64 1 0 64 0",
                "/keycard give keycardlevel1", "/keycard give keycardlevel3", "/keycard give keycardlevel2 2",
                "/keycard give keycardlevel2 2", "use 0 64 1", "hold 1", "use 0 64 1", "use 0 64 1", "tick 39", "block 0 64 0", "tick 1", "block 0 64 0",
                "hold 2", "use 0 64 1", "tick 40", "use 0 64 1", "tick 40", "use 0 64 1", "tick 40", "use 0 64 1", "tick 40", "use 0 64 1", "inv",
                "/keycard customgive Vault", "hold 2", "place 5 64 1 5 64 0", "sneak", "use 5 64 1", "click 12", "sneak",
                "hold 1", "use 5 64 1", "hold 2", "use 5 64 1");
        // level 1 refused, level 3 opens (a second try while active does nothing), a stack of two 2-use cards four times
        // and then gone, the custom reader refuses a level card and opens for its own
        assertEquals(List.of("denied", "granted", "granted", "granted", "granted", "granted", "denied", "denied", "granted"), reads(out));
        // The wall was stone before the reader opened, and it comes back after 40 ticks.
        assertTrue(out.contains("REDSTONE_BLOCK\nSTONE"), out);
        // Both level 2 cards are used up and gone from the inventory.
        assertFalse(out.contains("Keycard Level 2'"), out);
    }

    @Test
    void settingsMenuButtons() throws Exception {
        // Click 12 limits the reader to level 2 only, and click 10 makes it public. Alex's reads
        // open it without a card, and Steve's click 14 prints the log before click 16 removes the
        // reader.
        String out = ConsoleProcess.run(folder, "join Steve", "/keycard give keycardreaderlevel2", "place 0 64 1 0 64 0",
                "/keycard give keycardlevel3", "/keycard give keycardlevel2", "sneak", "use 0 64 1", "click 12", "sneak",
                "use 0 64 1", "hold 1", "use 0 64 1", "tick 40", "sneak", "use 0 64 1", "click 10",
                "join Alex", "use 0 64 1", "tick 40", "sneak", "use 0 64 1",
                "join Steve", "use 0 64 1", "click 14", "click 16", "/keycard list", "block 0 64 1");
        assertEquals(List.of("denied", "granted", "granted", "granted"), reads(out));
        assertTrue(out.contains("12: NETHER_STAR x1 '\u00a76\u00a7lRequires a level 2 card only'"), out);
        assertTrue(out.contains("10: OAK_TRAPDOOR x1 '\u00a7a\u00a7lPublic'"), out);
        // Alex sneaking still gets a plain read, since only the owner's sneak opens the settings.
        assertFalse(out.contains("Alex opens"), out);
        assertTrue(out.contains("Steve: \u00a7eSteve \u00a7cwas refused\nSteve: \u00a7eSteve \u00a7aopened it\nSteve: \u00a7eAlex \u00a7aopened it\n"), out);
        assertFalse(out.contains("Location: 0 64 1"), out);
        // The last command prints the block at the reader, which removal set to AIR.
        assertTrue(out.endsWith("AIR\n"), out);
        // Removal also deletes the reader's section from data.yml.
        assertNull(data().getConfigurationSection("keycardList.0"));
    }
}
