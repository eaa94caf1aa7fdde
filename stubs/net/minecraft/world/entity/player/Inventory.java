// Stand-in: Minecraft's player Inventory (36 slots, 4 armour, offhand).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.launch.HostOutput;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    public ItemStack m_36052_(int i) { return f_35975_.get(i); }

    public int m_36050_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    /** Adds the stack (shrinking it), filling matching stacks first; counts what was given. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        int before = stack.m_41613_();
        // Scans only the 36 main slots in order; Minecraft tries the held and offhand slots first.
        for (ItemStack s : f_35974_) {
            if (stack.m_41619_()) break;
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(n);
                stack.m_41774_(n);
            }
        }
        while (!stack.m_41619_()) {
            int slot = m_36050_();
            if (slot < 0) break;
            int n = Math.min(stack.m_41613_(), stack.m_41741_());
            f_35974_.set(slot, stack.m_41620_(n));
        }
        int given = before - stack.m_41613_();
        // Extra to Minecraft: one count per item actually added, e.g. 10 counts when 10 of 64 fit.
        for (int i = 0; i < given; i++) HostOutput.count("item " + item.id());
        return stack.m_41619_();
    }

    private NonNullList<ItemStack> list(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_; }
    private int index(int i) { return i < 36 ? i : i < 40 ? i - 36 : i - 40; }

    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int i) { return i < 0 || i >= 41 ? ItemStack.f_41583_ : list(i).get(index(i)); }
    @Override public void m_6836_(int i, ItemStack s) { if (i >= 0 && i < 41) list(i).set(index(i), s); }
    /**
     * Does nothing; Minecraft's inventory counts each change.
     */
    @Override public void m_6596_() { }
}
