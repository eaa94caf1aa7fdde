// Stand-in: net.minecraft.world.level.chunk.ChunkGenerator: generates no structures; its search puts one of the level's dimension 100 to 600 blocks from pos at y 0.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    @Nullable
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        for (Holder<Structure> holder : structures) {
            if (holder.m_203334_().dimension() != level.m_46472_()) continue;
            RandomSource random = level.m_213780_();
            double angle = random.m_188500_() * Math.PI * 2;
            // radius and skipKnown are ignored, unlike Minecraft's search; the (int) casts
            // truncate, so the spot can fall slightly under 100 blocks away.
            int dist = 100 + random.m_188503_(501);
            return Pair.of(new BlockPos(pos.m_123341_() + (int) (Math.cos(angle) * dist), 0, pos.m_123343_() + (int) (Math.sin(angle) * dist)), holder);
        }
        return null;
    }
}
