/*
 * Picks one registered structure type at random and asks the server level's chunk generator where
 * the nearest one to pos lies, giving back its registry id and position.
 */
package com.zalretix.minichad.utils;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class StructureUtil
{
    /** A random structure of the registry and where the nearest one lies; null when none is found (one of another dimension). */
    public static Pair<ResourceLocation, BlockPos> getRandomStructure(Level level, BlockPos pos)
    {
        // Only a ServerLevel can be searched; any other level gives null.
        if (!(level instanceof ServerLevel serverLevel)) return null;
        Registry<Structure> registry = level.m_5962_().m_175515_(Registry.f_235725_);
        // The structure is drawn with the level's own random source; an empty registry or a search
        // that finds nothing both end in null.
        Pair<BlockPos, Holder<Structure>> found = registry.m_213642_(level.m_213780_())
                .map(holder -> serverLevel.m_7726_().m_8481_().m_223037_(serverLevel, HolderSet.m_205809_(holder), pos, 100, false)).orElse(null);
        return found == null ? null : Pair.of(registry.m_7981_(found.getSecond().m_203334_()), found.getFirst());
    }
}
