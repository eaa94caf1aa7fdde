// Stand-in: Minecraft's structure processor type (no codecs here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public interface StructureProcessorType<P extends StructureProcessor> {
}
