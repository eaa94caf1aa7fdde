// Stand-in: net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (a container filled from a loot table when first used).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable protected ResourceLocation f_59605_;
    protected long f_59606_;
    protected NonNullList<ItemStack> items;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override protected NonNullList<ItemStack> m_7086_() { return items; }
    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }

    public void m_59626_(@Nullable ResourceLocation lootTable, long seed) {
        f_59605_ = lootTable;
        f_59606_ = seed;
    }

    @Override protected void beforeAccess() { m_59640_(null); }

    /** Fills the container from its loot table, once. */
    public void m_59640_(@Nullable Player player) {
        if (f_59605_ == null || !(f_58857_ instanceof ServerLevel level)) return;
        LootTable table = level.m_7654_().m_129898_().m_79217_(f_59605_);
        f_59605_ = null;
        LootContext.Builder b = new LootContext.Builder(level)
                .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_)).m_78965_(f_59606_);
        // Adds only the player, where the game also applies the player's luck and fires the
        // loot-generation trigger.
        if (player != null) b.m_78984_(LootContextParams.f_81455_, player);
        table.m_79123_(this, b.m_78975_(LootContextParamSets.f_81411_));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Items were already read by super, even with a loot table present, where the game's chest
        // reads either the table or the items.
        if (tag.m_128425_("LootTable", 8)) {
            f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
            f_59606_ = tag.m_128454_("LootTableSeed");
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        if (f_59605_ != null) {
            tag.m_128359_("LootTable", f_59605_.toString());
            if (f_59606_ != 0L) tag.m_128356_("LootTableSeed", f_59606_);
            return;
        }
        super.m_183515_(tag);
    }
}
