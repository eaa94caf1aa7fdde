/*
 * Gives items to a player, dropping what is left over, and scans the inventory for a sword.
 */
package com.zalretix.minichad.utils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryUtil
{
    /** Gives the stack; what does not fit is dropped at the player. */
    public static void addItemToInventory(Player player, ItemStack stack)
    {
        // The drop is skipped when the stack is empty after the add, so a fully stored stack is
        // not dropped as well.
        if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_())
            player.m_36176_(stack, false);
    }

    public static boolean hasASword(Player player)
    {
        // Returns true at the first slot whose item passes RandomUtil.isSword.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (RandomUtil.isSword(player.m_150109_().m_8020_(i).m_41720_())) return true;
        return false;
    }
}
