/*
 * Turns boxes into lists of block positions without storing every position. Each list computes a
 * position from its index on request. The sphere-clipped variant stores only one small record per
 * column plus prefix sums. Also tests whether a block state may be replaced and looks up blocks by
 * registry id.
 */
package com.zalretix.minichad.utils;

import com.zalretix.minichad.block.MiniChadBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BlockUtil
{
    /** Every position p with min <= p < max on each axis, computed on demand. */
    public static List<BlockPos> getAllBlocksInAABB(AABB box)
    {
        // Taking ceil minus one makes the max face exclusive for whole numbers: x from 0 to 2
        // gives 0 and 1, while 0 to 2.5 gives 0, 1 and 2.
        return box(floor(box.f_82288_), floor(box.f_82289_), floor(box.f_82290_),
                ceil(box.f_82291_) - 1, ceil(box.f_82292_) - 1, ceil(box.f_82293_) - 1);
    }

    /** The positions of the box no further than radius from center, computed on demand. */
    public static List<BlockPos> getAllBlocksInAABB(AABB box, BlockPos center, int radius)
    {
        // Columns are limited to the box and to the square of side 2 * radius + 1 around the
        // centre. y keeps the full box range here and is clipped per column below.
        int x0 = Math.max(floor(box.f_82288_), center.m_123341_() - radius), x1 = Math.min(ceil(box.f_82291_) - 1, center.m_123341_() + radius);
        int z0 = Math.max(floor(box.f_82290_), center.m_123343_() - radius), z1 = Math.min(ceil(box.f_82293_) - 1, center.m_123343_() + radius);
        int y0 = floor(box.f_82289_), y1 = ceil(box.f_82292_) - 1;
        // One entry per column of the sphere: x, z, lowest y, highest y; starts[i] = positions before column i.
        List<int[]> columns = new ArrayList<>();
        for (int x = x0; x <= x1; x++)
        {
            for (int z = z0; z <= z1; z++)
            {
                // This is radius squared minus the squared horizontal distance, computed in long
                // so it cannot overflow int. A negative value means the column lies outside the
                // sphere.
                long rest = (long) radius * radius - (long) (x - center.m_123341_()) * (x - center.m_123341_()) - (long) (z - center.m_123343_()) * (z - center.m_123343_());
                if (rest < 0) continue;
                // h is the largest whole y offset that stays within the radius. For example,
                // radius 5 with dx 3 and dz 0 gives rest 16 and h 4, so y spans center - 4 to
                // center + 4.
                int h = (int) Math.sqrt(rest);
                int low = Math.max(y0, center.m_123342_() - h), high = Math.min(y1, center.m_123342_() + h);
                // A column is dropped when the box's y range misses the sphere's span.
                if (low <= high) columns.add(new int[]{x, z, low, high});
            }
        }
        long[] starts = new long[columns.size() + 1];
        // These are prefix sums: column lengths 3 and 5 give starts {0, 3, 8}, so the list size is
        // 8.
        for (int i = 0; i < columns.size(); i++) starts[i + 1] = starts[i] + columns.get(i)[3] - columns.get(i)[2] + 1;
        return new AbstractList<>()
        {
            @Override
            public BlockPos get(int index)
            {
                // starts strictly increases because every column holds at least one position, so
                // the search is unambiguous. An exact hit is the first position of column i.
                // Otherwise the insertion point minus one is the holding column: index 5 in {0, 3,
                // 8} returns -3, giving i = 1 and y = low + 2.
                int i = Arrays.binarySearch(starts, index);
                i = i >= 0 ? i : -i - 2;
                int[] c = columns.get(i);
                return new BlockPos(c[0], c[2] + (int) (index - starts[i]), c[1]);
            }

            @Override
            public int size()
            {
                return (int) starts[columns.size()];
            }
        };
    }

    /** Every position of the box, bounds included. */
    public static Iterable<BlockPos> getAllBlocksInBoundingBox(BoundingBox box)
    {
        return box(box.m_162395_(), box.m_162396_(), box.m_162398_(), box.m_162399_(), box.m_162400_(), box.m_162401_());
    }

    /** False for unbreakable states and MiniChad blocks. */
    public static boolean canReplace(BlockState state)
    {
        return !(state.m_60734_() instanceof MiniChadBlock) && state.m_60734_().m_155943_() >= 0.0F;
    }

    /** The registered block with that id, or Blocks.f_50016_ (air) when unknown. */
    public static Block getBlockByName(String id)
    {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        return key != null && ForgeRegistries.BLOCKS.containsKey(key) ? ForgeRegistries.BLOCKS.getValue(key) : Blocks.f_50016_;
    }

    private static List<BlockPos> box(int x0, int y0, int z0, int x1, int y1, int z1)
    {
        // Math.max(0, ...) gives an inverted range a size of 0 instead of a negative count.
        int sx = Math.max(0, x1 - x0 + 1), sy = Math.max(0, y1 - y0 + 1), sz = Math.max(0, z1 - z0 + 1);
        return new AbstractList<>()
        {
            @Override
            public BlockPos get(int index)
            {
                // Order is x outermost, then y, then z. With sy 2 and sz 3, index 7 gives (x0 + 1,
                // y0, z0 + 1).
                return new BlockPos(x0 + index / (sy * sz), y0 + index / sz % sy, z0 + index % sz);
            }

            @Override
            public int size()
            {
                return sx * sy * sz;
            }
        };
    }

    private static int floor(double d)
    {
        return (int) Math.floor(d);
    }

    private static int ceil(double d)
    {
        return (int) Math.ceil(d);
    }
}
