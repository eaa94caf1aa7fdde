/*
 * Wraps the template, placement settings and origin of one placement. The box and centre are
 * computed from them on demand, rotation and mirror come straight from the settings, and undoing
 * is handed to SavedStructure.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * What a placed structure took: its template, settings, origin and the blocks it replaced. EMPTY
 * stands for a failed placement.
 */
public class CustomStructureSettings {
    /**
     * Every field is null, so the methods below, which dereference them, are only for instances
     * built with real values.
     */
    public static final CustomStructureSettings EMPTY = new CustomStructureSettings(null, null, null, null);

    private final CustomStructure structure;
    private final StructurePlaceSettings placeSettings;
    private final BlockPos origin;
    private final SavedStructure savedStructure;

    public CustomStructureSettings(CustomStructure structure, StructurePlaceSettings placeSettings, BlockPos origin, SavedStructure savedStructure) {
        this.structure = structure;
        this.placeSettings = placeSettings;
        this.origin = origin;
        this.savedStructure = savedStructure;
    }

    public AABB boundingBox() {
        // Recomputed from the template, settings and origin on each call, so center() repeats that
        // work.
        return AABB.m_82321_(structure.structureTemplate().m_74633_(placeSettings, origin));
    }

    public Vec3 center() {
        return boundingBox().m_82399_();
    }

    public Pair<Rotation, Mirror> getRotationAndMirror() {
        return Pair.of(placeSettings.m_74404_(), placeSettings.m_74401_());
    }

    public void revertStructure() {
        // Delegates entirely to the SavedStructure; this object keeps no flag saying whether it
        // already ran.
        savedStructure.revert();
    }
}
