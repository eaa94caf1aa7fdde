/*
 * Rewrites each block a template places according to static options, and records redstone-related
 * blocks by position. The options and the record are static and shared by every use of INSTANCE.
 * init must therefore run before each placement to set its options and clear the previous record,
 * and getRedstoneBlocks must be read before the next init.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import com.zalretix.minichad.utils.RandomUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Applies the options of the current placement to each block, and collects the redstone parts so
 * they can be set again with full updates once everything is placed.
 */
public class CustomStructureProcessor extends StructureProcessor {
    public static final StructureProcessor INSTANCE = new CustomStructureProcessor();
    static final StructureProcessorType<CustomStructureProcessor> TYPE = new StructureProcessorType<>() {};
    private static CustomStructureManager.StructureOptions options = CustomStructureManager.StructureOptions.defaultOptions();
    /**
     * Returned as is by getRedstoneBlocks, so callers see and can change this live map.
     */
    private static final Map<BlockPos, BlockState> redstoneBlocks = new HashMap<>();

    public static void init(CustomStructureManager.StructureOptions structureOptions) {
        options = structureOptions;
        redstoneBlocks.clear();
    }

    public static Map<BlockPos, BlockState> getRedstoneBlocks() {
        return redstoneBlocks;
    }

    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos pos, BlockPos pivot, StructureTemplate.StructureBlockInfo original, StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        BlockState state = current.f_74676_;
        // Replacement runs before the glass step, so a block replaced by glass can be recoloured
        // too; a null replaceBy turns matches into Blocks.f_50016_.
        if (options.replaceBlock && state.m_60734_() == options.toReplace) {
            state = (options.replaceBy == null ? Blocks.f_50016_ : options.replaceBy).m_49966_();
        }
        // Both flags are needed, and each glass block gets its own draw, so colours vary block by
        // block.
        if (options.replaceGlassBlocks && options.randomColorGlass && state.m_60734_() instanceof GlassBlock) {
            state = RandomUtil.randomGlass().m_49966_();
        }
        String path = ForgeRegistries.BLOCKS.getKey(state.m_60734_()).m_135815_();
        // Matched by substrings of the registry path, e.g. redstone_wire or oak_button; a later
        // entry at the same position overwrites an earlier one.
        if (path.contains("redstone") || path.contains("repeater") || path.contains("comparator") || path.contains("lever") || path.contains("button")) {
            redstoneBlocks.put(current.f_74675_, state);
        }
        // Keeps the position and f_74677_ of current, swapping only the state.
        return new StructureTemplate.StructureBlockInfo(current.f_74675_, state, current.f_74677_);
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return TYPE;
    }
}
