/*
 * Registers two left-click interactions for one player, position and block, then calls
 * InteractionHandler.onClick with built events to see which interactions run and what onClick
 * returns. A click matches only for the owning player, at that exact position, while the block
 * there is still the registered one. The five-argument form runs once; the form given false runs
 * on every matching click.
 */
package com.zalretix.minichad.event.interaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

class InteractionHandlerTest {
    private static boolean click(Player player, BlockPos pos) {
        return InteractionHandler.onClick(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP));
    }

    @Test
    void runsOnlyForItsPlayerPositionAndBlockOnceOrForEver() throws Exception {
        ServerPlayer player = Launcher.start("--config", "target/no-config");
        ServerLevel level = player.m_9236_();
        BlockPos pos = new BlockPos(5, 64, 5);
        // The block at pos must be Blocks.f_50087_ for either interaction to match; the final
        // click changes it to show that.
        level.m_46597_(pos, Blocks.f_50087_.m_49966_());
        AtomicInteger once = new AtomicInteger();
        AtomicInteger always = new AtomicInteger();
        InteractionHandler.addInteraction(player, pos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, interaction -> once.incrementAndGet());
        // Passing false keeps this interaction registered after it runs, so always reaches 2 while
        // once stays at 1.
        InteractionHandler.addInteraction(player, pos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, false, interaction -> {
            always.incrementAndGet();
            interaction.setCancelled(true);
        });

        // A new ServerPlayer with a random id is not the owner, so nothing runs and onClick
        // returns false.
        assertFalse(click(new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "Other")), pos));
        // One block above pos does not match either, so again nothing runs.
        assertFalse(click(player, pos.m_7494_()));
        assertTrue(click(player, pos));
        assertTrue(click(player, pos));
        // Both clicks at pos return true, but the first interaction ran only on the first of them.
        assertEquals(1, once.get());
        assertEquals(2, always.get());

        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        // Once the block at pos is no longer the registered one, the click returns false and
        // always stays at 2.
        assertFalse(click(player, pos));
        assertEquals(2, always.get());
    }
}
