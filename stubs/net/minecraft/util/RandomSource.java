// Stand-in: Minecraft's RandomSource, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Simple(new Random()); }

    static RandomSource m_216335_(long seed) { return new Simple(new Random(seed)); }

    Random random();

    default int m_188503_(int bound) { return random().nextInt(bound); }

    default long m_188505_() { return random().nextLong(); }

    default float m_188501_() { return random().nextFloat(); }

    default double m_188500_() { return random().nextDouble(); }

    default double m_216328_(double center, double spread) { return center + spread * (m_188500_() - m_188500_()); }

    record Simple(Random random) implements RandomSource {}
}
