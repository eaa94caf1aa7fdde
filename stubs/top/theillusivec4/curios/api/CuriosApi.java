// Stand-in: the Curios API (curios mod): each living entity gets 8 curio slots, kept here.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class CuriosApi {
    public static final int SLOTS = 8;
    private static final Map<LivingEntity, IItemHandlerModifiable> EQUIPPED = new WeakHashMap<>();
    /**
     * Every living entity gets 8 slots here; Curios sizes slots by type and gives entities without
     * its inventory an empty optional.
     */
    private static final ICuriosHelper HELPER = entity -> LazyOptional.of(() -> EQUIPPED.computeIfAbsent(entity, e -> new Slots()));

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    private static final class Slots implements IItemHandlerModifiable {
        private final ItemStack[] stacks = new ItemStack[SLOTS];

        Slots() {
            Arrays.fill(stacks, ItemStack.f_41583_);
        }

        @Override
        public int getSlots() {
            return stacks.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stacks[slot];
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }
    }
}
