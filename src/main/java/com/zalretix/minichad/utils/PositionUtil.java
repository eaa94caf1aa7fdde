package com.zalretix.minichad.utils;

import com.zalretix.minichad.block.MiniChadBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import java.util.LinkedHashSet;
import java.util.Set;

public class PositionUtil
{
    private static final int TRIES = 64;
    /** How much further than the range the spawn searches look up and down. */
    private static final int HEIGHT_SLACK = 16;

    public enum Positions
    {
        FRONT, BACK, LEFT, RIGHT
    }

    public static Vec3 getBlockCenter(BlockPos pos)
    {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }

    /** Air or another non-liquid state that can be replaced (grass, snow layer...). */
    public static boolean isAirIsh(BlockState state)
    {
        return state.m_60795_() || (state.m_60767_().m_76336_() && !state.m_60767_().m_76332_());
    }

    /** Something to stand on: neither air-ish nor liquid. */
    public static boolean isSolid(BlockState state)
    {
        return !isAirIsh(state) && !state.m_60767_().m_76332_();
    }

    /** Solid below, and `height` air-ish, non-liquid blocks from pos up. */
    public static boolean isStandable(Level level, BlockPos pos, int height)
    {
        if (pos.m_123342_() <= level.m_141937_() || pos.m_123342_() + height > level.m_151558_()) return false;
        if (!isSolid(level.m_8055_(pos.m_7495_()))) return false;
        for (int i = 0; i < height; i++)
            if (!isAirIsh(level.m_8055_(pos.m_6630_(i)))) return false;
        return true;
    }

    /** The standable y of the column nearest to y (searching up to range away), or null. */
    private static BlockPos nearestStandable(Level level, int x, int y, int z, int range, int height)
    {
        for (int d = 0; d <= range; d++)
        {
            BlockPos up = new BlockPos(x, y + d, z);
            if (isStandable(level, up, height)) return up;
            BlockPos down = new BlockPos(x, y - d, z);
            if (d > 0 && isStandable(level, down, height)) return down;
        }
        return null;
    }

    private static BlockPos randomStandable(Level level, BlockPos pos, int range, int height)
    {
        for (int i = 0; i < TRIES; i++)
        {
            BlockPos found = nearestStandable(level, pos.m_123341_() + RandomUtil.randomBetweenIncluding(-range, range), pos.m_123342_(),
                    pos.m_123343_() + RandomUtil.randomBetweenIncluding(-range, range), range + HEIGHT_SLACK, height);
            if (found != null) return found;
        }
        return pos;
    }

    /** A random spot within range where a mob can stand; pos when none is found. */
    public static BlockPos getSpawnableBlockPosInRange(Level level, BlockPos pos, int range)
    {
        return randomStandable(level, pos, range, 2);
    }

    /** The spot nearest to pos (pos itself when it fits) within range with room for that player; pos when none. */
    public static BlockPos getSpawnableBlockPosInRange(Level level, BlockPos pos, int range, Player player)
    {
        int height = (int) Math.ceil(player.m_20206_());
        BlockPos found = searchColumns(pos, range, 1, (x, z) -> nearestStandable(level, x, pos.m_123342_(), z, range, height));
        return found == null ? pos : found;
    }

    /** A random spot within range above pos with two blocks of air (for flyers); pos when none. */
    public static BlockPos getSpawnableAirBlockPosInRange(Level level, BlockPos pos, int range)
    {
        for (int i = 0; i < TRIES; i++)
        {
            BlockPos p = pos.m_7918_(RandomUtil.randomBetweenIncluding(-range, range), RandomUtil.randomBetweenIncluding(0, range), RandomUtil.randomBetweenIncluding(-range, range));
            if (p.m_123342_() < level.m_151558_() - 1 && level.m_8055_(p).m_60795_() && level.m_8055_(p.m_7494_()).m_60795_()) return p;
        }
        return pos;
    }

    /** A spot about range away from pos (any direction) where the entity fits; pos when none. */
    public static BlockPos getSpawnableBlockPosAtRange(Level level, BlockPos pos, int range, Entity entity)
    {
        for (int i = 0; i < TRIES; i++)
        {
            double angle = RandomUtil.randomBetween(0.0D, Math.PI * 2);
            BlockPos found = nearestStandable(level, pos.m_123341_() + (int) Math.round(Math.cos(angle) * range), pos.m_123342_(),
                    pos.m_123343_() + (int) Math.round(Math.sin(angle) * range), range + HEIGHT_SLACK, Math.max(1, (int) Math.ceil(entity.m_20206_())));
            if (found != null) return found;
        }
        return pos;
    }

