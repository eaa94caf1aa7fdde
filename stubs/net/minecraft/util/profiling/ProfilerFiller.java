// Stand-in: Minecraft's ProfilerFiller (a profiler that records nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller f_18245_ = new ProfilerFiller() {};

    default void m_6180_(String name) {}

    default void m_7238_() {}
}
