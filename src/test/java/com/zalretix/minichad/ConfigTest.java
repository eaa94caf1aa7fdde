/*
 * Starts the launcher with a temporary config folder and checks how those settings change the
 * outcome count, the spawn output and the output of a forced break. The common file turns the
 * filter on and the client file turns fireworks off.
 */
package com.zalretix.minichad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.minichad.block.manager.MiniChadBlockManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

/** The configs as a user writes them: family-friendly filter on, fireworks off; no other mod loaded. */
class ConfigTest {
    @Test
    void filterTurnsCrudeOutcomesIntoAPlainBreakAndFireworksFollowTheClientSetting() throws Exception {
        // A fresh temporary folder keeps these settings apart from the target/no-config folder
        // that the other test classes pass.
        Path config = Files.createTempDirectory("minichad-config");
        Files.writeString(config.resolve("minichad-common.toml"), "enableFamilyFriendlyFilter = true\n");
        Files.writeString(config.resolve("minichad-client.toml"), "enableFireworks = false\n");
        Launcher.start("--config", config.toString());
        MiniChadBlockManager.addToWhitelist("Zed");
        // Under these settings there are 161 outcomes, against the 171 that LauncherTest expects
        // with its extra mods and no config.
        assertEquals(161, MiniChadBlockManager.getOutcomes().size());

        String spawned = LauncherTest.run("spawn Bea 1");
        // The spawn must print the block but no firework rocket entity, because fireworks are off
        // in the client file.
        assertTrue(spawned.contains("minichad:mini_chad_block") && !spawned.contains("entity minecraft:firework_rocket"), spawned);
        String printed = LauncherTest.breakNew("Dirt PP", "Ann");
        // A split with limit -1 keeps empty trailing pieces, so two occurrences of the marker give
        // three pieces, and a length above 2 means the Tier 1 line printed at least twice.
        assertTrue(printed.split("DEBUG] Tier 1", -1).length > 2, printed);
    }
}