    /** y of the highest block that is not air-ish (liquids count), or minBuildHeight - 1. */
    public static int surfaceY(Level level, int x, int z)
    {
        for (int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1; y >= level.m_141937_(); y--)
            if (!isAirIsh(level.m_8055_(new BlockPos(x, y, z)))) return y;
        return level.m_141937_() - 1;
    }

    /** The top land block min to max blocks away (moved up by yOffset); the same pos instance when none. */
    public static BlockPos getLandBlockPosInRange(Level level, BlockPos pos, int min, int max, int yOffset)
    {
        for (int i = 0; i < TRIES; i++)
        {
            double angle = RandomUtil.randomBetween(0.0D, Math.PI * 2);
            int dist = RandomUtil.randomBetweenIncluding(min, max);
            int x = pos.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = pos.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            int y = surfaceY(level, x, z);
            if (y >= level.m_141937_() && isSolid(level.m_8055_(new BlockPos(x, y, z))) && y + 2 < level.m_151558_())
                return new BlockPos(x, y + yOffset, z);
        }
        return pos;
    }

    /** Nearest spot (columns in rings, every `step` blocks, up to radius) accepted by the finder; null when none. */
    private static BlockPos searchColumns(BlockPos pos, int radius, int step, ColumnFinder finder)
    {
        for (int r = 0; r <= radius; r += step)
        {
            for (int dx = -r; dx <= r; dx += step)
            {
                for (int dz = -r; dz <= r; dz += step)
                {
                    if (Math.abs(dx) != r && Math.abs(dz) != r) continue;
                    BlockPos found = finder.find(pos.m_123341_() + dx, pos.m_123343_() + dz);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    private interface ColumnFinder
    {
        BlockPos find(int x, int z);
    }

    /** The nearest underground air pocket a player fits in; the same pos instance when none. */
    public static BlockPos getNearestCaveEntrance(Level level, BlockPos pos)
    {
        BlockPos found = searchColumns(pos, 64, 2, (x, z) -> {
            for (int y = surfaceY(level, x, z) - 3; y > level.m_141937_(); y--)
            {
                BlockPos p = new BlockPos(x, y, z);
                if (isStandable(level, p, 2)) return p;
            }
            return null;
        });
        return found == null ? pos : found;
    }

    /** The nearest column whose surface is water (its top water block); the same pos instance when none. */
    public static BlockPos getClosestOceanPos(Level level, BlockPos pos)
    {
        BlockPos found = searchColumns(pos, 256, 4, (x, z) -> {
            BlockPos p = new BlockPos(x, surfaceY(level, x, z), z);
            return level.m_8055_(p).m_60734_() == Blocks.f_49990_ ? p : null;
        });
        return found == null ? pos : found;
    }

    /** The first solid block at or below pos (the floor); pos when there is none. */
    public static BlockPos getNextTopBlockPosDown(Level level, BlockPos pos)
    {
        for (int y = pos.m_123342_(); y >= level.m_141937_(); y--)
        {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (isSolid(level.m_8055_(p))) return p;
        }
        return pos;
    }

    /**
     * Absolute y where the state can go in the column of pos: the first air-ish block above solid
     * ground, searched up from pos when pos is taken, down otherwise.
     */
    public static double getPlaceableTopYRelative(Level level, BlockState state, BlockPos column)
    {
        BlockPos p = column;
        while (!isAirIsh(level.m_8055_(p)) && p.m_123342_() < level.m_151558_() - 1) p = p.m_7494_();
        while (isAirIsh(level.m_8055_(p.m_7495_())) && p.m_123342_() > level.m_141937_() + 1) p = p.m_7495_();
        return p.m_123342_();
    }

    /** y just above the column's top solid block; minBuildHeight or less when the column is empty. */
    public static double getAbsoluteYTop(Level level, BlockPos pos)
    {
        return surfaceY(level, pos.m_123341_(), pos.m_123343_()) + 1;
    }

    /** The standable y nearest to pos.y within range; the column's surface when none. */
    public static double getSpawnableTopYRelative(Level level, BlockPos pos, int range)
    {
        BlockPos found = nearestStandable(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), range, 2);
        return found == null ? getAbsoluteYTop(level, pos) : found.m_123342_();
    }

    /** The rotation that turns NORTH into the opposite of the direction. */
    public static Rotation getOppositeToDirection(Direction direction)
    {
        return switch (direction)
        {
            case NORTH -> Rotation.CLOCKWISE_180;
            case WEST -> Rotation.CLOCKWISE_90;
            case EAST -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };
    }

    public static BlockPos getRelativePosition(BlockPos pos, Direction facing, Positions position)
    {
        return switch (position)
        {
            case FRONT -> pos.m_121945_(facing);
            case BACK -> pos.m_121945_(facing.m_122424_());
            case LEFT -> pos.m_121945_(facing.m_122428_());
            case RIGHT -> pos.m_121945_(facing.m_122427_());
        };
    }

    private static boolean isFreeFor(Level level, BlockPos p, Entity entity)
    {
        BlockPos feet = entity.m_20183_();
        return !p.equals(feet) && !p.equals(feet.m_7494_()) && isAirIsh(level.m_8055_(p))
                && !(level.m_8055_(p.m_7495_()).m_60734_() instanceof MiniChadBlock);
    }

    /** A free spot on the ground near the column of p, within 3 blocks up or down; null when none. */
    private static BlockPos freeNear(Level level, BlockPos p, Entity entity)
    {
        for (int d = 0; d <= 3; d++)
        {
            for (BlockPos c : new BlockPos[]{p.m_6630_(d), p.m_6625_(d)})
                if (isFreeFor(level, c, entity) && isSolid(level.m_8055_(c.m_7495_()))) return c;
        }
        return null;
    }

    /**
     * A free spot along the entity's facing, as far as maxDist and no nearer than minDist; when all
     * are taken, the nearest free spot on the ground within maxDist of the spot maxDist away, else
     * the first free block above that spot.
     */
    public static BlockPos getPlaceablePosInDirection(Level level, BlockPos pos, Entity entity, int minDist, int maxDist)
    {
        Direction facing = entity.m_6350_();
        for (int d = maxDist; d >= minDist; d--)
        {
            BlockPos found = freeNear(level, pos.m_5484_(facing, d), entity);
            if (found != null) return found;
        }
        BlockPos p = pos.m_5484_(facing, maxDist);
        BlockPos around = searchColumns(p, maxDist, 1, (x, z) -> freeNear(level, new BlockPos(x, pos.m_123342_(), z), entity));
        if (around != null) return around;
        while (!isFreeFor(level, p, entity) && p.m_123342_() < level.m_151558_() - 1) p = p.m_7494_();
        return p;
    }

    /** The nearest free spot around start at the player's height, within n blocks, other than previous; previous.above() when none. */
    public static BlockPos getNextPlaceablePosAround(Player player, BlockPos start, BlockPos previous, int n)
    {
        Level level = player.f_19853_;
        BlockPos found = searchColumns(start, n, 1, (x, z) -> {
            BlockPos p = freeNear(level, new BlockPos(x, player.m_20183_().m_123342_(), z), player);
            return p != null && !p.equals(previous) ? p : null;
        });
        return found != null ? found : previous.m_7494_();
    }

    public static double flatDistanceBetween(BlockPos a, BlockPos b)
    {
        double dx = a.m_123341_() - b.m_123341_();
        double dz = a.m_123343_() - b.m_123343_();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /** A tenth of the way from `from` to the centre of `to`: a throw velocity. */
    public static Vec3 getVectorDifference(Vec3 from, BlockPos to)
    {
        return new Vec3((to.m_123341_() + 0.5D - from.f_82479_) * 0.1D, (to.m_123342_() + 0.5D - from.f_82480_) * 0.1D, (to.m_123343_() + 0.5D - from.f_82481_) * 0.1D);
    }

    /** The blocks of a helix around center: `points` points rising `height` blocks in `turns` turns of the given radius (1 cages the centre column). */
    public static Iterable<? extends Vec3i> getBlocksInA3DSpiralAround(BlockPos center, int points, int height, int radius, int turns)
    {
        Set<BlockPos> blocks = new LinkedHashSet<>();
        for (int i = 0; i < points; i++)
        {
            double t = points > 1 ? (double) i / (points - 1) : 0.0D;
            double angle = Math.PI * 2 * turns * t;
            blocks.add(center.m_7918_((int) Math.round(Math.cos(angle) * radius), (int) Math.round(t * height), (int) Math.round(Math.sin(angle) * radius)));
        }
        return blocks;
    }
}
