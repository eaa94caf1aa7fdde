/*
 * Builds and edits item stacks mostly through their NBT tag: lookup by registry id, display names
 * and lore, colours and potion effects. It also creates item entities from copies of stacks.
 * stoneEquivalent maps a vanilla tiered tool to its stone version, and playerHasItemInInventory
 * finds a matching stack. Failed lookups return the shared empty stack or the input unchanged,
 * never null.
 */
package com.zalretix.minichad.utils;

import com.google.gson.JsonObject;
import com.zalretix.minichad.LogHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;
import java.util.Locale;

public class ItemUtil
{
    /**
     * Vanilla tool ids are matched as tier + kind, for example iron + _pickaxe.
     */
    private static final String[] TOOL_KINDS = {"_sword", "_pickaxe", "_axe", "_shovel", "_hoe"};
    /**
     * Stone is not a tier here, so a stone tool finds no match and is returned as it is.
     */
    private static final String[] TIERS = {"wooden", "golden", "iron", "diamond", "netherite"};

    /** A stack of the registered item with that id; ItemStack.f_41583_ itself when unknown. */
    public static ItemStack getItemByName(String id)
    {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        // An unparsable id and an unregistered id both give the shared empty constant rather than
        // a new stack.
        if (key == null || !ForgeRegistries.ITEMS.containsKey(key)) return ItemStack.f_41583_;
        return new ItemStack(ForgeRegistries.ITEMS.getValue(key));
    }

    public static void addName(ItemStack stack, String name)
    {
        stack.m_41714_(Component.m_237113_(name));
    }

    public static void addColoredName(ItemStack stack, String name, ChatFormatting color)
    {
        stack.m_41714_(Component.m_237113_(name).m_130940_(color));
    }

    public static void addLoreAndName(ItemStack stack, String name, ChatFormatting nameColor, ChatFormatting loreColor, String lore)
    {
        addColoredName(stack, name, nameColor);
        // Lore lines are stored as JSON text, so each line is an object with the text and the
        // lower-cased colour name. For example, DARK_PURPLE becomes "dark_purple".
        JsonObject line = new JsonObject();
        line.addProperty("text", lore);
        line.addProperty("color", loreColor.name().toLowerCase(Locale.ROOT));
        ListTag list = new ListTag();
        list.add(StringTag.m_129297_(line.toString()));
        // Writes a one-line list under Lore inside the display compound, next to the name set
        // above.
        stack.m_41698_("display").m_128365_("Lore", list);
    }

    /** Merges a copy of the tag into the stack's tag. */
    public static void addCompoundTag(ItemStack stack, CompoundTag tag)
    {
        stack.m_41784_().m_128391_(tag.m_6426_());
    }

    /** Merges the SNBT compound (potion colour, display name, lore...) into the stack's tag. */
    public static void addPotionEffect(ItemStack stack, String snbt)
    {
        try
        {
            // Parsing finishes before the merge, so a parse error is logged and leaves the stack's
            // tag as it was.
            stack.m_41784_().m_128391_(TagParser.m_129359_(snbt));
        }
        catch (Exception e)
        {
            LogHelper.error("Invalid item data " + snbt + ": " + e.getMessage());
        }
    }

    public static void setPotionColor(ItemStack stack, int color)
    {
        stack.m_41784_().m_128405_("CustomPotionColor", color);
    }

    public static void setArmorColor(ItemStack stack, int color)
    {
        stack.m_41698_("display").m_128405_("color", color);
    }

    /** Appends a custom effect to the potion. */
    public static void addSplashEffect(ItemStack stack, MobEffect effect, int ticks)
    {
        PotionUtils.m_43552_(stack, List.of(new MobEffectInstance(effect, ticks)));
    }

    public static ItemEntity makeItemEntityFor(Level level, Item item, BlockPos pos)
    {
        return makeItemEntityFor(level, new ItemStack(item), pos);
    }

    /** An item entity with a copy of the stack at the centre of pos, not added to the level. */
    public static ItemEntity makeItemEntityFor(Level level, ItemStack stack, BlockPos pos)
    {
        // Adding 0.5 on each axis centres the entity in the block. The copy keeps the caller's
        // stack separate from the entity's.
        return new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack.m_41777_());
    }

    public static void spawnItem(Level level, double x, double y, double z, ItemStack stack)
    {
        // Unlike makeItemEntityFor, this adds the entity to the level and hands it the stack
        // itself, not a copy.
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    /** The stone tool of the same kind (keeping name and enchantments), or the same stack instance when there is none. */
    public static ItemStack stoneEquivalent(ItemStack stack)
    {
        ResourceLocation id = stack.m_41619_() ? null : ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Only the minecraft namespace is mapped, so modded tools with matching paths come back
        // unchanged.
        if (id == null || !id.m_135827_().equals("minecraft")) return stack;
        for (String kind : TOOL_KINDS)
        {
            for (String tier : TIERS)
            {
                // For example, minecraft:diamond_axe matches tier diamond and kind _axe, which
                // gives minecraft:stone_axe.
                if (!id.m_135815_().equals(tier + kind)) continue;
                ResourceLocation stoneId = new ResourceLocation("minecraft", "stone" + kind);
                if (!ForgeRegistries.ITEMS.containsKey(stoneId)) return stack;
                ItemStack stone = new ItemStack(ForgeRegistries.ITEMS.getValue(stoneId));
                if (stack.m_41783_() != null)
                {
                    CompoundTag tag = stack.m_41783_().m_6426_();
                    // Damage is dropped from the copied tag so the wear does not carry over, while
                    // the rest of the tag, such as the name and enchantments, does.
                    tag.m_128473_("Damage");
                    stone.m_41751_(tag);
                }
                return stone;
            }
        }
        return stack;
    }

    /** The first stack of the player's inventory holding one of the items, or ItemStack.f_41583_ itself. */
    public static ItemStack playerHasItemInInventory(Player player, Item... items)
    {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
        {
            ItemStack stack = player.m_150109_().m_8020_(i);
            for (Item item : items)
                if (!stack.m_41619_() && stack.m_41720_() == item) return stack;
        }
        return ItemStack.f_41583_;
    }
}
