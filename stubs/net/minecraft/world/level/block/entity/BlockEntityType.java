// Stand-in: net.minecraft.world.level.block.entity.BlockEntityType (with its Builder; vanilla types register themselves).
package net.minecraft.world.level.block.entity;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = reg("chest", ChestBlockEntity::new, Blocks.f_50087_, Blocks.f_50325_);
    public static final BlockEntityType<DispenserBlockEntity> DISPENSER = reg("dispenser", DispenserBlockEntity::new, Blocks.f_50061_);
    public static final BlockEntityType<DropperBlockEntity> DROPPER = reg("dropper", DropperBlockEntity::new, Blocks.f_50286_);
    public static final BlockEntityType<HopperBlockEntity> HOPPER = reg("hopper", HopperBlockEntity::new, Blocks.f_50332_);
    public static final BlockEntityType<SignBlockEntity> SIGN = reg("sign", SignBlockEntity::new, Blocks.f_50095_, Blocks.f_50158_);

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    /**
     * Drops dataType, which the game keeps for data fixing.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Object dataType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    private static <T extends BlockEntity> BlockEntityType<T> reg(String id, BlockEntitySupplier<T> factory, Block... blocks) {
        BlockEntityType<T> type = Builder.m_155273_(factory, blocks).m_58966_(null);
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    @Nullable
    public static ResourceLocation m_58954_(BlockEntityType<?> type) { return ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Set.of throws if a block is passed twice, where the game's builder drops the
            // duplicate.
            return new Builder<>(factory, Set.of(blocks));
        }

        public BlockEntityType<T> m_58966_(@Nullable Object dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
    }
}
