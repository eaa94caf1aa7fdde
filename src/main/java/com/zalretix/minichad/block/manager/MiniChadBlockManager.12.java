package com.zalretix.minichad.block.manager;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.capabilities.PlayerScaleCapabilityProvider;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.event.interaction.InteractionHandler;
import com.zalretix.minichad.event.interaction.InteractionType;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;
import com.zalretix.minichad.world.level.levelgen.structure.StructureBuilder;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * These are break effects, each reading its context from BreakInfos. Several fall back to
 * doMiniChadBlockBreak when their precondition does not hold.
 */
public class MiniChadBlockManager {

    private static void spawnAscendingStairs(BreakInfos infos) {
        // This effect runs only in Level.f_46428_ or Level.f_46430_. Any other level falls back to
        // the default break.
        if (infos.getAccessor().m_6018_().m_46472_() == Level.f_46428_ || infos.getAccessor().m_6018_().m_46472_() == Level.f_46430_) {
            ServerLevelAccessor accessor = infos.getAccessor();
            BlockPos pos = infos.getPos();
            Player player = infos.getPlayer();

            BlockPos newPos = pos;
            Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_());
            List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
            // Each step moves one block sideways and one up. The loop stops once the block above
            // the next step would reach m_151558_, so newPos ends one step past the last stair
            // placed.
            while (newPos.m_7494_().m_123342_() < accessor.m_6018_().m_151558_()) {
                structure.add(Pair.of(newPos, Blocks.f_50086_.m_49966_().rotate(accessor, newPos, rotation)));
                // Up to three blocks above each step are queued as f_50016_. This only happens
                // where m_60795_ is false, so existing blocks of that kind are not rewritten.
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(1)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(1), Blocks.f_50016_.m_49966_()));
                }
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(2)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(2), Blocks.f_50016_.m_49966_()));
                }
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(3)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(3), Blocks.f_50016_.m_49966_()));
                }
                switch (rotation) {
                    case CLOCKWISE_180 -> newPos = newPos.m_122019_().m_7494_();
                    case CLOCKWISE_90 -> newPos = newPos.m_122029_().m_7494_();
                    case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122024_().m_7494_();
                    default -> newPos = newPos.m_122012_().m_7494_();
                }
            }

            // The stairs are only queued here and built over time. The f_50705_ block and the
            // chest below are set at once, so they can appear before the stairs reach them.
            StructureBuilder.addStructureToBuild(player, structure);
            StructureBuilder.startBuilding();

            setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50705_.m_49966_(), accessor);

            // The chest is rotated the opposite way to the stairs: it uses m_6350_ directly, while
            // the stairs use m_6350_().m_122424_().
            setBlockAndUpdate(newPos, Blocks.f_50087_.m_49966_().rotate(accessor,  newPos, PositionUtil.getOppositeToDirection(player.m_6350_())), accessor);
            if (accessor.m_6018_().m_7702_(newPos) instanceof ChestBlockEntity chestEntity) {
                ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
            }

            MiniChad.PLAYER_MESSAGE.title(player, "§6Stairway to Heaven!");
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnDescendingStairs(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // The chest sits one below m_151558_ above the broken block's x and z. The player is sent
        // one block above it once the queued stairs are done.
        BlockPos newPos = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 1, pos.m_123343_());
        // The stair rotation and the chest rotation are swapped compared with
        // spawnAscendingStairs. The side moves in the switches are mirrored as well, so
        // CLOCKWISE_180 steps with m_122012_ here but with m_122019_ when ascending.
        Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_());

        BlockPos tpPos = newPos.m_7494_();

        setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50705_.m_49966_(), accessor);
        setBlockAndUpdate(newPos, Blocks.f_50087_.m_49966_().rotate(accessor,  newPos, PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_())), accessor);
        if (accessor.m_6018_().m_7702_(newPos) instanceof ChestBlockEntity chestEntity) {
            BlockPos chestPos = newPos;

            // Any click on the chest spawns a CustomPrimedTnt at the chest centre with a fuse of
            // 40.
            InteractionHandler.addInteraction(player, chestPos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, (interaction) -> {
                CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), player.f_19853_);
                Vec3 tntPos = PositionUtil.getBlockCenter(chestPos);
                tnt.m_6034_(tntPos.f_82479_, tntPos.f_82480_, tntPos.f_82481_);
                tnt.setFuse(40);
                accessor.m_7967_(tnt);
            });

            ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
        }

        // The first stair is one step to the side of and one below the chest. Stairs continue
        // while the block under the next step passes m_60795_.
        switch (rotation) {
            case CLOCKWISE_180 -> newPos = newPos.m_122012_().m_7495_();
            case CLOCKWISE_90 -> newPos = newPos.m_122029_().m_7495_();
            case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122024_().m_7495_();
            default -> newPos = newPos.m_122019_().m_7495_();
        }

        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        while(accessor.m_6018_().m_8055_(newPos.m_7495_()).m_60795_()) {
            structure.add(Pair.of(newPos, Blocks.f_50086_.m_49966_().rotate(accessor,  newPos, rotation)));
            switch (rotation) {
                case CLOCKWISE_180 -> newPos = newPos.m_122012_().m_7495_();
                case CLOCKWISE_90 -> newPos = newPos.m_122029_().m_7495_();
                case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122024_().m_7495_();
                default -> newPos = newPos.m_122019_().m_7495_();
            }
        }
        MiniChad.PLAYER_MESSAGE.title(player, "§4Stairway from Heaven...");

        StructureBuilder.addStructureToBuild(player, structure);
        StructureBuilder.startBuilding();
        StructureBuilder.tpPlayerWhenDone(tpPos);
    }

    private static void spawnNetherStarOrDragonEgg(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Each of the two drops has an even chance. It spawns half a block above the block centre
        // with an upward push of 0.25 and carries the float tag.
        if (RandomUtil.randomPercentages(50)) {
            ItemStack netherStar = new ItemStack(Items.f_42686_);
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, netherStar);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
        } else {
            ItemStack dragonEgg = new ItemStack(Blocks.f_50260_);
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, dragonEgg);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
        }
    }

    private static void spawnRandomEXP(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // There are 350 to 600 orbs, each worth 1 to 15, for a total of 350 to 9000.
        int amount = RandomUtil.randomBetweenIncluding(350, 600);
        for (int i = 0; i < amount; i++) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ExperienceOrb orb = new ExperienceOrb(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, RandomUtil.randomBetweenIncluding(1, 15));
            orb.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
            accessor.m_7967_(orb);
        }
    }

    private static void convertFoodToGoldenApple(BreakInfos infos) {
        Player player = infos.getPlayer();

        int amount = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack item = player.m_150109_().f_35974_.get(i);
            int count = item.m_41613_();
            // Every slot passing m_41472_ becomes f_42436_ with the same count. Slots already
            // holding f_42437_ are left as they are. amount counts converted slots, not items.
            if (item.m_41720_().m_41472_() && item.m_41720_() != Items.f_42437_) {
                player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42436_, count));
                amount++;
            }
        }

        // If no slot was converted, a stack of 16 is handed out instead.
        if (amount <= 0) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42436_, 16));
        }

        MiniChad.PLAYER_MESSAGE.title(player, "§6You are now golden!");
    }

    private static void convertFoodToEnchantedGoldenApple(BreakInfos infos) {
        Player player = infos.getPlayer();

        int amount = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack item = player.m_150109_().f_35974_.get(i);
            int count = item.m_41613_();
            // Unlike convertFoodToGoldenApple, there is no exclusion here, so stacks of f_42437_
            // are rewritten to themselves.
            if (item.m_41720_().m_41472_()) {
                player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42437_, count));
                amount++;
            }
        }

        if (amount <= 0) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42437_, 16));
        }

        MiniChad.PLAYER_MESSAGE.title(player, "§6You are now GOLDEN!");
    }

    private static void spawnAncientDebris(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // There are 6 to 12 separate item entities of one item each, rather than one stack.
        int amount = RandomUtil.randomBetweenIncluding(6, 12);
        for (int i = 0; i < amount; i++) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemStack ancientDebris = new ItemStack(Items.f_42792_);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, ancientDebris);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
        }
    }

    private static void spawnDiamondBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        BlockState diamond = Blocks.f_50090_.m_49966_();
        setBlockAndUpdate(pos, diamond, accessor, true);
    }

    private static void spawnRandomEntity(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        // Candidates must pass m_20654_. They must not be one of the three listed types, the mod's
        // own MINI_CHAD type, or tagged as bosses. Their key must not contain "fishingvalley" in
        // any letter case.
        List<EntityType<?>> entityTypes = ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(entityType1 -> entityType1.m_20654_()
                && entityType1 != EntityType.f_20565_
                && entityType1 != EntityType.f_20496_
                && entityType1 != EntityType.f_20532_
                && entityType1 != MiniChadRegistry.MINI_CHAD.get()
                && !entityType1.m_204039_(Tags.EntityTypes.BOSSES)
                && !entityType1.m_142225_().toString().toLowerCase().contains("fishingvalley")).toList();
        EntityType<?> entityType = RandomUtil.randomFromList(entityTypes);
        Entity entity = entityType.m_20615_(accessor.m_6018_());
        // Types are redrawn until the instance is a Mob. Rejected instances are created but never
        // added to the level.
        while(!(entity instanceof Mob)) {
            entityType = RandomUtil.randomFromList(entityTypes);
            entity = entityType.m_20615_(accessor.m_6018_());
        }
        if (entity instanceof Mob mob) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            mob.m_146884_(newPos);
            mob.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            mob.m_6593_(Component.m_237113_(name));
            mob.m_20340_(true);
            accessor.m_7967_(mob);
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void revengeOfTheDolphins(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        BlockPos oceanPos = PositionUtil.getClosestOceanPos(accessor.m_6018_(), pos);

        // Besides the level check, oceanPos is compared to pos by reference. Only the very object
        // passed in counts as no ocean found.
        if (accessor.m_6018_().m_46472_() == Level.f_46428_ && oceanPos != pos) {
            player.m_8127_();
            player.m_6021_(oceanPos.m_123341_(), oceanPos.m_123342_(), oceanPos.m_123343_());

            int amount = RandomUtil.randomBetweenIncluding(10, 20);
            for (int i = 0; i < amount; i++) {
                Dolphin dolphin = new Dolphin(EntityType.f_20559_, accessor.m_6018_());
                // Spawn spots are searched within 5 blocks of the player's position after the
                // teleport.
                BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), player.m_20183_(), 5);
                // The dolphin goes to the block corner of pos2, not its centre as in the other
                // spawns.
                dolphin.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
                dolphin.m_6518_(accessor, accessor.m_6436_(player.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                dolphin.m_6593_(Component.m_237113_(getRandomWhitelistName()));
                dolphin.m_20340_(true);
                dolphin.m_6710_(player);
                dolphin.m_21561_(true);
                EntityTag.setTag(dolphin, "minichad.revenge");
                accessor.m_7967_(dolphin);
            }
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void growPlayer(BreakInfos infos) {
        Player player = infos.getPlayer();

        // The title below is shown even when the player lacks the scale capability.
        player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(playerScale -> {
            _lambda$growPlayer$18(player, playerScale);
        });

        MiniChad.PLAYER_MESSAGE.title(player, "§3You are now a giant!");
    }

    private static void shrinkPlayer(BreakInfos infos) {
        Player player = infos.getPlayer();

        // The title below is shown even when the player lacks the scale capability.
        player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(playerScale -> {
            _lambda$shrinkPlayer$19(player, playerScale);
        });

        MiniChad.PLAYER_MESSAGE.title(player, "§4You are so small!");
    }

    private static void spawnBedrockBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();

        BlockState state = Blocks.f_50752_.m_49966_();
        BlockState sign = Blocks.f_50095_.m_49966_();

        setBlockAndUpdate(pos, state, accessor, true);

        BlockPos signPos = pos.m_7494_();
        // The rotation property takes 16 steps and is floor((180 + m_146908_) * 16 / 360 + 0.5) &
        // 15. At 0 this is floor(8.5) = 8. At -90 it is floor(4.5) = 4. At 170 it is floor(16.06)
        // = 16, and & 15 wraps that to 0.
        BlockPos finalSignPos = setBlockAndUpdate(signPos, sign.m_61124_(StandingSignBlock.f_56987_, Mth.m_14107_((180 + player.m_146908_()) * 16 / 360 + 0.5D) & 15), accessor, true);
        // Later steps use the position returned by setBlockAndUpdate, not signPos. Any click on
        // the sign is cancelled, so it cannot be edited or broken through this handler.
        InteractionHandler.addInteraction(player, finalSignPos, Blocks.f_50095_, InteractionType.ANY_CLICK_BLOCK, false, interaction -> interaction.setCancelled(true));
        if (accessor.m_6018_().m_7702_(finalSignPos) instanceof SignBlockEntity signEntity) {
            signEntity.m_59739_(DyeColor.GREEN);
            signEntity.m_59732_(1, Component.m_237113_(name).m_130940_(ChatFormatting.WHITE));
            signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.WHITE));
            signEntity.m_155722_(true);
        }
    }

    private static void spawnBedrockTrap(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        accessor.m_6018_();
        Player player = infos.getPlayer();

        BlockPos pos = player.m_20183_();
        BlockPos position = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 7, pos.m_123343_());

        // The structure goes 7 below m_151558_ over the player's x and z, facing m_20154_. EMPTY
        // means placement failed, and the default break runs instead.
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "bedrock_trap", position, player.m_20154_());

        if (settings != CustomStructureSettings.EMPTY) {
            MiniChad.PLAYER_MESSAGE.title(player, "§3New Home!");
            Vec3 newPosition = settings.center();
            player.m_8127_();
            player.m_6021_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);
            // The sound is played three times at once, each with its own pitch between 0.8 and
            // 1.2.
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            int amount = RandomUtil.randomBetweenIncluding(5, 10);
            for (int i = 0; i < amount; i++) {
                Slime slime = new Slime(EntityType.f_20526_, accessor.m_6018_());
                slime.m_146884_(newPosition);
                slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                slime.m_6593_(Component.m_237113_(getRandomWhitelistName()));
                slime.m_20340_(true);
                slime.m_7839_(1, true);
                // The base value of attribute f_22276_ is forced to 1.0 on each slime when that
                // attribute exists.
                AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
                if (HEALTH != null) {
                    HEALTH.m_22100_(1.0D);
                }
                accessor.m_7967_(slime);
            }

            // pos was read before the teleport, so this tag stores where the player stood, not the
            // trap centre. The two numbers are passed as given.
            EntityTag.setTag(player, "minichad.slime_bedrock_trap", 601L, 600L, pos);
        } else {
            doMiniChadBlockBreak(infos);
        }
    }
}
