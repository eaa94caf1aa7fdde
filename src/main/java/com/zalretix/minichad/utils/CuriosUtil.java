package com.zalretix.minichad.utils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.CuriosApi;

/** Reads and empties the Curios slots; call only when Curios is loaded. */
public class CuriosUtil
{
    public static boolean playerHasCuriosItems(Player player)
    {
        return CuriosApi.getCuriosHelper().getEquippedCurios(player).map(CuriosUtil::hasItems).orElse(false);
    }

    /** Moves every Curios item into the chest; an item stays in its slot when the chest is full. */
    public static void putCuriosItemsInChest(Player player, ChestBlockEntity chest)
    {
        CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(handler -> {
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_() && ContainerUtil.addItemStackInRandomEmptySlot(chest, stack).m_41619_())
                    handler.setStackInSlot(i, ItemStack.f_41583_);
            }
        });
    }

    private static boolean hasItems(IItemHandlerModifiable handler)
    {
        for (int i = 0; i < handler.getSlots(); i++)
            if (!handler.getStackInSlot(i).m_41619_()) return true;
        return false;
    }
}
