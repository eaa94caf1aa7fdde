// Stand-in: Minecraft's BlockPlaceContext (only named by Block.getStateForPlacement; nothing places blocks as an item).
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
