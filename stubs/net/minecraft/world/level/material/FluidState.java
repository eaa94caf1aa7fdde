// Stand-in: net.minecraft.world.level.material.FluidState (the fluid in a block).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid m_76152_() { return fluid; }
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    public boolean m_205070_(TagKey<Fluid> tag) {
        // Membership is a match of the tag's path against the fluid name here, not Minecraft's tag
        // contents.
        return !m_76178_() && tag.f_203868_().m_135815_().equals(fluid.name());
    }
}
