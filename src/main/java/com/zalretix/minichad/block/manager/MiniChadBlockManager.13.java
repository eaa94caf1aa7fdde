package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.event.interaction.InteractionHandler;
import com.zalretix.minichad.event.interaction.InteractionType;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageJourneyMap;
import com.zalretix.minichad.message.MessageLoadingScreen;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.CuriosUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;

/**
 * Each handler takes the break details and, when its outcome cannot happen here, falls back to
 * doMiniChadBlockBreak so the break still does something.
 */
public class MiniChadBlockManager {

    private static void spawnBedrockMaze(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Taken before any teleport, so the exit sends the player back to where they stood when
        // the block broke, one block higher.
        BlockPos ogPos = player.m_20183_();

        if (player instanceof ServerPlayer) {
            MiniChad.sendMSGToClient(new MessageJourneyMap(1), (ServerPlayer) player);
        }

        // The maze goes at the broken block's x and z, with y set 4 above the value from
        // m_141937_, not at the broken block's height.
        int y = accessor.m_6018_().m_141937_() + 4;
        BlockPos newPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
        String mazeName = RandomUtil.randomBool() ? "bedrock_maze" : "bedrock_maze2";

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), mazeName, newPos, player.m_20154_(), CustomStructureManager.StructureOptions.defaultOptions()
                .processAirBlocks(true)
                .replaceBlock(Blocks.f_50752_,
                        RandomUtil.randomPercentages(30.0)
                                ? Blocks.f_50752_
                                : RandomUtil.getRandomUnbreakableGlazedTerracotta()));

        // EMPTY means no structure was placed. The ordinary break runs instead, so the player is
        // never moved or tagged for a maze that does not exist.
        if (settings != CustomStructureSettings.EMPTY) {
            if (player instanceof ServerPlayer) {
                try {
                    if (!player.m_7500_() && !player.m_5833_()) { // only store the items of players who are neither creative nor spectator
                        // spawn a double chest to store the player's items
                        BlockState CHEST = Blocks.f_50087_.m_49966_();
                        BlockPos firstPos = MiniChadBlockManager.setBlockAndUpdate(pos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.LEFT), accessor, true);
                        BlockPos secondPos = MiniChadBlockManager.setBlockAndUpdate(firstPos.m_122029_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), accessor, true);

                        // setBlockAndUpdate with true returns where the block actually went, which
                        // may differ from the requested spot. If the second chest is not exactly
                        // the m_122029_ neighbour of the first, both are reset to SINGLE so
                        // neither is left as half of a double chest with no partner.
                        if (!secondPos.equals(firstPos.m_122029_())) {
                            MiniChadBlockManager.setBlockAndUpdate(firstPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor); // chests not side by side, use single chests
                            MiniChadBlockManager.setBlockAndUpdate(secondPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor); // chests not side by side, use single chests
                        }

                        // Slots 0 up to the chest size go into the chest at secondPos, and slots
                        // from 27 on go into the one at firstPos. With 27 slots per chest, that is
                        // player slots 0-26 and 27-53. Each slot is emptied right after its stack
                        // is placed, so no item ends up in both places.
                        BlockEntity blockEntity = accessor.m_6018_().m_7702_(secondPos);

                        if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move items while keeping inventory
                            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                                ItemStack stack = player.m_150109_().m_8020_(i);
                                if (!stack.m_41619_()) {
                                    chestBlockEntity.m_6836_(i, stack);
                                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                                }
                            }
                        }

                        blockEntity = accessor.m_6018_().m_7702_(firstPos);
                        if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move items while keeping inventory
                            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                                ItemStack stack = player.m_150109_().m_8020_(i + 27);
                                if (!stack.m_41619_()) {
                                    chestBlockEntity.m_6836_(i, stack);
                                    player.m_150109_().m_6836_(i + 27, ItemStack.f_41583_);
                                }
                            }
                        }

                        // Curios
                        if (Mods.isCuriosLoaded()) {
                            if (CuriosUtil.playerHasCuriosItems(player)) {
                                // Curios items get their own single chest next to pos, placed only
                                // when the player has any, so no empty chest is left behind.
                                BlockPos thirdPos = MiniChadBlockManager.setBlockAndUpdate(pos.m_122024_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor, true);
                                blockEntity = accessor.m_6018_().m_7702_(thirdPos);

                                if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move curios items while keeping inventory
                                    CuriosUtil.putCuriosItemsInChest(player, chestBlockEntity);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error("Error while setting up bedrock maze" + e.getMessage());
                }

                EntityTag.setTag(player, "minichad.in_maze");

                // Every chest inside the placed structure's bounding box is filled and becomes an
                // exit. Clicking any one of them removes the tag, returns the player, reverts the
                // structure and shows the end title.
                BlockUtil.getAllBlocksInAABB(settings.boundingBox()).stream()
                        .filter(blockPos -> accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof ChestBlock)
                        .forEach(blockPos -> {
                    BlockEntity blockEntity = accessor.m_6018_().m_7702_(blockPos);
                    if (blockEntity instanceof ChestBlockEntity chestBlockEntity) {
                        ContainerUtil.fillContainerWith(chestBlockEntity, new ItemStack(Items.f_42110_), true);
                        LogHelper.debug("Found chest at: " + blockPos);

                        accessor.m_6018_().m_46597_(blockPos, chestBlockEntity.m_58900_());
                        // Each exit is registered for this player only. The reverse order inside
                        // the callback (return the player, then revert) keeps the player from
                        // being inside the maze blocks while they are removed.
                        InteractionHandler.addInteraction(player, blockPos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, interaction -> {
                            MiniChad.sendMSGToClient(new MessageLoadingScreen(0), (ServerPlayer) player);
                            EntityTag.removeTag(player, "minichad.in_maze");
                            player.f_19853_.m_46473_().m_6180_("bedrock_maze_end");

                            player.m_6021_(ogPos.m_123341_(), ogPos.m_123342_() + 1, ogPos.m_123343_());
                            if (player instanceof ServerPlayer) {
                                MiniChad.sendMSGToClient(new MessageJourneyMap(1), (ServerPlayer) player);
                            }

                            player.f_19853_.m_46473_().m_7238_();
                            player.f_19853_.m_46473_().m_6180_("bedrock_maze_end2");
                            settings.revertStructure();
                            player.f_19853_.m_46473_().m_7238_();
                            MiniChad.sendMSGToClient(new MessageLoadingScreen(1), (ServerPlayer) player);

                            MiniChad.PLAYER_MESSAGE.title(player, "§3Well Played!");
                        });
                    }
                });

                accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.MASTER, 1.0F, 1.0F);

                Vec3 center = settings.center();
                player.m_8127_();
                // Lands the player one block below the structure's reported centre.
                player.m_6021_(center.f_82479_, center.f_82480_ - 1, center.f_82481_);
                MiniChad.PLAYER_MESSAGE.title(player, "§3Good Luck!");
            }
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }
    private static void spawnBitcoin(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(),
                "btc",
                pos,
                player.m_20154_(),
                CustomStructureManager.StructureOptions.defaultOptions().forceNoMirror(true));

        if (settings != CustomStructureSettings.EMPTY) {

            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.MASTER, 1.0F, 1.0F);
            BlockUtil.getAllBlocksInAABB(settings.boundingBox()).stream()
                    .filter(blockPos -> accessor.m_6018_().m_8055_(blockPos).m_60734_() == Blocks.f_50074_)
                    .forEach(blockPos -> {
                        // Any matching block in the structure reverts the whole structure, and the
                        // click on it is cancelled.
                        InteractionHandler.addInteraction(player, blockPos, Blocks.f_50074_, InteractionType.ANY_CLICK_BLOCK, interaction -> {
                            interaction.setCancelled(true);
                            settings.revertStructure();
                        });
                    });
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }
    private static void spawnFakeEmeraldBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        setBlockAndUpdate(pos, MiniChadRegistry.FAKE_EMERALD_BLOCK.get().m_49966_(), accessor, true);
    }
    private static void spawnAnvilsFromTheSky(BreakInfos infos) {
        // Only runs in the Level.f_46428_ dimension; elsewhere the ordinary break is used.
        if (infos.getAccessor().m_6018_().m_46472_() != Level.f_46428_) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Offsets 0 to 9 above pos are cleared first, so the block set at offset 10 has an open
        // column down to the break spot.
        for (int i = 0; i < 10; i++) {
            setBlockAndUpdate(pos.m_6630_(i), Blocks.f_50016_.m_49966_(), accessor);
        }

        setBlockAndUpdate(pos.m_6630_(10), Blocks.f_50324_.m_49966_(), accessor);
        EntityTag.setTag(player, "minichad.anvils_from_sky", 300L, 16L);
        MiniChad.PLAYER_MESSAGE.title(player, Component.m_237115_("minichad.message.run_forest")
                .m_130940_(ChatFormatting.DARK_AQUA));
    }
    private static void shuffleInventory(BreakInfos infos) {
        Player player = infos.getPlayer();

        // With fewer than 12 non-empty stacks the shuffle would barely show, so the ordinary break
        // runs instead.
        if (player.m_150109_().f_35974_.stream().filter(itemStack -> !itemStack.m_41619_()).count() < 12) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        // Stacks are collected before the list is cleared; the list is then the only holder of the
        // items. Any stack that finds no random slot is dropped so nothing is lost.
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : player.m_150109_().f_35974_) {
            if (!item.m_41619_()) {
                items.add(item);
            }
        }
        player.m_150109_().f_35974_.clear(); // Remove all items from the inventory

        for (ItemStack item : items) {
            if (!RandomUtil.addItemToRandomInventorySlot(player, item)) {
                player.m_36176_(item, false);
            }
        }

        // Armour is reversed top to bottom. Index 3 goes to FEET and index 0 to HEAD, while 2 and
        // 1 trade places between LEGS and CHEST.
        ItemStack head = player.m_150109_().f_35975_.get(3);
        ItemStack chest = player.m_150109_().f_35975_.get(2);
        ItemStack legs = player.m_150109_().f_35975_.get(1);
        ItemStack feet = player.m_150109_().f_35975_.get(0);

        player.m_150109_().f_35975_.clear();

        if (head != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.FEET, head);
        }

        if (chest != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.LEGS, chest);
        }

        if (legs != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.CHEST, legs);
        }

        if (feet != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.HEAD, feet);
        }

        MiniChad.PLAYER_MESSAGE.title(player, Component.m_237115_("minichad.message.shuffle_inventory")
                .m_130940_(ChatFormatting.DARK_AQUA));
    }
    private static void enchantRandomItem(BreakInfos infos) {
        Player player = infos.getPlayer();

        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : player.m_150109_().f_35974_) {
            if (!item.m_41619_()) {
                items.add(item);
            }
        }

        if (items.isEmpty()) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        // Both bounds are included, so any index from 0 to size - 1 can be picked.
        ItemStack item = items.get(RandomUtil.randomBetweenIncluding(0, items.size() - 1));
        if (!item.m_41619_()) {
            RandomUtil.forceRandomEnchantOn(item);
            MiniChad.PLAYER_MESSAGE.sendMessage(player, Component.m_237115_("minichad.message.random_enchant")
                    .m_130940_(ChatFormatting.DARK_AQUA));
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }
    private static void spawnPoorMansBeacon(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "fake_beacon", pos, player.m_20154_());
        if (settings != CustomStructureSettings.EMPTY) {
            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1.0F, 1.0F);
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }
    private static void spawnTrollGlass(BreakInfos infos) {
        Player player = infos.getPlayer();

        ItemStack glass = new ItemStack(Items.f_42184_);
        // A blank name with both tooltip lists emptied leaves the glass with no visible label.
        glass.m_41714_(Component.m_237113_(""));
        glass.m_41651_(player, TooltipFlag.Default.NORMAL).clear();
        glass.m_41651_(player, TooltipFlag.Default.ADVANCED).clear();

        // Slots below 9 are never picked. Each retry excludes every slot already tried. The loop
        // ends on an empty slot, on -1 (no candidate left), or after as many tries as the list has
        // slots.
        int slot = RandomUtil.randomBetween(9, player.m_150109_().f_35974_.size());
        List<Integer> excludes = new ArrayList<>();
        excludes.add(slot);
        int count = 0;

        while (slot != -1 && !player.m_150109_().f_35974_.get(slot).m_41619_() && count < player.m_150109_().f_35974_.size()) {
            slot = RandomUtil.randomBetween(9, player.m_150109_().f_35974_.size(), excludes);
            excludes.add(slot);
            count++;
        }

        // Glass is placed only on a real slot that is either empty or was reached before the try
        // limit. Otherwise the ordinary break runs.
        if (slot != -1 && (count < player.m_150109_().f_35974_.size() || player.m_150109_().f_35974_.get(slot).m_41619_())) {
            player.m_150109_().f_35974_.set(slot, glass);

            MiniChad.PLAYER_MESSAGE.title(player, Component.m_237113_("You feel a bit heavier...")
                    .m_130940_(ChatFormatting.DARK_AQUA));
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }
    private static void spawnBeeSwarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();

        // Draws 15 to 20 bees, both included, each with a random name. About 12% of them are
        // pointed at the breaking player.
        int amount = RandomUtil.randomBetweenIncluding(15,20);
        for (int i = 0; i < amount; i++) {
            Bee bee = new Bee(EntityType.f_20550_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos, 5);
            bee.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            bee.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            bee.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            bee.m_20340_(true);
            if (RandomUtil.randomPercentages(12.0)) {
                bee.m_6925_(player.m_20148_());
                bee.m_6710_(player);
                bee.m_7870_(6000);
            }
            accessor.m_7967_(bee);
        }

        // Spawn one last bee carrying the given name
        Bee bee = new Bee(EntityType.f_20550_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos, 5);
        bee.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        bee.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        bee.m_6593_(Component.m_237113_(name));
        bee.m_20340_(true);
        accessor.m_7967_(bee);
    }
    private static void spawnDroopyBalls(BreakInfos infos) {
        // With the family-friendly filter on for this player, the ordinary break runs instead.
        if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        int amount = RandomUtil.randomBetweenIncluding(54,108);
        for (int i = 0; i < amount; i++) {
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            Vec3 newPos = PositionUtil.getBlockCenter(pos2);
            ItemStack droopyBalls = new ItemStack(Items.f_151079_);
            droopyBalls.m_41714_(Component.m_237113_("Droopy Balls").m_130940_(ChatFormatting.LIGHT_PURPLE));
            // The index is written only when m_41783_ returns a tag. It gives every stack a
            // distinct "number", from 0 to amount - 1, so no two carry identical data.
            if (droopyBalls.m_41783_() != null) {
                droopyBalls.m_41783_().m_128405_("number", i);
            }

            // Each item starts 1 to 5 blocks above the centre of a random spot within 5 blocks of
            // pos.
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_ , newPos.f_82480_ + RandomUtil.randomBetween(1, 5), newPos.f_82481_, droopyBalls);
            itemEntity.m_20334_(0.0D,0.33D,0.0D);
            accessor.m_7967_(itemEntity);
        }
    }
    private static void spawnRandomItem(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        Vec3 newPos = PositionUtil.getBlockCenter(pos);

        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_ , newPos.f_82480_ + 0.5, newPos.f_82481_,
                new ItemStack(RandomUtil.randomItem()));

        // Aims the item at the player. The unit vector from item to player is scaled to 0.33, then
        // 0.33 is added upward. A player level with the item along +x gives (0.33, 0.33, 0).
        Vec3 delta = player.m_20182_().m_82546_(itemEntity.m_20182_()).m_82541_().m_82490_(0.33);
        itemEntity.m_20256_(delta.m_82520_(0.0D, 0.33D, 0.0D));
        EntityTag.setTag(itemEntity, "minichad.should_float");
        accessor.m_7967_(itemEntity);

        MiniChad.PLAYER_MESSAGE.title(player, "§3Free random item!");
    }
    private static void spawnPrimedTNT(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Half the time, 15 to 20 random spots within 3 blocks get f_50227_ placed under them,
        // where the block there can be replaced. Spots may repeat, so fewer distinct blocks can
        // result.
        if (RandomUtil.randomPercentages(50.0)) {
            int amount = RandomUtil.randomBetweenIncluding(15, 20);

            for (int i = 0; i < amount; i++) {
                BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 3);
                if (BlockUtil.canReplace(accessor.m_6018_().m_8055_(pos2.m_7495_()))) {
                    setBlockAndUpdate(pos2.m_7495_(), Blocks.f_50227_.m_49966_(), accessor);
                }
            }
        }

        CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), accessor.m_6018_());
        EntityTag.setTag(tnt, "minichad.should_float");

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        tnt.m_146884_(newPos);
        // The tnt entity always spawns at the broken block's centre, whether or not the extra
        // blocks were placed.
        tnt.setFuse(20);
        accessor.m_7967_(tnt);
    }
    private static void spawnBatSwarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        int amount = RandomUtil.randomBetweenIncluding(15,20);
        for (int i = 0; i < amount; i++) {
            Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
            // Bats are spread around a point 2 blocks above pos, and one extra bat carrying the
            // given name follows the 15 to 20 random-named ones.
            BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos.m_6630_(2), 5);
            bat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            bat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            bat.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            bat.m_20340_(true);
            accessor.m_7967_(bat);
        }

        // Spawn one last bat carrying the given name
        Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos.m_6630_(2), 5);
        bat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        bat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        bat.m_6593_(Component.m_237113_(name));
        bat.m_20340_(true);
        accessor.m_7967_(bat);
    }
}
