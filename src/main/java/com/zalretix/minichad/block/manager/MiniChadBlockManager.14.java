package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.entity.GiantSilverfish;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.StructureBuilder;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds the effects run when a block is broken. Each reads the accessor, position, player and name
 * it needs from BreakInfos, and some fall back to doMiniChadBlockBreak when they have nothing to
 * do.
 */
public class MiniChadBlockManager {

    private static void spawnSilverfishSwarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        // Between 15 and 20 unnamed-by-caller silverfish, both ends included.
        int amount = RandomUtil.randomBetweenIncluding(15, 20);
        for (int i = 0; i < amount; i++) {
            //spawn tons of mini silverfish
            Silverfish silverfish = new Silverfish(EntityType.f_20523_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            silverfish.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            silverfish.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            silverfish.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            silverfish.m_20340_(true);
            // The block under each spawn position is replaced only when BlockUtil allows it.
            if (BlockUtil.canReplace(accessor.m_6018_().m_8055_(pos2.m_7495_()))) {
                setBlockAndUpdate(pos2.m_7495_(), Blocks.f_50227_.m_49966_(), accessor);
            }
            accessor.m_7967_(silverfish);
        }
        // One more always follows the swarm: a 25% chance of a normal silverfish, otherwise a
        // GiantSilverfish. Either way it carries the name from BreakInfos, so 16 to 21 mobs spawn
        // in total.
        if (RandomUtil.randomPercentages(25.0)) {
            //spawn one more named with the given name
            Silverfish silverfish = new Silverfish(EntityType.f_20523_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            silverfish.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            silverfish.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            silverfish.m_6593_(Component.m_237113_(name));
            silverfish.m_20340_(true);
            if (BlockUtil.canReplace(accessor.m_6018_().m_8055_(pos2.m_7495_()))) {
                setBlockAndUpdate(pos2.m_7495_(), Blocks.f_50227_.m_49966_(), accessor);
            }
            accessor.m_7967_(silverfish);
        } else {
            GiantSilverfish giantSilverfish = new GiantSilverfish(MiniChadRegistry.GIANT_SILVERFISH.get(), accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            giantSilverfish.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            giantSilverfish.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            giantSilverfish.m_6593_(Component.m_237113_(name));
            giantSilverfish.m_20340_(true);
            if (BlockUtil.canReplace(accessor.m_6018_().m_8055_(pos2.m_7495_()))) {
                setBlockAndUpdate(pos2.m_7495_(), Blocks.f_50227_.m_49966_(), accessor);
            }
            accessor.m_7967_(giantSilverfish);
        }
    }

    private static void spawnTheOldJoe(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        Villager villager = new Villager(EntityType.f_20492_, accessor.m_6018_(), VillagerType.f_35820_);
        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        villager.m_146884_(newPos);
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        villager.m_5616_(Mth.m_14118_(180f,yHeadRot));
        villager.m_5618_(Mth.m_14118_(180f, yBodyRot));
        villager.m_146922_(Mth.m_14118_(180f, yRot));
        // yYaw is passed as is, while the three angles above each go through the same call with
        // 180.
        villager.m_21567_(yYaw);
        villager.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        villager.m_6593_(Component.m_237113_("The old Joe"));
        villager.m_20340_(true);
        villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35590_));
        villager.m_35546_(250);
        villager.m_34375_(villager.m_7141_().m_35561_(5));
        // The tag string marks this villager for code that looks it up by tag. Changing it breaks
        // that lookup.
        EntityTag.setTag(villager, "minichad.old_joe");
        AttributeInstance speed = villager.m_21051_(Attributes.f_22279_);
        // The speed is only set when the attribute is present. Otherwise the villager keeps its
        // default.
        if (speed != null)
            speed.m_22100_(0.1);
        accessor.m_7967_(villager);
        // This runs after the villager has been placed, turned and added, because the villager
        // itself is passed in to pick where the block goes.
        BlockPos pos1 = PositionUtil.getPlaceablePosInDirection(accessor.m_6018_(), pos, villager, 5, 6);
        setBlockAndUpdate(pos1, Blocks.f_50715_.m_49966_(), accessor, true);
    }

