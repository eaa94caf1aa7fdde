// Stand-in: net.minecraft.world.level.block.entity.BaseContainerBlockEntity (a block entity holding a NonNullList of item stacks).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    /** Called before the items are read or changed (loot tables unpack here). */
    protected void beforeAccess() {}

    @Override public int m_6643_() { return m_7086_().size(); }

    @Override
    public ItemStack m_8020_(int slot) {
        beforeAccess();
        return m_7086_().get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        beforeAccess();
        // No cap to the max stack size here, unlike the game, which trims an oversized stack
        // before marking the change.
        m_7086_().set(slot, stack);
        m_6596_();
    }

    @Override
    public void m_6596_() {}

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        NonNullList<ItemStack> items = m_7086_();
        items.replaceAll(s -> ItemStack.f_41583_);
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            int slot = t.m_128445_("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(t));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        NonNullList<ItemStack> items = m_7086_();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128344_("Slot", (byte) i);
            items.get(i).m_41739_(t);
            list.add(t);
        }
        tag.m_128365_("Items", list);
    }
}
