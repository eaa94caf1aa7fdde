// Stand-in: net.minecraft.world.level.block.LiquidBlock (water and lava source blocks).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, BlockBehaviour.Properties p) {
        super(p);
        this.fluid = fluid;
    }

    /**
     * Always a source fluid, where the game picks the fluid from the block's level.
     */
    @Override public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
}
