/*
 * Covers the small helpers in RandomUtil, ItemUtil, BlockUtil, ContainerUtil and CuriosUtil,
 * mostly at their edges: bounds, exclusions, unknown ids, full containers, and whether stacks are
 * copied or passed through. Tests build a fresh ServerPlayer on a new MinecraftServer, or a chest
 * at BlockPos.f_121853_, as they need them. Entity lookups reuse PositionUtilTest.LEVEL. Identity
 * checks with assertSame and assertNotSame tell a helper that hands back its argument or a shared
 * constant from one that returns a copy.
 */
package com.zalretix.minichad.utils;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class UtilsTest {
    static ServerPlayer player() {
        // A new server for each call keeps one test's player inventory and curios slots out of
        // another's.
        MinecraftServer server = new MinecraftServer("test");
        return new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), "p"));
    }

    static ChestBlockEntity chest() {
        return new ChestBlockEntity(BlockPos.f_121853_, Blocks.f_50087_.m_49966_());
    }

    @Test
    void randomBetweenExcludesItsUpperBound() {
        // 500 draws from (0, 3) must all stay below 3, and (4, 5) can only give 4.
        for (int i = 0; i < 500; i++) assertTrue(RandomUtil.randomBetween(0, 3) < 3);
        assertEquals(4, RandomUtil.randomBetween(4, 5));
        // Excluding 0 and 2 from 0..2 leaves only 1. When every candidate is excluded (0 and 1 out
        // of 0..1), -1 comes back.
        assertEquals(1, RandomUtil.randomBetween(0, 3, List.of(0, 2)));
        assertEquals(-1, RandomUtil.randomBetween(0, 2, List.of(0, 1)));
    }

    @Test
    void randomBetweenIncludingReachesBothBounds() {
        boolean low = false, high = false;
        // 500 draws from (0, 1) must hit both 0 and 1, so the upper bound is reachable here.
        for (int i = 0; i < 500; i++) { int r = RandomUtil.randomBetweenIncluding(0, 1); low |= r == 0; high |= r == 1; }
        assertTrue(low && high);
    }

    @Test
    void unknownIdsGiveTheEmptyStackItselfAirOrNull() {
        // An unknown item id gives the shared ItemStack.f_41583_ constant itself, an unknown block
        // id gives Blocks.f_50016_, and an unknown entity id gives null.
        assertSame(ItemStack.f_41583_, ItemUtil.getItemByName("nomod:nothing"));
        assertSame(Items.f_42383_, ItemUtil.getItemByName("minecraft:iron_sword").m_41720_());
        assertSame(Blocks.f_50016_, BlockUtil.getBlockByName("nomod:nothing"));
        assertNull(EntityUtil.getEntity(PositionUtilTest.LEVEL, "nomod:nothing"));
    }

    @Test
    void stoneEquivalentOrTheSameStack() {
        // A stack of another item comes back as a new stack of Items.f_42425_, while a stack
        // already of that item is returned as the same object.
        assertSame(Items.f_42425_, ItemUtil.stoneEquivalent(new ItemStack(Items.f_42383_)).m_41720_());
        ItemStack stone = new ItemStack(Items.f_42425_);
        assertSame(stone, ItemUtil.stoneEquivalent(stone));
    }

    @Test
    void addCompoundTagMergesACopy() {
        CompoundTag display = new CompoundTag();
        display.m_128365_("display", new CompoundTag());
        // Both stacks receive the same display tag. If addCompoundTag stored it without copying,
        // setting a's armor color would also show up in b's tag and in display itself.
        ItemStack a = new ItemStack(Items.f_42407_), b = new ItemStack(Items.f_42408_);
        ItemUtil.addCompoundTag(a, display);
        ItemUtil.addCompoundTag(b, display);
        ItemUtil.setArmorColor(a, 5);
        assertFalse(b.m_41783_().m_128469_("display").m_128441_("color"));
        assertFalse(display.m_128469_("display").m_128441_("color"));
    }

    @Test
    void containersGetCopiesAndReportLeftovers() {
        ChestBlockEntity chest = chest();
        ItemStack loot = new ItemStack(Items.f_42383_);
        // Adding the one loot stack must leave an empty leftover. Since no slot then holds the
        // original object, the chest must have received a copy.
        assertTrue(ContainerUtil.addItemStacksInRandomEmptySlot(chest, List.of(loot)).m_41619_());
        for (int i = 0; i < chest.m_6643_(); i++) assertNotSame(loot, chest.m_8020_(i));
        // Once fillContainerWith (with true) has filled the chest, an extra stack finds no empty
        // slot and is handed back as the same object.
        ContainerUtil.fillContainerWith(chest, new ItemStack(Items.f_42425_), true);
        ItemStack extra = new ItemStack(Items.f_42425_);
        assertSame(extra, ContainerUtil.addItemStackInRandomEmptySlot(chest, extra));
    }

    @Test
    void inventorySearchesGiveTheEmptyStackItselfOrFalseWhenNothingFits() {
        ServerPlayer player = player();
        // A fresh player has no Items.f_42424_, so the search yields the shared empty constant.
        // After every slot in f_35974_ is replaced with Items.f_42383_ stacks, adding another item
        // must give false, and a search for f_42383_ must find a stack.
        assertSame(ItemStack.f_41583_, ItemUtil.playerHasItemInInventory(player, Items.f_42424_));
        player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42383_));
        assertFalse(RandomUtil.addItemToRandomInventorySlot(player, new ItemStack(Items.f_42425_)));
        assertSame(Items.f_42383_, ItemUtil.playerHasItemInInventory(player, Items.f_42383_).m_41720_());
    }

    @Test
    void boxesOfPositionsHaveTheRightSize() {
        BlockPos c = new BlockPos(3, 64, -7);
        // The box around c must list 27 positions, a 3 by 3 by 3 cube.
        assertEquals(27, BlockUtil.getAllBlocksInAABB(new AABB(c).m_82400_(1)).size());
        // With centre c and radius 2, only offsets whose squares sum to at most 4 are kept. That
        // is 1 centre, 6 at 1, 12 at 2, 8 at 3 and 6 at 4, giving 33 in all.
        List<BlockPos> ball = BlockUtil.getAllBlocksInAABB(new AABB(c).m_82400_(2), c, 2);
        assertEquals(33, ball.size());
        assertTrue(ball.contains(c));
        for (BlockPos p : ball) assertTrue(p.m_123331_(c) <= 4);
    }

    @Test
    void unbreakableBlocksAreNotReplaced() {
        assertFalse(BlockUtil.canReplace(Blocks.f_50752_.m_49966_()));
        assertTrue(BlockUtil.canReplace(Blocks.f_50069_.m_49966_()));
    }

    @Test
    void curiosItemsMoveToTheChest() {
        ServerPlayer player = player();
        assertFalse(CuriosUtil.playerHasCuriosItems(player));
        // The ring is put into slot 2 of the equipped curios handler directly.
        // putCuriosItemsInChest must then empty the slots and place that same stack object in the
        // chest; unlike ContainerUtil above, it does not copy the stack.
        IItemHandlerModifiable slots = CuriosApi.getCuriosHelper().getEquippedCurios(player).resolve().orElseThrow();
        ItemStack ring = new ItemStack(Items.f_42383_);
        slots.setStackInSlot(2, ring);
        assertTrue(CuriosUtil.playerHasCuriosItems(player));
        ChestBlockEntity chest = chest();
        CuriosUtil.putCuriosItemsInChest(player, chest);
        assertFalse(CuriosUtil.playerHasCuriosItems(player));
        boolean found = false;
        for (int i = 0; i < chest.m_6643_(); i++) found |= chest.m_8020_(i) == ring;
        assertTrue(found);
    }
}
