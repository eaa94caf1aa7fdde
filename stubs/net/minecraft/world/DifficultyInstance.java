// Stand-in: Minecraft's DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effective;

    public DifficultyInstance(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
        this.base = base;
        // Ignores the time and moon arguments, unlike Minecraft.
        this.effective = base == Difficulty.PEACEFUL ? 0 : base.m_19028_() * 0.75F + 0.75F;
    }

}
