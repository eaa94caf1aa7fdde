package com.zalretix.minichad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalretix.minichad.block.manager.MiniChadBlockManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

/** Every outcome of init(), the ten that need another mod included, breaks without throwing. */
class OutcomesTest {
    @Test
    void everyOutcomeRunsWithoutThrowing() throws Exception {
        Launcher.start("--mods", "alexsmobs,alexs_armoury,journeymap,projecte,curios,yaum,creeperoverhaul,forcecraft,mobz", "--config", "target/no-config");
        MiniChadBlockManager.addToWhitelist("Zed");
        List<String> failed = new ArrayList<>();
        for (String outcome : MiniChadBlockManager.getOutcomes()) {
            try {
                for (String command : List.of("tp 0.5 64 0.5", "outcome " + outcome, "spawn Zed 1", "break", "tick 3")) Launcher.command(command);
            } catch (RuntimeException e) {
                failed.add(outcome + ": " + e);
            }
        }
        assertEquals(List.of(), failed);
    }

}
