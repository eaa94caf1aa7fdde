package com.zalretix.minichad.block.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zalretix.minichad.event.EntityTagHandler;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Timing of EntityTag's timed tags and the two endings of a Countdown, over server ticks. */
class EntityTagTest {
    private static final String POTATOES = "minichad.potatas_cooking";
    private static final String STAIRWAY = "minichad.stairway_to_armageddon";

    private ServerLevel level;
    private Cow cow;

    @BeforeEach
    void setUp() {
        MinecraftServer server = new MinecraftServer("test");
        ServerLifecycleHooks.setCurrentServer(server);
        level = server.m_129783_();
        cow = new Cow(EntityType.f_20557_, level);
        cow.m_6034_(0.5, 64, 0.5);
        level.m_7967_(cow);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) EntityTagHandler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true));
    }

    /** Each firing of potatas_cooking drops one item entity (baked potatoes). */
    private int firings() {
        int drops = 0;
        for (Entity entity : level.m_8583_()) if (entity instanceof ItemEntity) drops++;
        return drops;
    }

    @Test
    void firesAtEachIntervalWhileTheDurationLasts() {
        EntityTag.setTag(cow, POTATOES, 31L, 10L);
        assertTrue(cow.m_19880_().contains(POTATOES));
        tick(9);
        assertEquals(0, firings());
        tick(1);
        assertEquals(1, firings());
        tick(20);
        assertEquals(3, firings());
        tick(1);
        assertFalse(cow.m_19880_().contains(POTATOES));
        tick(30);
        assertEquals(3, firings());
    }

    @Test
    void onceOnlyTagFiresOnce() {
        EntityTag.setTag(cow, POTATOES, 11L, 10L);
        tick(40);
        assertEquals(1, firings());
        assertFalse(cow.m_19880_().contains(POTATOES));
    }

    @Test
    void removalStopsIt() {
        EntityTag.setTag(cow, POTATOES, 31L, 10L);
        tick(15);
        EntityTag.removeTag(cow, POTATOES);
        tick(30);
        assertEquals(1, firings());
        assertFalse(cow.m_19880_().contains(POTATOES));
    }

    @Test
    void replacingRestartsIt() {
        EntityTag.setTag(cow, POTATOES, 31L, 10L);
        tick(5);
        EntityTag.setTag(cow, POTATOES, 31L, 10L);
        tick(5);
        assertEquals(0, firings());
        tick(25);
        assertEquals(3, firings());
        assertTrue(cow.m_19880_().contains(POTATOES));
        tick(1);
        assertFalse(cow.m_19880_().contains(POTATOES));
    }

    @Test
    void expiredTagNeverFires() {
        EntityTag.setTag(cow, POTATOES, 5L, 10L);
        tick(30);
        assertEquals(0, firings());
        assertFalse(cow.m_19880_().contains(POTATOES));
    }

    private Player stairwayPlayer(AtomicInteger armageddons) {
        Player player = new Player(level, new BlockPos(0, 64, 0), 0.0F, new GameProfile(UUID.randomUUID(), "Tester"));
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        EntityTag.setTag(player, STAIRWAY);
        Countdown.start(player, 40, () -> {
            if (player.m_19880_().contains(STAIRWAY)) {
                EntityTag.removeTag(player, STAIRWAY);
                armageddons.incrementAndGet();
            }
        });
        return player;
    }

    @Test
    void countdownEndsInArmageddonWhenTheTopIsNotReached() {
        AtomicInteger armageddons = new AtomicInteger();
        Player player = stairwayPlayer(armageddons);
        tick(39);
        assertEquals(0, armageddons.get());
        tick(1);
        assertEquals(1, armageddons.get());
        assertFalse(player.m_19880_().contains(STAIRWAY));
        tick(40);
        assertEquals(1, armageddons.get());
    }

    @Test
    void countdownFindsTheTagGoneWhenTheTopIsReached() {
        AtomicInteger armageddons = new AtomicInteger();
        Player player = stairwayPlayer(armageddons);
        tick(10);
        player.m_6021_(0.5, level.m_151558_() - 1, 0.5);
        tick(1);
        assertFalse(player.m_19880_().contains(STAIRWAY));
        tick(40);
        assertEquals(0, armageddons.get());
    }
}
