package com.zalretix.minichad.world.level.levelgen.structure;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * A template with the origin offset from the requested position, in unrotated coordinates.
 */
public record CustomStructure(StructureTemplate structureTemplate, Vec3i offset) {
}
