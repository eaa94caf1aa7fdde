// Stand-in: net.minecraft.server.level.ServerChunkCache: only its chunk generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    public ChunkGenerator m_8481_() { return new ChunkGenerator(); }
}
