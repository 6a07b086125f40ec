/*
 * Sends valid and invalid give commands to one console run. It checks the error messages, the
 * tab-completion list and the items that land in slots 0 to 2.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeycardCommandTest {

    /**
     * Each test gets a fresh folder, so the plugin starts with no saved files.
     */
    @TempDir
    Path folder;

    @Test
    void giveCommandsPutItemsInTheInventory() throws Exception {
        String out = ConsoleProcess.run(folder, "join Steve", "/keycard give keycardreaderlevel2", "/keycard give keycardlevel3 5",
                "/keycard give keycardlevel3 x", "/keycard give keycardlevel9", "/keycard customgive Vault", "tab /keycard give ", "inv");
        assertTrue(out.contains("Steve: \u00a7cUse a NUMBER"), out);
        assertTrue(out.contains("Steve: \u00a7e\u00a7l[\u00a76KEYCARD\u00a7e\u00a7l] \u00a7cWrong arguments. Type \u00a7l/keycard help"), out);
        assertTrue(out.contains("[keycardreaderlevel1, keycardreaderlevel2, keycardreaderlevel3"), out);
        assertTrue(out.contains("0: PLAYER_HEAD x1 '\u00a76\u00a7lKeycard Reader Level 2'"), out);
        // A give with amount 5 makes one card whose lore shows 5/5 uses, not a stack of five.
        assertTrue(out.contains("1: PAPER x1 '\u00a76\u00a7lKeycard Level 3' [\u00a7b5/5\u00a7e uses, \u00a7eUse this card in a keycard reader]"), out);
        assertTrue(out.contains("2: PLAYER_HEAD x1 '\u00a76\u00a7l'Vault' Keycard Reader'"), out);
    }
}