    private static void spawnMiniMagmas(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        // Between 15 and 20, both ends included, plus the one named cube after the loop.
        int amount = RandomUtil.randomBetweenIncluding(15, 20);
        for (int i = 0; i < amount; i++) {
            //spawn tons of mini magmas

            MagmaCube slime = new MagmaCube(EntityType.f_20468_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            slime.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            slime.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            slime.m_20340_(true);
            slime.m_7839_(1, true);
            accessor.m_7967_(slime);
            // For these cubes the attribute is set after adding to the level, while in
            // spawnMiniSlimes it is set before.
            AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
            if (HEALTH != null)
                HEALTH.m_22100_(1d);
        }
        //spawn one more named with the given name
        MagmaCube slime = new MagmaCube(EntityType.f_20468_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
        slime.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        slime.m_6593_(Component.m_237113_(name));
        slime.m_20340_(true);
        // Only the named cube gets this extra call.
        slime.m_21153_(1f);
        slime.m_7839_(1, true);
        accessor.m_7967_(slime);
        AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
        if (HEALTH != null)
            HEALTH.m_22100_(1d);

    }

    private static void turnWorldIntoWool(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        BlockUtil.getAllBlocksInAABB(new AABB(pos).m_82400_(64), pos, 64).forEach(blockPos -> {
            // Positions where this call returns non-null are skipped entirely and never added to
            // the structure.
            if (accessor.m_6018_().m_7702_(blockPos) != null) {
            } else {
                if (!accessor.m_6018_().m_8055_(blockPos).m_60795_() && BlockUtil.canReplace(accessor.m_6018_().m_8055_(blockPos))) {
                    structure.add(Pair.of(blockPos, RandomUtil.randomWool().m_49966_()));
                }
                // These checks are not exclusive with the one above, so a single position can be
                // added more than once.
                if (accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof GlassBlock) {
                    structure.add(Pair.of(blockPos, RandomUtil.randomGlass().m_49966_()));
                }
                if (accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof StainedGlassPaneBlock) {
                    structure.add(Pair.of(blockPos, RandomUtil.randomStainedGlass().m_49966_()));
                }
            }
        });
        // An empty list means nothing in range qualified. The plain block break then runs instead
        // of an empty build.
        if (!structure.isEmpty()) {
            MiniChad.PLAYER_MESSAGE.title(player, "§3Coloring the world!");
            StructureBuilder.addStructureToBuild(player, structure);
            StructureBuilder.setMessage(Component.m_237113_("Done!").m_130940_(ChatFormatting.DARK_AQUA));
            StructureBuilder.startBuilding();
        } else doMiniChadBlockBreak(infos);
    }

    private static void turnWorldIntoGlass(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        BlockUtil.getAllBlocksInAABB(new AABB(pos).m_82400_(64), pos, 64).forEach(blockPos -> {
            if (accessor.m_6018_().m_7702_(blockPos) != null) {
            } else {
                if (!accessor.m_6018_().m_8055_(blockPos).m_60795_() && BlockUtil.canReplace(accessor.m_6018_().m_8055_(blockPos))) {
                    structure.add(Pair.of(blockPos, RandomUtil.randomGlass().m_49966_()));
                }
            }
        });
        MiniChad.PLAYER_MESSAGE.title(player, "§3Coloring the world!");
        StructureBuilder.addStructureToBuild(player, structure);
        StructureBuilder.setMessage(Component.m_237113_("Done!").m_130940_(ChatFormatting.DARK_AQUA));
        StructureBuilder.startBuilding();
    }

    private static void turnWorldIntoIce(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        BlockUtil.getAllBlocksInAABB(new AABB(pos).m_82400_(64), pos, 64).forEach(blockPos -> {
            if (accessor.m_6018_().m_7702_(blockPos) != null) {
            } else {
                if (!accessor.m_6018_().m_8055_(blockPos).m_60795_() && BlockUtil.canReplace(accessor.m_6018_().m_8055_(blockPos))) {
                    // Four block kinds get one replacement, leaves and one more kind get another,
                    // and every other replaceable block gets a third.
                    if (accessor.m_6018_().m_8055_(blockPos).m_60713_(Blocks.f_50493_) || accessor.m_6018_().m_8055_(blockPos).m_60713_(Blocks.f_50440_) || accessor.m_6018_().m_8055_(blockPos).m_60713_(Blocks.f_50546_) || accessor.m_6018_().m_8055_(blockPos).m_60713_(Blocks.f_50599_)) {
                        structure.add(Pair.of(blockPos, Blocks.f_50568_.m_49966_()));
                    } else if (accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof LeavesBlock || accessor.m_6018_().m_8055_(blockPos).m_60713_(Blocks.f_152481_)) {
                        structure.add(Pair.of(blockPos, Blocks.f_50126_.m_49966_()));
                    } else {
                        structure.add(Pair.of(blockPos, Blocks.f_50354_.m_49966_()));
                    }
                } else if (accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof CarpetBlock) {
                    structure.add(Pair.of(blockPos, Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, 1)));
                }
            }
        });
        // No message is set here, unlike the wool and glass versions.
        StructureBuilder.addStructureToBuild(player, structure);
        StructureBuilder.startBuilding();
        accessor.m_6018_().m_5594_(null, pos, MiniChadRegistry.NICE.get(), SoundSource.MASTER, 1f, 1f);
    }

    private static void spawnMiniSlimes(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        // Between 15 and 20, both ends included, plus the one named slime after the loop.
        int amount = RandomUtil.randomBetweenIncluding(15, 20);
        for (int i = 0; i < amount; i++) {
            //spawn tons of mini slimes

            Slime slime = new Slime(EntityType.f_20526_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            slime.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            slime.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            slime.m_20340_(true);
            slime.m_7839_(1, true);
            AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
            if (HEALTH != null)
                HEALTH.m_22100_(1d);
            accessor.m_7967_(slime);
        }
        //spawn one more named with the given name
        Slime slime = new Slime(EntityType.f_20526_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
        slime.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        slime.m_6593_(Component.m_237113_(name));
        slime.m_20340_(true);
        slime.m_7839_(1, true);
        AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
        if (HEALTH != null)
            HEALTH.m_22100_(1d);
        accessor.m_7967_(slime);
    }

    private static void spawnAGiant(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        Giant giant = new Giant(EntityType.f_20454_, accessor.m_6018_());
        giant.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        giant.m_5616_(Mth.m_14118_(180f,yHeadRot));
        giant.m_5618_(Mth.m_14118_(180f, yBodyRot));
        giant.m_146922_(Mth.m_14118_(180f, yRot));
        giant.m_21567_(yYaw);
        giant.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        giant.m_6593_(Component.m_237113_(name));
        giant.m_20340_(true);
        // The tag string marks this giant for code that looks it up by tag.
        EntityTag.setTag(giant, "minichad.giant");
        AttributeInstance ATTACK_DAMAGE = giant.m_21051_(Attributes.f_22281_);
        if (ATTACK_DAMAGE != null)
            ATTACK_DAMAGE.m_22100_(4);
        AttributeInstance FOLLOW_RANGE = giant.m_21051_(Attributes.f_22277_);
        if (FOLLOW_RANGE != null)
            FOLLOW_RANGE.m_22100_(64);
        accessor.m_7967_(giant);
        // This call comes after the giant is added to the level.
        giant.m_21561_(false);
    }

    private static void spawnRandomMob(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        // One of eighteen types is picked by RandomUtil. Adding a type that is not a Mob breaks
        // the cast below.
        EntityType<?> entityType = RandomUtil.randomFromList(List.of(EntityType.f_20558_, EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20479_, EntityType.f_20554_, EntityType.f_20566_, EntityType.f_20567_, EntityType.f_20512_, EntityType.f_20511_, EntityType.f_20551_, EntityType.f_20562_, EntityType.f_20568_, EntityType.f_20458_, EntityType.f_20459_, EntityType.f_20513_, EntityType.f_20481_, EntityType.f_20493_, EntityType.f_20500_));

        // The result is cast to Mob without a check, so every type in the list above must create a
        // Mob or this line throws.
        Mob mob = (Mob)(entityType.m_20615_(accessor.m_6018_()));
        // A null result spawns nothing here and falls back to the plain block break instead.
        if (mob != null) {
            mob.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            float yHeadRot = player.m_6080_();
            float yBodyRot = player.f_20883_;
            float yRot = player.f_19859_;
            float yYaw = player.f_20901_;
            mob.m_5616_(Mth.m_14118_(180f,yHeadRot));
            mob.m_5618_(Mth.m_14118_(180f, yBodyRot));
            mob.m_146922_(Mth.m_14118_(180f, yRot));
            mob.m_21567_(yYaw);
            mob.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            mob.m_6593_(Component.m_237113_(name));
            mob.m_20340_(true);
            accessor.m_7967_(mob);
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnFastWitherSkeleton(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        WitherSkeleton skeleton = new WitherSkeleton(EntityType.f_20497_, accessor.m_6018_());
        skeleton.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        skeleton.m_5616_(Mth.m_14118_(180f,yHeadRot));
        skeleton.m_5618_(Mth.m_14118_(180f, yBodyRot));
        skeleton.m_146922_(Mth.m_14118_(180f, yRot));
        skeleton.m_21567_(yYaw);
        skeleton.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        skeleton.m_6593_(Component.m_237113_(name));
        skeleton.m_20340_(true);
        AttributeInstance speed = skeleton.m_21051_(Attributes.f_22279_);
        // Set to 2.5, against 0.1 for the villager in spawnTheOldJoe.
        if (speed != null)
            speed.m_22100_(2.5);
        accessor.m_7967_(skeleton);
    }

    private static void spawnEatenCake(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        BlockState grass = Blocks.f_50440_.m_49966_();
        BlockState cake = Blocks.f_50145_.m_49966_();
        BlockState sign = Blocks.f_50095_.m_49966_();
        // The loops cover offsets -7 through 7 on both axes, a 15 by 15 square around pos.
        for (int x = -7; x < 8; x++) {
            for (int z = -7; z < 8; z++) {
                double y = PositionUtil.getPlaceableTopYRelative(accessor.m_6018_(), cake, pos.m_7918_(x, 0, z));
                BlockPos blockPos = pos.m_7637_(x, y - pos.m_123342_(), z);
                // The state is picked again on every pass, so each placed cake gets its own bite
                // count from 0 to 6 rather than sharing the first one.
                if (cake.m_61138_(CakeBlock.f_51180_)) {
                    int bites = RandomUtil.randomBetweenIncluding(0, 6);
                    cake = cake.m_61124_(CakeBlock.f_51180_, bites);
                }
                // The limit of 49 equals 7 * 7, matching the loop's reach of 7. Only positions
                // passing this check get a cake.
                if (blockPos.m_123331_(pos) <= 49.0) {
                    setBlockAndUpdate(blockPos, cake, accessor);
                }
            }
        }
        // The centre is set after the loop, so it replaces whatever the loop placed at pos.
        setBlockAndUpdate(pos, grass, accessor);
        // The rotation maps the player's yaw into sixteenths of a turn, and & 15 keeps it within
        // 0..15 once made whole. Yaw 0 gives 180 * 16 / 360 + 0.5 = 8.5, so 8; yaw 90 gives 12.5,
        // so 12; yaw 180 gives 16.5, so 16, which & 15 wraps to 0.
        setBlockAndUpdate(pos.m_7494_(), sign.m_61124_(StandingSignBlock.f_56987_, Mth.m_14107_((double)((180.0F + player.m_146908_()) * 16.0F / 360.0F) + 0.5D) & 15), accessor);
        // The sign text is only written when the block entity at the sign position is a
        // SignBlockEntity. Otherwise the sign stays blank.
        if (accessor.m_6018_().m_7702_(pos.m_7494_()) instanceof SignBlockEntity signEntity) {
            signEntity.m_59739_(DyeColor.BLUE);
            signEntity.m_59732_(1, Component.m_237113_("PixelWanderer").m_130940_(ChatFormatting.DARK_PURPLE));
            signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.DARK_PURPLE));
            signEntity.m_155722_(true);
        }
    }
}
