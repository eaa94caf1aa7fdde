package com.zalretix.minichad.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ContainerUtil
{
    /** Puts the stack in a random empty slot; returns what is left: EMPTY when it fitted, else the stack. */
    public static ItemStack addItemStackInRandomEmptySlot(Container container, ItemStack stack)
    {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        List<Integer> empty = emptySlots(container);
        if (empty.isEmpty()) return stack;
        container.m_6836_((Integer) RandomUtil.randomFromList(empty), stack);
        container.m_6596_();
        return ItemStack.f_41583_;
    }

    /**
     * Puts a copy of each stack in a random empty slot when there are empty slots for all of them;
     * else puts none and returns the first stack that has items, so the caller can drop them all.
     */
    public static ItemStack addItemStacksInRandomEmptySlot(Container container, List<ItemStack> stacks)
    {
        List<ItemStack> toAdd = stacks.stream().filter(stack -> !stack.m_41619_()).toList();
        if (emptySlots(container).size() < toAdd.size()) return toAdd.get(0);
        for (ItemStack stack : toAdd)
            addItemStackInRandomEmptySlot(container, stack.m_41777_());
        return ItemStack.f_41583_;
    }

    private static List<Integer> emptySlots(Container container)
    {
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++)
            if (container.m_8020_(i).m_41619_()) empty.add(i);
        return empty;
    }

    /** Puts a copy of the stack in every empty slot, or in every slot when replace is true. */
    public static void fillContainerWith(Container container, ItemStack stack, boolean replace)
    {
        for (int i = 0; i < container.m_6643_(); i++)
            if (replace || container.m_8020_(i).m_41619_()) container.m_6836_(i, stack.m_41777_());
        container.m_6596_();
    }

    public static void fillContainerWithRandomOf(Container container, TagKey<Item> tag, boolean replace)
    {
        fillContainerWithRandomOf(container, item -> new ItemStack(item).m_204117_(tag), replace);
    }

    /** Puts a stack of a random registered item that passes the filter in every empty slot (every slot when replace). */
    public static void fillContainerWithRandomOf(Container container, Predicate<Item> filter, boolean replace)
    {
        List<Item> items = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item != Items.f_41852_ && filter.test(item)).toList();
        if (items.isEmpty()) return;
        for (int i = 0; i < container.m_6643_(); i++)
        {
            if (replace || container.m_8020_(i).m_41619_())
            {
                ItemStack stack = new ItemStack((Item) RandomUtil.randomFromList(items));
                stack.m_41764_(RandomUtil.randomBetweenIncluding(1, stack.m_41741_()));
                container.m_6836_(i, stack);
            }
        }
        container.m_6596_();
    }

    /** Sets the loot table with a random seed, then puts the stacks in random empty slots. */
    public static void setLootTableAndAddItems(RandomizableContainerBlockEntity container, ResourceLocation lootTable, ItemStack... stacks)
    {
        container.m_59626_(lootTable, RandomUtil.nextLong());
        for (ItemStack stack : stacks)
            addItemStackInRandomEmptySlot(container, stack);
    }
}
