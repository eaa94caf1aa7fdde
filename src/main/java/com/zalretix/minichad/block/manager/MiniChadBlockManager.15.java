package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.entity.TNTAllay;
import com.zalretix.minichad.entity.ai.goal.RainbowSheepGoal;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

/**
 * Break outcomes for the MiniChad block. Each static method reads the accessor, position, player
 * and name it needs from a BreakInfos and spawns entities or places blocks around that position.
 */
public class MiniChadBlockManager {
    private static void spawnMrRainbow(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        Sheep sheep = new Sheep(EntityType.f_20520_, accessor.m_6018_());
        // Sheep are placed at the integer coordinates of pos, not at the block centre that the
        // item drops use through getBlockCenter.
        sheep.m_146884_(new Vec3((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_()));
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        // Each rotation is derived from the player's matching value via Mth.m_14118_ with 180. The
        // yaw value f_20901_ is passed through unchanged.
        sheep.m_5616_(Mth.m_14118_(180.0F, yHeadRot));
        sheep.m_5618_(Mth.m_14118_(180.0F, yBodyRot));
        sheep.m_146922_(Mth.m_14118_(180.0F, yRot));
        sheep.m_21567_(yYaw);
        sheep.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        sheep.m_29855_(RandomUtil.randomColor());
        EntityTag.setTag(sheep, "(rainbow");
        sheep.m_6593_(Component.m_237113_(name));
        sheep.m_20340_(true);
        accessor.m_7967_(sheep);
        // The RainbowSheepGoal is added at priority 0 only after the sheep has been added to the
        // level.
        sheep.f_21345_.m_25352_(0, new RainbowSheepGoal(sheep));
        return;
    }

    private static void spawnLandsheep(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        Sheep sheep = new Sheep(EntityType.f_20520_, accessor.m_6018_());
        sheep.m_146884_(new Vec3((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_()));
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        sheep.m_5616_(Mth.m_14118_(180.0F, yHeadRot));
        sheep.m_5618_(Mth.m_14118_(180.0F, yBodyRot));
        sheep.m_146922_(Mth.m_14118_(180.0F, yRot));
        sheep.m_21567_(yYaw);
        sheep.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        sheep.m_21463_(player, true);
        sheep.m_6593_(Component.m_237113_("Landsheep"));
        sheep.m_20340_(true);
        accessor.m_7967_(sheep);
        // Here the colour is set after the sheep is added with m_7967_. spawnMrRainbow sets it
        // before adding.
        sheep.m_29855_(RandomUtil.randomColor());
        return;
    }

    private static void spawnHerdOfLandSheep(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        // Spawns 10 to 20 sheep, both bounds included, each with the same rotations derived from
        // the player.
        int amount = RandomUtil.randomBetweenIncluding(10, 20);
        for (int i = 0; i < amount; i++) {
            Sheep sheep = new Sheep(EntityType.f_20520_, accessor.m_6018_());
            // Every sheep gets its own position within 5 of pos, but m_6436_ below is still
            // queried at the original pos, not newPos.
            BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            sheep.m_146884_(new Vec3((double) newPos.m_123341_(), (double) newPos.m_123342_(), (double) newPos.m_123343_()));
            float yHeadRot = player.m_6080_();
            float yBodyRot = player.f_20883_;
            float yRot = player.f_19859_;
            float yYaw = player.f_20901_;
            sheep.m_5616_(Mth.m_14118_(180.0F, yHeadRot));
            sheep.m_5618_(Mth.m_14118_(180.0F, yBodyRot));
            sheep.m_146922_(Mth.m_14118_(180.0F, yRot));
            sheep.m_21567_(yYaw);
            sheep.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            sheep.m_21463_(player, true);
            sheep.m_6593_(Component.m_237113_("Landsheep"));
            sheep.m_20340_(true);
            accessor.m_7967_(sheep);
            sheep.m_29855_(RandomUtil.randomColor());
        }
        return;
    }

    private static void spawnHotPotato(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        MiniChad.PLAYER_MESSAGE.title(player, "§cHot!");
        ItemStack potato = new ItemStack(Items.f_42448_, 1);
        ItemUtil.addColoredName(potato, "Hot Potato", ChatFormatting.DARK_RED);
        ItemEntity potatoEntity = new ItemEntity(accessor.m_6018_(), (double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_(), potato);
        EntityTag.setTag(potatoEntity, "minichad.should_float");
        // The potato's velocity is delta between the player's m_146892_ and the potato's m_20182_,
        // reduced with m_82541_ and scaled by 0.66 through m_82490_.
        Vec3 delta = player.m_146892_().m_82546_(potatoEntity.m_20182_());
        potatoEntity.m_20256_(delta.m_82541_().m_82490_(0.66));
        accessor.m_7967_(potatoEntity);
        return;
    }

    private static void spawnBrewingKit(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        ItemStack brewingStand = new ItemStack(Items.f_42543_, 1);
        ItemUtil.addName(brewingStand, "Brewing Kit");
        ItemStack blazePowder = new ItemStack(Items.f_42593_, 1);
        ItemStack netherWart = new ItemStack(Items.f_42588_, 1);
        ItemStack ghastTear = new ItemStack(Items.f_42586_, 1);
        ItemStack magmaCream = new ItemStack(Items.f_42542_, 1);
        ItemStack redstone = new ItemStack(Items.f_42451_, 1);
        ItemStack glowstone = new ItemStack(Items.f_42525_, 1);
        ItemStack gunpowder = new ItemStack(Items.f_42403_, 1);
        ItemStack sugar = new ItemStack(Items.f_42501_, 1);
        ItemStack spiderEye = new ItemStack(Items.f_42591_, 1);
        ItemStack fermentedSpiderEye = new ItemStack(Items.f_42592_, 1);
        ItemStack pufferFish = new ItemStack(Items.f_42529_, 1);
        ItemStack rabbitFoot = new ItemStack(Items.f_42648_, 1);
        ItemStack goldenCarrot = new ItemStack(Items.f_42677_, 1);
        ItemStack glisteringMelon = new ItemStack(Items.f_42546_, 1);
        ItemStack phantomMembrane = new ItemStack(Items.f_42714_, 1);
        // Each of the three bottles gets "Potion" set to "minecraft:water" in its tag, so they
        // drop as water bottles.
        ItemStack potion1 = new ItemStack(Items.f_42589_, 1);
        potion1.m_41784_().m_128359_("Potion", "minecraft:water");
        ItemStack potion2 = new ItemStack(Items.f_42589_, 1);
        potion2.m_41784_().m_128359_("Potion", "minecraft:water");
        ItemStack potion3 = new ItemStack(Items.f_42589_, 1);
        potion3.m_41784_().m_128359_("Potion", "minecraft:water");
        List<ItemStack> items = List.of(brewingStand, blazePowder, netherWart, ghastTear, magmaCream, redstone, glowstone, gunpowder, sugar, spiderEye, fermentedSpiderEye, pufferFish, rabbitFoot, goldenCarrot, glisteringMelon, phantomMembrane, potion1, potion2, potion3);
        Vec3 newPosition = PositionUtil.getBlockCenter(pos);
        // All 19 stacks spawn at the same point, half a block above the block centre. Only the
        // random low velocity spreads them apart.
        for (ItemStack item : items) {
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, item);
            itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
        }
        return;
    }

    private static void spawnLightningStorm(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        LightningBolt lightningbolt = (LightningBolt) EntityType.f_20465_.m_20615_(accessor.m_6018_());
        // The bolt is only added when m_20615_ returns one. The title and the
        // "minichad.lightning_storm" tag (600, 5) are applied to the player even when it doesn't.
        if (lightningbolt != null) {
            lightningbolt.m_20219_(Vec3.m_82539_(player.m_20183_()));
            lightningbolt.m_20879_(null);
            accessor.m_6018_().m_7967_(lightningbolt);
        }
        MiniChad.PLAYER_MESSAGE.title(player, "§bA lightning storm is coming!");
        EntityTag.setTag(player, "minichad.lightning_storm", 600L, 5L);
    }

    private static void spawnRandomEquipment(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Item ironEquipment = RandomUtil.randomFromList(new Item[]{Items.f_42383_, Items.f_42385_, Items.f_42384_, Items.f_42386_, Items.f_42387_, Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_});
        Item goldEquipment = RandomUtil.randomFromList(new Item[]{Items.f_42430_, Items.f_42432_, Items.f_42431_, Items.f_42433_, Items.f_42434_, Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_});
        Item woodenEquipment = RandomUtil.randomFromList(new Item[]{Items.f_42420_, Items.f_42422_, Items.f_42421_, Items.f_42423_, Items.f_42424_, Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_});
        Item stoneEquipment = RandomUtil.randomFromList(new Item[]{Items.f_42425_, Items.f_42427_, Items.f_42426_, Items.f_42428_, Items.f_42429_});
        // Selection is two-stage: one candidate is drawn per tier, then one of the four candidates
        // is chosen. Each tier therefore contributes exactly one entry, whatever its list length
        // (9, 9, 9 and 5).
        ItemStack equipment = new ItemStack(RandomUtil.randomFromList(new Item[]{ironEquipment, goldEquipment, woodenEquipment, stoneEquipment}), 1);
        RandomUtil.setRandomOPEnchantsOn(equipment);
        Vec3 newPosition = PositionUtil.getBlockCenter(pos);
        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, equipment);
        itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        EntityTag.setTag(itemEntity, "minichad.should_float");
        accessor.m_7967_(itemEntity);
    }

    private static void spawnStupidBalloons(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        int amount = RandomUtil.randomBetweenIncluding(10, 15);
        for (int i = 0; i < amount; i++) {
            Allay allay = new Allay(EntityType.f_217014_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            allay.m_146884_(new Vec3((double) pos2.m_123341_(), (double) pos2.m_123342_() + 2, (double) pos2.m_123343_()));
            allay.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            allay.m_6593_(Component.m_237113_("Stupid Balloon"));
            allay.m_20340_(true);
            allay.m_20225_(true);
            accessor.m_7967_(allay);
            // Each looped balloon gets the tag with 301 and a random value from
            // RandomUtil.randomBetween(100, 300).
            EntityTag.setTag(allay, "minichad.stupid_balloon", 301L, RandomUtil.randomBetween(100, 300));
        }
        // One extra allay is spawned after the loop and named from infos.getName(), so there are
        // 11 to 16 allays in total. It gets neither m_20225_ nor the "minichad.stupid_balloon"
        // tag, so anything keyed on that tag skips it.
        Allay allay = new Allay(EntityType.f_217014_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
        allay.m_146884_(new Vec3((double) pos2.m_123341_(), (double) pos2.m_123342_() + 2, (double) pos2.m_123343_()));
        allay.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        allay.m_6593_(Component.m_237113_(name));
        allay.m_20340_(true);
        accessor.m_7967_(allay);
    }

    private static void spawnStupidTNTBalloons(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        // Spawns 12 to 20 TNT allays within a range of 12, each 5 blocks above the spawnable
        // position it got. Unlike spawnStupidBalloons, no tag is set and there is no extra named
        // allay.
        int amount = RandomUtil.randomBetweenIncluding(12, 20);
        for (int i = 0; i < amount; i++) {
            TNTAllay allay = new TNTAllay((EntityType) MiniChadRegistry.TNT_ALLAY.get(), accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 12);
            allay.m_146884_(new Vec3((double) pos2.m_123341_(), (double) pos2.m_123342_() + 5, (double) pos2.m_123343_()));
            allay.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            allay.m_6593_(Component.m_237113_("Stupid TNT Balloon"));
            allay.m_20340_(true);
            allay.m_20225_(true);
            accessor.m_7967_(allay);
        }
    }

    private static void spawnDivingBoard(MiniChadBlockManager.BreakInfos infos) {
        // The diving board is built only when the level's m_46472_ equals Level.f_46428_. In any
        // other level the break falls through to doMiniChadBlockBreak with the same infos, so none
        // of the blocks below are placed there.
        if (infos.getAccessor().m_6018_().m_46472_() != Level.f_46428_)
            doMiniChadBlockBreak(infos);
        else {
            ServerLevelAccessor accessor = infos.getAccessor();
            BlockPos pos = infos.getPos();
            BlockState AIR = Blocks.f_50016_.m_49966_();
            BlockState PLANK = Blocks.f_50705_.m_49966_();
            BlockState SIGN = Blocks.f_50095_.m_49966_();
            BlockState LADDER = Blocks.f_50155_.m_49966_();
            BlockState GRASS = Blocks.f_50440_.m_49966_();
            BlockState WATER = Blocks.f_49990_.m_49966_();
            BlockState CHEST = Blocks.f_50087_.m_49966_();
            // Nine grass blocks surround the water cell at m_122020_(2): three at offset 3, three
            // at offset 1, one on each side at offset 2, and one below it. The water cell itself
            // is left for the WATER placement after the loop.
            setBlockAndUpdate(pos.m_122020_(3), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(3).m_122029_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(3).m_122024_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(1), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(1).m_122029_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(1).m_122024_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(2).m_122029_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(2).m_122024_(), GRASS, accessor);
            setBlockAndUpdate(pos.m_122020_(2).m_7495_(), GRASS, accessor);
            // This builds a 50-block plank column from pos to pos + 49, with a ladder beside each
            // plank. It also clears the column at m_122020_(2) so there is an open shaft down to
            // the water cell.
            for (int i = 0; i < 50; i++) {
                BlockPos blockPos = pos.m_6630_(i);
                setBlockAndUpdate(blockPos, PLANK, accessor);
                setBlockAndUpdate(blockPos.m_122012_(), LADDER, accessor);
                setBlockAndUpdate(blockPos.m_122020_(2), AIR, accessor);
            }
            // Water has to be placed after the loop. On i = 0 the loop sets pos.m_122020_(2) to
            // AIR, which would overwrite water placed earlier.
            setBlockAndUpdate(pos.m_122020_(2), WATER, accessor);
            // The block above the top plank (pos + 50) is a chest 65% of the time and a sign
            // otherwise. Both branches read the block entity back from the same position, so the
            // setBlockAndUpdate must come first.
            if (RandomUtil.randomPercentages(65.0)) {
                setBlockAndUpdate(pos.m_6630_(50), CHEST, accessor);
                ChestBlockEntity chestEntity = (ChestBlockEntity) accessor.m_6018_().m_7702_(pos.m_6630_(50));
                // If no block entity is found at pos + 50, the chest is left with no loot table or
                // extra items.
                if (chestEntity != null)
                    ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
            }
            else {
                setBlockAndUpdate(pos.m_6630_(50), SIGN.rotate(accessor.m_6018_(), pos.m_6630_(50), Rotation.CLOCKWISE_180), accessor);
                SignBlockEntity signEntity = (SignBlockEntity) accessor.m_6018_().m_7702_(pos.m_6630_(50));
                if (signEntity != null) {
                    signEntity.m_59739_(DyeColor.BLUE);
                    signEntity.m_59732_(1, Component.m_237113_("Jump!").m_130940_(ChatFormatting.DARK_PURPLE));
                    signEntity.m_155722_(true);
                }
            }
            // Clearing pos + 51 and pos + 52 leaves two blocks of air above the chest or sign.
            // This happens in both branches.
            setBlockAndUpdate(pos.m_6630_(51), AIR, accessor);
            setBlockAndUpdate(pos.m_6630_(52), AIR, accessor);
            return;
        }
    }

    private static void thunderstruck(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        accessor.m_6018_().m_8606_(0, 6000, true, true);
        // Unlike spawnLightningStorm, a null bolt here falls back to doMiniChadBlockBreak. The
        // m_8606_ call above has already run by then, so it still applies on that path.
        LightningBolt lightningbolt = (LightningBolt) EntityType.f_20465_.m_20615_(accessor.m_6018_());
        if (lightningbolt != null) {
            lightningbolt.m_20219_(Vec3.m_82539_(player.m_20183_()));
            lightningbolt.m_20879_(null);
            accessor.m_6018_().m_7967_(lightningbolt);
            accessor.m_6018_().m_5594_((Player) null, pos, SoundEvents.f_12521_, SoundSource.MASTER, 1.0F, 1.0F);
            MiniChad.PLAYER_MESSAGE.title(player, "§bThunderstruck!");
        }
        else
            doMiniChadBlockBreak(infos);
        return;
    }

    private static void spawnBedrockSpiralTrap(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();
        // newPos is taken from the player's block position before the teleport. The spiral centre
        // is read after m_6021_, so it uses the moved position, 10 blocks below it.
        Vec3 newPos = PositionUtil.getBlockCenter(player.m_20183_());
        player.m_8127_();
        player.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        PositionUtil.getBlocksInA3DSpiralAround(player.m_20183_().m_6625_(10), 100, 20, 1, 15).forEach(vec3i -> {
            BlockPos blockPos = new BlockPos(vec3i.m_123341_(), vec3i.m_123342_(), vec3i.m_123343_());
            setBlockAndUpdate(blockPos, Blocks.f_50752_.m_49966_(), accessor);
        });
    }

    private static void spawnEggs(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        // Throws 32 eggs, each owned by the player and starting at pos's integer coordinates. The
        // vertical argument to m_6686_ is drawn from 1 to 5, and the horizontal ones from -0.1 to
        // 0.1.
        for (int i = 0; i < 32; i++) {
            ItemStack egg = new ItemStack(Items.f_42521_, 1);
            ThrownEgg thrownEgg = new ThrownEgg(accessor.m_6018_(), player);
            thrownEgg.m_6034_((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_());
            thrownEgg.m_37446_(egg);
            thrownEgg.m_6686_(RandomUtil.randomBetween(-0.1, 0.1), RandomUtil.randomBetween(1, 5), RandomUtil.randomBetween(-0.1, 0.1), 0.5F, 1.0F);
            accessor.m_6018_().m_7967_(thrownEgg);
        }
        return;
    }

    private static void spawnFortuneCookie(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        ItemStack cookie = new ItemStack(Items.f_42572_, 1);
        ItemUtil.addLoreAndName(cookie, "Fortune Cookie", ChatFormatting.AQUA, ChatFormatting.GREEN, "You will be blessed with good luck!");
        ItemEntity cookieEntity = new ItemEntity(accessor.m_6018_(), (double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_(), cookie);
        EntityTag.setTag(cookieEntity, "minichad.should_float");
        cookieEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        accessor.m_7967_(cookieEntity);
        return;
    }
}
