/*
 * Exercises PositionUtil, together with the EntityUtil and BlockUtil helpers it meets, against one
 * shared ServerLevel built from a MinecraftServer. Each test works near its own x coordinate (0,
 * 10000, 20000, 30000, 40000 or 50000), which keeps the blocks one test places well away from
 * another test's searches. The searches return their own argument when they find nothing, which
 * the tests check with assertSame and assertNotSame. fill sets up the caves, water and walls that
 * the searches must then find or be stopped by.
 */
package com.zalretix.minichad.utils;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class PositionUtilTest {
    /**
     * UtilsTest also reads this level for its entity lookups.
     */
    static final ServerLevel LEVEL = new MinecraftServer("test").m_129783_();

    /**
     * Places block at every position BlockUtil lists for the box between the two corners; the
     * tests below count on both corners being covered.
     */
    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        for (BlockPos p : BlockUtil.getAllBlocksInBoundingBox(new BoundingBox(x0, y0, z0, x1, y1, z1)))
            LEVEL.m_46597_(p, block.m_49966_());
    }

    @Test
    void oppositeRotationCoversEveryHorizontalDirection() {
        assertEquals(Rotation.NONE, PositionUtil.getOppositeToDirection(Direction.SOUTH));
        assertEquals(Rotation.CLOCKWISE_180, PositionUtil.getOppositeToDirection(Direction.NORTH));
        assertEquals(Rotation.CLOCKWISE_90, PositionUtil.getOppositeToDirection(Direction.WEST));
        assertEquals(Rotation.COUNTERCLOCKWISE_90, PositionUtil.getOppositeToDirection(Direction.EAST));
    }

    @Test
    void caveAndOceanAreFoundOrTheArgumentReturned() {
        BlockPos pos = new BlockPos(10000, 64, 0);
        // Nothing has been placed near x 10000 yet, so no cave is found and the same object comes
        // back.
        assertSame(pos, PositionUtil.getNearestCaveEntrance(LEVEL, pos));
        // Fills a pocket spanning x 10009 to 10011, y 40 to 42 and z -1 to 1. The search must then
        // return a new position with y 40 or 41 and x within 1 of 10010.
        fill(10009, 40, -1, 10011, 42, 1, Blocks.f_50016_);
        BlockPos cave = PositionUtil.getNearestCaveEntrance(LEVEL, pos);
        assertNotSame(pos, cave);
        assertTrue(cave.m_123342_() >= 40 && cave.m_123342_() <= 41 && Math.abs(cave.m_123341_() - 10010) <= 1);
        pos = new BlockPos(20000, 64, 0);
        assertSame(pos, PositionUtil.getClosestOceanPos(LEVEL, pos));
        // Fills a patch spanning x 20036 to 20044 (36 to 44 blocks east of pos), y 60 to 63 and z
        // -4 to 4. The position found must hold that same block.
        fill(20036, 60, -4, 20044, 63, 4, Blocks.f_49990_);
        assertSame(Blocks.f_49990_, LEVEL.m_8055_(PositionUtil.getClosestOceanPos(LEVEL, pos)).m_60734_());
    }

    @Test
    void farLandIsTheTopBlockInRange() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // Asks for land 500 to 1000 blocks from the origin. The test expects y 63, the same top
        // height found at x 50000 below, and lets the flat distance stray one block past either
        // bound.
        BlockPos land = PositionUtil.getLandBlockPosInRange(LEVEL, pos, 500, 1000, 0);
        assertNotSame(pos, land);
        assertEquals(63, land.m_123342_());
        double d = PositionUtil.flatDistanceBetween(pos, land);
        assertTrue(d >= 499 && d <= 1001);
    }

    @Test
    void spawnSpotsAreStandable() {
        // Searches within 5 of (50000, 70, 0); the result must pass isStandable with 2.
        BlockPos p = PositionUtil.getSpawnableBlockPosInRange(LEVEL, new BlockPos(50000, 70, 0), 5);
        assertTrue(PositionUtil.isStandable(LEVEL, p, 2));
        // Scanning down from y 100 at x 50000 must stop on the top block at y 63.
        assertEquals(new BlockPos(50000, 63, 0), PositionUtil.getNextTopBlockPosDown(LEVEL, new BlockPos(50000, 100, 0)));
    }

    @Test
    void placedBlocksGetDistinctFreeSpotsOffThePlayer() {
        ServerPlayer player = new ServerPlayer(LEVEL.m_7654_(), LEVEL, new GameProfile(UUID.randomUUID(), "p"));
        player.m_6034_(30000.5, 64, 0.5);
        // start is found from the player's own block position with arguments 0 and 2. Each later
        // spot is sought around start from the previous spot, with the last argument growing 2, 4,
        // and so on up to 12.
        BlockPos start = PositionUtil.getPlaceablePosInDirection(LEVEL, player.m_20183_(), player, 0, 2);
        Set<BlockPos> placed = new HashSet<>();
        BlockPos p = start;
        for (int i = 0; i < 6; i++) {
            p = PositionUtil.getNextPlaceablePosAround(player, start, p, (i + 1) * 2);
            // Each spot must pass m_60795_, must not be the player's own block and must be new. A
            // block is placed on it before the next call, so handing the same spot back would fail
            // the first check.
            assertTrue(LEVEL.m_8055_(p).m_60795_());
            assertNotEquals(player.m_20183_(), p);
            assertTrue(placed.add(p));
            LEVEL.m_46597_(p, Blocks.f_50069_.m_49966_());
        }
    }

    @Test
    void lineOfSightStopsAtAWall() {
        // Two zombies stand 10 blocks apart along z at x 40000.5. A wall filled at z 5 across x
        // 39998 to 40002 and y 64 to 67 must block their sight, and the block reported in between
        // must lie at z 5.
        Entity a = EntityUtil.getEntity(LEVEL, "minecraft:zombie"), b = EntityUtil.getEntity(LEVEL, "minecraft:zombie");
        a.m_6034_(40000.5, 64, 0.5);
        b.m_6034_(40000.5, 64, 10.5);
        assertTrue(EntityUtil.entity1CanSeeEntity2(a, b));
        fill(39998, 64, 5, 40002, 67, 5, Blocks.f_50069_);
        assertFalse(EntityUtil.entity1CanSeeEntity2(a, b));
        assertEquals(5, EntityUtil.getBlockInBetween(a, b).m_123343_());
    }
}
