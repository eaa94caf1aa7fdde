/*
 * Snapshots every position of a box when constructed, and revert writes that snapshot back into
 * the same level. Construction stores the state at each position and, for positions that hold a
 * block entity, a CompoundTag taken from it. revert writes all states back first, then loads each
 * saved tag into whatever block entity is found at its position at that moment. Both maps are
 * HashMaps, so the order in which positions are restored is unspecified.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import com.zalretix.minichad.utils.BlockUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * The blocks and block entities of a box before a structure is placed in it, so they can be put back.
 */
public class SavedStructure {
    private final Level level;
    /**
     * Holds one entry per position in the box, including positions where nothing is placed, so
     * revert covers the whole box.
     */
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    /**
     * Holds only positions that had a block entity at capture time; its key set is a subset of the
     * keys of states.
     */
    private final Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();

    public SavedStructure(Level level, BoundingBox box) {
        this.level = level;
        for (BlockPos pos : BlockUtil.getAllBlocksInBoundingBox(box)) {
            BlockPos immutable = pos.m_7949_();
            states.put(immutable, level.m_8055_(immutable));
            BlockEntity blockEntity = level.m_7702_(immutable);
            if (blockEntity != null) blockEntities.put(immutable, blockEntity.m_187480_());
        }
    }

    public void revert() {
        // Restoring states comes first so that a block entity exists again at each saved position
        // before its tag is loaded below.
        states.forEach((pos, state) -> level.m_7731_(pos, state, 2));
        // A position whose restored state yields no block entity is skipped, so its saved tag is
        // simply not used.
        blockEntities.forEach((pos, tag) -> {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) blockEntity.m_142466_(tag);
        });
    }
}
