// Stand-in: net.minecraft.world.level.levelgen.structure.Structure: only the dimension it belongs to (none is generated).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record Structure(ResourceKey<Level> dimension) {}
