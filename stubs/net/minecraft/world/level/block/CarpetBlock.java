// Stand-in: net.minecraft.world.level.block.CarpetBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CarpetBlock extends Block {
    public CarpetBlock(BlockBehaviour.Properties p) { super(p); }
}
