// Stand-in: net.minecraft.world.level.storage.WorldData (the saved world's data; its level name).
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
