package com.zalretix.minichad.utils;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class StructureUtil
{
    /** A random structure of the level's dimension and where the nearest one lies; null when there is none. */
    public static Pair<ResourceLocation, BlockPos> getRandomStructure(Level level, BlockPos pos)
    {
        return level instanceof ServerLevel serverLevel ? serverLevel.locateRandomStructure(pos) : null;
    }
}
