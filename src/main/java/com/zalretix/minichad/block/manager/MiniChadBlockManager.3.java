package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.CuriosUtil;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Outcomes for breaking a MiniChad block. Each private method gets a BreakInfos and usually falls
 * back to doMiniChadBlockBreak when its outcome can't happen. Methods guarded by a mod check do
 * nothing at all, with no fallback, when that mod is absent.
 */
public class MiniChadBlockManager {

    private static void spawnTinyOPP(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();


        ItemStack item = ItemUtil.getItemByName("alexs_armoury:diamond_dagger");

        // The fallback runs only when the lookup returns that exact constant instance, since this
        // compares references.
        if (item == ItemStack.f_41583_) {
            doMiniChadBlockBreak(infos);
        } else {
            // Only the display name depends on the filter. The modifiers and enchantments below
            // are the same either way.
            if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
                ItemUtil.addColoredName(item, "Tiny OP'Sword", ChatFormatting.DARK_PURPLE);
            } else {
                ItemUtil.addColoredName(item, "Tiny O'PP", ChatFormatting.DARK_PURPLE);
            }

            AttributeModifier modifier = new AttributeModifier("Weapon modifier", 16D, AttributeModifier.Operation.ADDITION);
            item.m_41643_(Attributes.f_22281_, modifier, EquipmentSlot.MAINHAND);
            modifier = new AttributeModifier("Weapon modifier", 8D, AttributeModifier.Operation.ADDITION);
            item.m_41643_(Attributes.f_22283_, modifier, EquipmentSlot.MAINHAND);
            // Six enchantments, each at level 6.
            item.m_41663_(Enchantments.f_44977_, 6);
            item.m_41663_(Enchantments.f_44982_, 6);
            item.m_41663_(Enchantments.f_44979_, 6);
            item.m_41663_(Enchantments.f_44978_, 6);
            item.m_41663_(Enchantments.f_44983_, 6);
            item.m_41663_(Enchantments.f_44986_, 6);

            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            // Dropped half a block above the block centre.
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, item);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
            accessor.m_7967_(itemEntity);
        }
    }

    private static void spawnCocaineBear(BreakInfos infos) {
        if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
            doMiniChadBlockBreak(infos);
        } else {
            ServerLevelAccessor accessor = infos.getAccessor();
            BlockPos pos = infos.getPos();
            Player player = infos.getPlayer();

            if (Mods.isAlexsMobsLoaded()) {
                Vec3 newPos = PositionUtil.getBlockCenter(pos);
                Entity bear = EntityUtil.spawnEntity(accessor, "alexsmobs:grizzly_bear", "Cocaine Bear", newPos);
                // Both bears are spawned before either is checked. A missing main bear runs the
                // fallback and leaves any spawned baby unchanged.
                Entity babyBear = EntityUtil.spawnEntity(accessor, "alexsmobs:grizzly_bear", "Baby Bear", newPos);

                if (bear == null) {
                    doMiniChadBlockBreak(infos);
                } else {
                    if (bear instanceof Mob mob) {
                        EntityTag.setTag(bear, "minichad.should_float");

                        AttributeInstance moveSpeed = mob.m_21051_(Attributes.f_22279_);
                        if (moveSpeed != null) {
                            moveSpeed.m_22100_(0.8d);
                        }
                        AttributeInstance baseAttackDamage = mob.m_21051_(Attributes.f_22281_);
                        if (baseAttackDamage != null) {
                            baseAttackDamage.m_22100_(1D);
                        }
                        mob.m_6710_(player);
                        mob.m_21561_(true);
                        // Health is set to a tenth of the maximum, for example 3 for a maximum of
                        // 30.
                        mob.m_21153_(mob.m_21233_()/10);

                        // The baby is adjusted only when the main bear exists and is a Mob.
                        if (babyBear instanceof Mob baby) {
                            EntityTag.setTag(baby, "minichad.should_float");
                            baby.m_6863_(true);
                            baby.m_20340_(false);
                        }
                    }
                }
            }
        }
    }

    private static void spawnCentipede(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity centipede = EntityUtil.spawnEntity(accessor, "alexsmobs:centipede_head", infos.getName(), newPos);

            if (centipede == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(centipede, "minichad.should_float");
            }
        }
    }

    private static void spawnLandshark(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity shark;
            // 10% hammerhead shark, otherwise skelewag, both named "Landshark".
            if (RandomUtil.randomPercentages(10)) {
                shark = EntityUtil.spawnEntity(accessor, "alexsmobs:hammerhead_shark", "Landshark", newPos);
            } else {
                shark = EntityUtil.spawnEntity(accessor, "alexsmobs:skelewag", "Landshark", newPos);
            }

            if (shark == null) {
                doMiniChadBlockBreak(infos);
            } else {
                if (shark.m_20069_()) {
                    accessor.m_6018_().m_46597_(pos, Blocks.f_50440_.m_49966_());
                }
            }
        }
    }

    private static void spawnTheBills(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            // 10 to 15 bison, inclusive.
            int amount = RandomUtil.randomBetweenIncluding(10, 15);

            for (int i = 0; i < amount; i++) {
                // Spawn points are offset randomly on x and z around the block but keep its y, so
                // bison may land inside terrain or in the air.
                Vec3 newPos = new Vec3(pos.m_123341_() + RandomUtil.randomBetween(-10, 10), pos.m_123342_(), pos.m_123343_() + RandomUtil.randomBetween(-10, 10));
                Entity buffalo = EntityUtil.spawnEntity(accessor, "alexsmobs:bison", "Buffalo", newPos);
                if (buffalo == null) {
                    // The fallback is inside the loop, so every failed spawn runs it again.
                    // Several failures mean several ordinary breaks.
                    doMiniChadBlockBreak(infos);
                } else {
                    EntityTag.setTag(buffalo, "minichad.should_float");
                }
            }

            // The sound plays even if every spawn failed.
            accessor.m_6018_().m_5594_(null, pos, MiniChadRegistry.BILLS.get(), SoundSource.MASTER, 1.0F, 1.0F);
        }
    }

    private static void spawnSeabirds(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            // 20 to 30 seagulls, inclusive. Failed spawns each run the fallback, as in
            // spawnTheBills.
            int amount = RandomUtil.randomBetweenIncluding(20, 30);

            for (int i = 0; i < amount; i++) {
                Vec3 newPos = new Vec3(pos.m_123341_() + RandomUtil.randomBetween(-10, 10), pos.m_123342_(), pos.m_123343_() + RandomUtil.randomBetween(-10, 10));
                Entity seabird = EntityUtil.spawnEntity(accessor, "alexsmobs:seagull", "Seabird", newPos);
                if (seabird == null) {
                    doMiniChadBlockBreak(infos);
                } else {
                    EntityTag.setTag(seabird, "minichad.should_float");
                    EntityTag.setTag(seabird, "minichad.seabird");
                }
            }
        }
    }

    private static void spawnDwarf(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        if (Mods.isLoaded("mobz")) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity dwarf = EntityUtil.spawnEntity(accessor, "mobz:dwarf", name, newPos);

            if (dwarf == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(dwarf, "minichad.should_float");
            }
        }
    }

    private static void spawnCreeperTot(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        if (Mods.isLoaded("forcecraft")) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity creeper = EntityUtil.spawnEntity(accessor, "forcecraft:creeper_tot", name, newPos);

            if (creeper == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(creeper, "minichad.should_float");
                // Half of the tots also get the spawns_on_death tag.
                if (RandomUtil.randomPercentages(50)) {
                    EntityTag.setTag(creeper, "minichad.spawns_on_death");
                }
            }
        }
    }

    private static void spawnHoleToBedrock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();
        // The hole follows the player's position, not the broken block's.
        BlockPos pos = player.m_20097_();

        Vec3 vec3 = PositionUtil.getBlockCenter(pos);

        // The player is moved onto the centre of their block so they stand over the middle of the
        // 3x3 shaft.
        player.m_146884_(vec3);

        BlockState DEEPSLATE = Blocks.f_152550_.m_49966_();
        BlockState OBSIDIAN = Blocks.f_50033_.m_49966_();
        BlockState GLASS = Blocks.f_49991_.m_49966_();
        BlockState AIR = Blocks.f_50016_.m_49966_();

        int waterLevel = accessor.m_6018_().m_141937_() + 5;

        // Fill a 5x5 column with DEEPSLATE down to the water level
        for (int x = pos.m_123341_() - 2; x <= pos.m_123341_() + 2; x++) {
            for (int z = pos.m_123343_() - 2; z <= pos.m_123343_() + 2; z++) {
                for (int y = pos.m_123342_(); y >= waterLevel; y--) {
                    setBlockAndUpdate(new BlockPos(x, y, z), DEEPSLATE, accessor);
                }
            }
        }

        // Dig a 3x3 shaft of AIR under the player, with water at the bottom.
        for (int x = pos.m_123341_() - 1; x <= pos.m_123341_() + 1; x++) {
            for (int z = pos.m_123343_() - 1; z <= pos.m_123343_() + 1; z++) {
                for (int y = pos.m_123342_(); y >= waterLevel; y--) {
                    setBlockAndUpdate(new BlockPos(x, y, z), AIR, accessor);
                }

                // The air loop also cleared waterLevel, so water must be placed after it. If the
                // player is already below waterLevel, the air loop does nothing but the water is
                // still placed.
                setBlockAndUpdate(new BlockPos(x, waterLevel, z), Blocks.f_49990_.m_49966_(), accessor);
            }
        }
    }

    private static void spawnOMEGALeatherArmor(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        ItemStack item = new ItemStack(RandomUtil.randomFromList(new Item[]{Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_}));

        RandomUtil.setRandomOPEnchantsOn(item);
        ItemUtil.setArmorColor(item, RandomUtil.randomIntColor());
        // Square brackets are stripped from the name before the prefix, for example "[Leather
        // Cap]" becomes "OMEGA Leather Cap".
        String name = item.m_41611_().getString().replace("[", "").replace("]", "");
        item.m_41714_(Component.m_237113_("OMEGA " + name));

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, item);
        EntityTag.setTag(itemEntity, "minichad.should_float");
        itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        accessor.m_7967_(itemEntity);
    }

    private static void replaceInventoryWithSugar(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        // Outside the one dimension compared here, the ordinary break runs instead.
        if (accessor.m_6018_().m_46472_() != Level.f_46428_) {
            doMiniChadBlockBreak(infos);
        } else {

            Player player = infos.getPlayer();
            BlockPos pos = player.m_20183_();

            // Fewer than 12 non-empty main inventory stacks falls back to the ordinary break
            // instead of the sugar swap.
            if (player.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).count() < 12) {
                doMiniChadBlockBreak(infos);
            } else {
                // The chests sit at the same height offset of 5 that spawnHoleToBedrock uses for
                // its water level, straight under the player.
                BlockPos chestPos = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_141937_() + 5, pos.m_123343_());
                BlockState CHEST = Blocks.f_50087_.m_49966_();
                ItemStack SUGAR = new ItemStack(Items.f_42501_, 64);

                setBlockAndUpdate(chestPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.LEFT), accessor);
                setBlockAndUpdate(chestPos.m_122029_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), accessor);

                BlockEntity blockEntity1 = accessor.m_6018_().m_7702_(chestPos.m_122029_());
                if (blockEntity1 instanceof ChestBlockEntity chestBlockEntity) {
                    // The loop is bounded by the chest's size, not by the inventory. Chest slot i
                    // takes inventory slot i here and inventory slot i + 27 in the next loop, so
                    // the two chests together mirror one contiguous range of the inventory.
                    for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        if (!stack.m_41619_()) {
                            chestBlockEntity.m_6836_(i, stack);
                        }
                        // The slot is overwritten even when it held nothing, so every slot in the
                        // range ends up with sugar, not only the ones whose items were moved.
                        player.m_150109_().m_6836_(i, SUGAR.m_41777_());
                    }
                }

                BlockEntity blockEntity2 = accessor.m_6018_().m_7702_(chestPos);
                if (blockEntity2 instanceof ChestBlockEntity chestBlockEntity) {
                    for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i+27);
                        if (!stack.m_41619_()) {
                            chestBlockEntity.m_6836_(i, stack);
                        }
                        player.m_150109_().m_6836_(i+27, SUGAR.m_41777_());
                    }
                }

                if (Mods.isCuriosLoaded() && CuriosUtil.playerHasCuriosItems(player)) {
                    // This overload returns a position, and the third chest's block entity is
                    // looked up there rather than at the requested position.
                    BlockPos thirdPos = setBlockAndUpdate(chestPos.m_122024_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor, true);

                    BlockEntity blockEntity = accessor.m_6018_().m_7702_(thirdPos);
                    if (blockEntity instanceof ChestBlockEntity chestBlockEntity) {
                        CuriosUtil.putCuriosItemsInChest(player, chestBlockEntity);
                    }
                }

                MiniChad.PLAYER_MESSAGE.title(player, "§6Sugar Rush!");
                MiniChad.PLAYER_MESSAGE.sendMessage(player, "Dig down to get your items back!", ChatFormatting.RED);

                LogHelper.debug("Inventory chest at: " + chestPos);

                // Remove water within 32 blocks around the chests
                AABB area = new AABB(chestPos).m_82400_(32.0D);
                // This scans every position in the box, so the cost grows with its volume. Growing
                // a one-block box by 32 on each side gives 65 blocks per axis, about 274,625
                // positions.
                BlockUtil.getAllBlocksInAABB(area).forEach(blockPos -> {
                    if (accessor.m_6018_().m_8055_(blockPos).m_60819_().m_205070_(FluidTags.f_13132_)) {
                        accessor.m_6018_().m_46597_(blockPos, Blocks.f_50016_.m_49966_());
                    }
                });
            }
        }
    }

    private static void spawnPhoenix(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();

        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // A block is placed at the broken position, and the bird is placed at the neighbouring
        // position offset from it.
        setBlockAndUpdate(pos, Blocks.f_50131_.m_49966_(), accessor);

        Parrot phoenix = new Parrot(EntityType.f_20508_, level);

        Vec3 newPos = PositionUtil.getBlockCenter(pos.m_7494_());
        phoenix.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;

        phoenix.m_5616_(Mth.m_14118_(180F, yHeadRot));
        phoenix.m_5618_(Mth.m_14118_(180F, yBodyRot));
        phoenix.m_146922_(Mth.m_14118_(180F, yRot));
        phoenix.m_21567_(yYaw);
        phoenix.m_6593_(Component.m_237113_("Phoenix"));
        phoenix.m_20340_(true);

        EntityTag.setTag(phoenix, "minichad.should_float");
        EntityTag.setTag(phoenix, "minichad.phoenix");

        // The spawn setup runs before the bird is added to the level. The two calls after adding
        // operate on the live entity.
        phoenix.m_6518_(accessor, level.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);

        level.m_7967_(phoenix);
        phoenix.m_29448_(0);
        phoenix.m_21839_(true);
        level.m_5594_(null, player.m_20183_(), MiniChadRegistry.PHOENIX.get(), SoundSource.MASTER, 1F, 1F);
    }

    private static void enchantArmorWithCurseOfBinding(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();

        // A one-element array because the lambda cannot assign a local.
        int[] count = { 0 };
        player.m_150109_().f_35975_.forEach(itemStack -> {
            // Armor stacks other than that constant instance get level 1 binding and are counted.
            // With none counted, the ordinary break runs instead.
            if (itemStack != ItemStack.f_41583_) {
                itemStack.m_41663_(Enchantments.f_44975_, 1);
                count[0]++;
            }
        });

        if (count[0] == 0) {
            doMiniChadBlockBreak(infos);
        } else {
            MiniChad.PLAYER_MESSAGE.title(player, "§cCurse Of Binding!");
        }
    }

    private static void spawnBadWoodTools(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        ItemStack sword = new ItemStack(Items.f_42420_, 1);
        RandomUtil.setRandomEnchantsOn(sword, 1);
        ItemStack pickaxe = new ItemStack(Items.f_42422_, 1);
        RandomUtil.setRandomEnchantsOn(pickaxe, 1);
        ItemStack shovel = new ItemStack(Items.f_42421_, 1);
        RandomUtil.setRandomEnchantsOn(shovel, 1);
        ItemStack axe = new ItemStack(Items.f_42423_, 1);
        RandomUtil.setRandomEnchantsOn(axe, 1);

        // Each tool's value is set one below what m_41776_ returns for that stack.
        sword.m_41721_(sword.m_41776_() - 1);
        pickaxe.m_41721_(pickaxe.m_41776_() - 1);
        shovel.m_41721_(shovel.m_41776_() - 1);
        axe.m_41721_(axe.m_41776_() - 1);

        // These drop at the block's integer corner coordinates, unlike the other items, which use
        // the block centre.
        ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sword);
        ItemEntity pickaxeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pickaxe);
        ItemEntity shovelEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), shovel);
        ItemEntity axeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), axe);

        swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        pickaxeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        shovelEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        axeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());

        // Tagged before being added to the level, as the other spawns do.
        EntityTag.setTag(List.of(swordEntity, pickaxeEntity, shovelEntity, axeEntity), "minichad.should_float");

        accessor.m_7967_(swordEntity);
        accessor.m_7967_(pickaxeEntity);
        accessor.m_7967_(shovelEntity);
        accessor.m_7967_(axeEntity);
    }

    private static void spawnHayBale(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        BlockPos newPos = pos;

        // Between 1 and 3 layers, each drawn against a shrinking cap. A base of 5 with 3 layers
        // gives caps of 5, 4 and 3 bales.
        int height = RandomUtil.randomBetweenIncluding(1, 3);
        int[] counts = new int[height];

        int base = RandomUtil.randomBetweenIncluding(2, 5);
        for (int i = 0; i < height; i++) {
            counts[i] = RandomUtil.randomBetweenIncluding(1, base);
            base--;
        }

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < counts[i]; j++) {
                // Offsets add up, so the bales wander in a random walk from the broken block
                // instead of scattering around it independently.
                newPos = newPos.m_7918_(RandomUtil.randomBetweenIncluding(-1, 1), 0, RandomUtil.randomBetweenIncluding(-1, 1));
                // The two neighbouring positions get a bale only when their state check passes,
                // while the bale position itself is always overwritten.
                if (accessor.m_6018_().m_8055_(newPos.m_7495_()).m_60795_()) {
                    setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50335_.m_49966_(), accessor);
                }
                if (accessor.m_6018_().m_8055_(newPos.m_6625_(2)).m_60795_()) {
                    setBlockAndUpdate(newPos.m_6625_(2), Blocks.f_50335_.m_49966_(), accessor);
                }
                setBlockAndUpdate(newPos, Blocks.f_50335_.m_49966_(), accessor);
            }

            // Each layer starts from where the previous layer's walk ended, shifted once.
            newPos = newPos.m_7494_();
        }
    }

}
