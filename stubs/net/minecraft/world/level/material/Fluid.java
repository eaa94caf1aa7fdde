// Stand-in: net.minecraft.world.level.material.Fluid (water, lava or none).
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState state = new FluidState(this);

    public Fluid(String name) { this.name = name; }

    public String name() { return name; }
    /**
     * A fixed state here; Minecraft builds it from the fluid's state definition.
     */
    public FluidState m_76145_() { return state; }
    @Override public String toString() { return "minecraft:" + name; }
}
