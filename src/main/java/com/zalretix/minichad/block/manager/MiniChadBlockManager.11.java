package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.StructureBuilder;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

/**
 * Block-break outcomes. Each method takes a BreakInfos describing the level, position and player,
 * and several fall back to doMiniChadBlockBreak when their conditions are not met.
 */
public class MiniChadBlockManager {
    /**
     * Builds a small 3x3 farm of a random fully grown crop around a water block
     */
    private static void spawnSmallCropFarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        BlockState FARMLAND = Blocks.f_50093_.m_49966_();
        BlockState WATER = Blocks.f_49990_.m_49966_();
        // One crop type is picked per farm, so all eight plots grow the same crop.
        CropBlock CROP = RandomUtil.randomFromList(List.of(Blocks.f_50092_, Blocks.f_50249_, Blocks.f_50250_));
        // Each case lays the same 3x3 pattern, rotated to match the player's facing. The switch
        // names all four Rotation values, so one case always runs.
        Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_());
        // Farmland goes at newPos and its offsets; each crop is placed one m_7494_ step from its
        // farmland.
        BlockPos newPos = pos.m_7495_();

        switch (rotation) {
            case NONE: {
                // In every pair the farmland is set before the crop on it, so each crop is placed
                // with its soil already present.
                setBlockAndUpdate(newPos, FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                // Water takes the middle cell of the 3x3, leaving eight farmland plots around it
                // within hydration reach.
                setBlockAndUpdate(newPos.m_122029_().m_122019_(), WATER, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122019_().m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122019_().m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_122019_().m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_122019_().m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                break;
            }
            case CLOCKWISE_90: {
                setBlockAndUpdate(newPos, FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122024_(), WATER, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122024_().m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122024_().m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_122024_().m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122019_().m_122019_().m_122024_().m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                break;
            }
            case CLOCKWISE_180: {
                setBlockAndUpdate(newPos, FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122012_(), WATER, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122012_().m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122012_().m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_122012_().m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122024_().m_122024_().m_122012_().m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                break;
            }
            case COUNTERCLOCKWISE_90: {
                setBlockAndUpdate(newPos, FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122029_().m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122029_(), WATER, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122029_().m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122029_().m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_122029_().m_122029_(), FARMLAND, accessor);
                setBlockAndUpdate(newPos.m_122012_().m_122012_().m_122029_().m_122029_().m_7494_(), CROP.m_52289_(7), accessor);
                break;
            }
        }

        // Leave player with a hoe
        if(ItemUtil.playerHasItemInInventory(player, Items.f_42424_, Items.f_42429_, Items.f_42387_, Items.f_42434_, Items.f_42392_, Items.f_42397_) == ItemStack.f_41583_ && !player.m_150109_().m_36054_(new ItemStack(Items.f_42424_))){
            // m_36054_ is attempted only when no listed item was found, because && short-circuits.
            // The hoe is passed to m_36176_ only when that attempt returned false.
            player.m_36176_(new ItemStack(Items.f_42424_), false);
        }

        MiniChad.PLAYER_MESSAGE.title(player, "§3Free Farm!", "§3(Certified Organic)");
    }

    /**
     * Spawns a Llama named Hawk Tua that targets the player. If Family Friendly mode is active, breaks the block as usual instead
     */
    private static void spawnHawkTuaLlama(BreakInfos infos) {
        //Family Friendly mode : break current block as usual and return
        if(MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)){
            // With the family-friendly option on, this outcome falls back to the normal break and
            // spawns nothing.
            doMiniChadBlockBreak(infos);
            return;
        }
        //Regular behavior

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        Llama llama = new Llama(EntityType.f_20466_, accessor.m_6018_());
        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        // The llama is placed at the center of the broken block.
        llama.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        llama.m_6593_(Component.m_237113_("Hawk Tua"));
        llama.m_20340_(true);
        llama.m_6710_(player);
        llama.m_21561_(true);
        // Mark the llama as one that should float
        EntityTag.setTag(llama, "minichad.should_float");

        // The llama is set up with m_6518_ using the difficulty at its own position. It is added
        // last, after its name, target and tag are set.
        llama.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(llama.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

        accessor.m_7967_(llama);
    }

    /**
     * Builds a stairway up to the build height limit and starts a countdown to reach its top
     */
    private static void spawnStairwayToArmageddon(BreakInfos infos) {
        // Outside these two dimensions the stairway is not built and the block breaks normally.
        if(infos.getAccessor().m_6018_().m_46472_() != Level.f_46428_ && infos.getAccessor().m_6018_().m_46472_() != Level.f_46430_){
            doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // This m_6180_ call is paired with m_7238_ further down. A return or exception between
        // them would leave the pair unmatched.
        accessor.m_6018_().m_46473_().m_6180_("stairway_to_armageddon");
        BlockPos newPos = pos;
        // The stairs are rotated from m_122424_ of the facing, while the chest below uses the
        // unflipped facing.
        Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_());
        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        // Each pass records one stair at newPos, then moves newPos one horizontal step and one
        // m_7494_ step. The loop stops once the next position would reach m_151558_. If it starts
        // there already, the list stays empty, is still handed to the builder, and the timer
        // clamps to 1 second.
        while (newPos.m_7494_().m_123342_() < accessor.m_6018_().m_151558_()){
            structure.add(Pair.of(newPos, (Blocks.f_50086_.m_49966_()).rotate(accessor, newPos, rotation)));
            // Clearing entries are added only where m_60795_ is false, so three blocks of headroom
            // above each stair are queued only when they need changing.
            if(!accessor.m_6018_().m_8055_(newPos.m_6630_(1)).m_60795_()) structure.add(Pair.of(newPos.m_6630_(1), Blocks.f_50016_.m_49966_()));
            if(!accessor.m_6018_().m_8055_(newPos.m_6630_(2)).m_60795_()) structure.add(Pair.of(newPos.m_6630_(2), Blocks.f_50016_.m_49966_()));
            if(!accessor.m_6018_().m_8055_(newPos.m_6630_(3)).m_60795_()) structure.add(Pair.of(newPos.m_6630_(3), Blocks.f_50016_.m_49966_()));
            switch (rotation) {
                case CLOCKWISE_180 -> newPos = newPos.m_122019_().m_7494_();
                case NONE -> newPos = newPos.m_122012_().m_7494_();
                case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122024_().m_7494_();
                case CLOCKWISE_90 -> newPos = newPos.m_122029_().m_7494_();
            }
        }

        StructureBuilder.addStructureToBuild(player, structure);
        // The structure is queued for the player before building starts, so this call includes it.
        StructureBuilder.startBuilding();

        // The top block and chest are set directly, not queued with the structure. They sit on the
        // position the loop stopped on, one step past the last stair.
        setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50705_.m_49966_(), accessor);
        setBlockAndUpdate(newPos, (Blocks.f_50087_.m_49966_()).rotate(accessor, newPos, PositionUtil.getOppositeToDirection(player.m_6350_())), accessor);
        // The instanceof check skips filling when no ChestBlockEntity exists at that position.
        if(accessor.m_6018_().m_7702_(newPos) instanceof ChestBlockEntity chestEntity) ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
        accessor.m_6018_().m_46473_().m_7238_();
        MiniChad.PLAYER_MESSAGE.title(player, "§6Stairway to Heaven!", "§6Reach the top before the timer runs out!");
        EntityTag.setTag(player, "minichad.stairway_to_armageddon");
        // Time limit scales with the stairway height, clamped between 1 and 90 seconds
        int blockCount = newPos.m_123342_() - pos.m_123342_();
        float t = blockCount/5.1f;
        // The clamp keeps the countdown between 1 and 90 seconds whatever the height.
        int time = Mth.m_14045_((int)Math.floor(t), 1, 90);
        Countdown.start(player, 20 * time, () -> {
            // Armageddon fires only if the tag set above is still on the player when the countdown
            // ends, so removing the tag before then cancels the outcome.
            if(player.m_19880_().contains("minichad.stairway_to_armageddon")){
                MiniChad.PLAYER_MESSAGE.title(player, "§4You didn't make it...");
                EntityTag.removeTag(player, "minichad.stairway_to_armageddon");
                // pos here is the originally broken block, not the top of the stairway, and the
                // level is taken fresh from the accessor when the callback runs.
                spawnArmageddon(new BreakInfos(accessor.m_6018_(), pos, player, "", 0, 0, 0, false));
            }
        });
    }

    /**
     * Builds stairs down to near the bottom of the world, lit with some torches on the way
     */
    private static void spawnMiningStairs(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // originalY is the broken block's height and caps the ceiling row added inside the loop.
        int originalY = pos.m_123342_();

        BlockState STAIRS = Blocks.f_50194_.m_49966_();
        BlockState AIR = Blocks.f_50016_.m_49966_();
        BlockState TORCH = Blocks.f_50082_.m_49966_();

        BlockPos newPos = pos.m_7495_();
        Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_());
        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();

        switch (rotation) {
            // NONE and CLOCKWISE_180 share the same width axis and differ only in the step
            // direction chosen inside the loop.
            case NONE, CLOCKWISE_180 -> {
                structure.add(Pair.of(newPos, STAIRS.rotate(accessor, newPos, rotation)));
                structure.add(Pair.of(newPos.m_122029_(), STAIRS.rotate(accessor, newPos, rotation)));
                structure.add(Pair.of(newPos.m_122024_(), STAIRS.rotate(accessor, newPos, rotation)));
                // Descent stops once newPos is within 3 of m_141937_. Each pass moves one
                // horizontal step and one m_7495_ step and adds a three-wide row: the stair, four
                // air blocks above it, and optionally a ceiling stair and torch.
                while (newPos.m_123342_() > accessor.m_6018_().m_141937_() + 3) {
                    if (rotation == Rotation.NONE) newPos = newPos.m_122019_().m_7495_();
                    else newPos = newPos.m_122012_().m_7495_();
                    structure.add(Pair.of(newPos, STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_6630_(4), AIR));
                    // The ceiling stair at +5 is added only while it stays below originalY, so the
                    // roof never rises above the starting level. The torch goes in when that Y is
                    // a multiple of 5; Java's % also gives 0 for negative multiples such as -10,
                    // so torches continue below zero.
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }

                    structure.add(Pair.of(newPos.m_122029_(), STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_122029_().m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_122029_().m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_122029_().m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_122029_().m_6630_(4), AIR));
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_122029_().m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }

                    structure.add(Pair.of(newPos.m_122024_(), STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_122024_().m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_122024_().m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_122024_().m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_122024_().m_6630_(4), AIR));
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_122024_().m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }
                }
            }
            // The two quarter turns use the other axis for width. CLOCKWISE_90 steps one way and
            // COUNTERCLOCKWISE_90 the other.
            case COUNTERCLOCKWISE_90, CLOCKWISE_90 -> {
                structure.add(Pair.of(newPos, STAIRS.rotate(accessor, newPos, rotation)));
                structure.add(Pair.of(newPos.m_122012_(), STAIRS.rotate(accessor, newPos, rotation)));
                structure.add(Pair.of(newPos.m_122019_(), STAIRS.rotate(accessor, newPos, rotation)));
                while (newPos.m_123342_() > accessor.m_6018_().m_141937_() + 3) {
                    if (rotation == Rotation.CLOCKWISE_90) newPos = newPos.m_122024_().m_7495_();
                    else newPos = newPos.m_122029_().m_7495_();
                    structure.add(Pair.of(newPos, STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_6630_(4), AIR));
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }

                    structure.add(Pair.of(newPos.m_122012_(), STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_122012_().m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_122012_().m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_122012_().m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_122012_().m_6630_(4), AIR));
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_122012_().m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }

                    structure.add(Pair.of(newPos.m_122019_(), STAIRS.rotate(accessor, newPos, rotation)));
                    structure.add(Pair.of(newPos.m_122019_().m_7494_(), AIR));
                    structure.add(Pair.of(newPos.m_122019_().m_6630_(2), AIR));
                    structure.add(Pair.of(newPos.m_122019_().m_6630_(3), AIR));
                    structure.add(Pair.of(newPos.m_122019_().m_6630_(4), AIR));
                    if (newPos.m_6630_(5).m_123342_() < originalY) {
                        structure.add(Pair.of(newPos.m_122019_().m_6630_(5), STAIRS.rotate(accessor, newPos, rotation)));
                        if (newPos.m_6630_(5).m_123342_() % 5 == 0)
                            structure.add(Pair.of(newPos.m_6630_(3).m_7494_(), TORCH.rotate(accessor, newPos, rotation)));
                    }
                }
            }
        }

        // The three starting stairs are always added before the loop, so the list holds at least
        // three entries whenever one of the four rotations matched.
        if(!structure.isEmpty()) {
            StructureBuilder.addStructureToBuild(player, structure);
            StructureBuilder.startBuilding();
        }
        else doMiniChadBlockBreak(infos);
    }
}
