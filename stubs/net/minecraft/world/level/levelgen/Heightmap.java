// Stand-in: net.minecraft.world.level.levelgen.Heightmap (its Types; the level computes heights from its blocks).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(s -> s.m_60767_().m_76334_()),
        OCEAN_FLOOR(s -> s.m_60767_().m_76334_()),
        MOTION_BLOCKING(s -> s.m_60767_().m_76334_() || !s.m_60819_().m_76178_()),
        MOTION_BLOCKING_NO_LEAVES(s -> (s.m_60767_().m_76334_() || !s.m_60819_().m_76178_()) && !(s.m_60734_() instanceof LeavesBlock));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }

        public boolean test(BlockState s) { return isOpaque.test(s); }
    }
}
