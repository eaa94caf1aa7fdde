// Stand-in: net.minecraft.world.level.block.StainedGlassPaneBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No side-connection or waterlogged properties here, unlike the game's pane block.
 */
public class StainedGlassPaneBlock extends Block {
    public StainedGlassPaneBlock(BlockBehaviour.Properties p) { super(p); }
}
