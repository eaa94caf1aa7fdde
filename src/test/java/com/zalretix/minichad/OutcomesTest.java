package com.zalretix.minichad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalretix.minichad.block.manager.MiniChadBlockManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

/** Every outcome of init(), the ten that need another mod included, breaks without throwing and changes more than the broken block. */
class OutcomesTest {
    @Test
    void everyOutcomeDoesSomething() throws Exception {
        LauncherTest.start();
        ServerPlayer player = Launcher.start();
        List<String> failed = new ArrayList<>();
        int x = 0;
        for (String outcome : MiniChadBlockManager.getOutcomes()) {
            try {
                // Quiet first: no mob, tag or queued structure of an earlier outcome still acting.
                for (Entity e : player.m_9236_().m_8583_()) if (e != player) e.m_146870_();
                player.m_19880_().clear();
                for (int i = 0; i < 1000 && !LauncherTest.run("tick 1").isBlank(); i++);
                LauncherTest.run("tp " + (x += 300) + " 64 0.5", "outcome " + outcome, "spawn Zed 1");
                // Doing nothing prints the drawn name, the break and the broken block's air alone.
                if (LauncherTest.run("break", "tick 1").lines().filter(l -> !l.matches(".*(Tier 1|firework|actionbar).*")).count() < 4) failed.add(outcome);
            } catch (RuntimeException e) {
                failed.add(outcome + ": " + e);
            }
        }
        assertEquals(List.of(), failed);
    }
}
