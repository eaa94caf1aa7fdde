/*
 * Places a named template from StructureRegistry into a ServerLevel, turning and mirroring it
 * according to a view vector. The public placeStructure lowers the anchor if needed, derives a
 * rotation, a mirror and a matching offset, and builds StructurePlaceSettings around the static
 * CustomStructureProcessor. It then optionally clears the footprint, places the template, fills
 * chests, and applies the redstone blocks the processor gathered. StructureOptions is a mutable
 * builder whose fields steer both this method and the processor through
 * CustomStructureProcessor.init. Every call returns a CustomStructureSettings, or
 * CustomStructureSettings.EMPTY when nothing was placed.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.zalretix.minichad.registry.StructureRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder of static methods; the only state shared between calls lives in
 * CustomStructureProcessor, which each placement resets through init.
 */
public class CustomStructureManager {

    /*
    * Places a custom structure in the world with proper rotations and mirrors based on the view vector.
     */
    public static CustomStructureSettings placeStructure(Level level, String structureName, BlockPos pos, Vec3 viewVector) {
        // Builds a fresh StructureOptions on each call, so chained setters used by one caller
        // never leak into this default path.
        return placeStructure(level, structureName, pos, viewVector, StructureOptions.defaultOptions());
    }

    /*
    * Places a custom structure in the world with proper rotations and mirrors based on the view vector and options provided.
    *
    * @param level The level where the structure will be placed.
    * @param structureName The name of the structure to place.
    * @param pos The position where the structure will be placed.
    * @param viewVector The view vector used to determine rotation and mirror of the structure.
    * @param options The options to customize the placement of the structure.
     */
    public static CustomStructureSettings placeStructure(Level level, String structureName, BlockPos pos, Vec3 viewVector, StructureOptions options) {
        // A name with no registered structure yields null here, and the method then falls through
        // to EMPTY without touching the level.
        var customStructure = StructureRegistry.getStructureByName(structureName);
        // Both conditions must hold; a level that is not a ServerLevel also returns EMPTY, since
        // the template call below needs the ServerLevel.
        if (level instanceof ServerLevel serverLevel && customStructure != null) {
            // This call is paired with m_7238_() on both exits below. Any new
            // return after this line must also reach m_7238_().
            serverLevel.m_46473_().m_6180_("custom_structure_placement");

            // Keeps the structure's top at or below level.m_151558_() by moving Y down until Y
            // plus the template's m_163801_() Y equals it; for example Y 300, height 20 and limit
            // 310 gives Y 290. X and Z stay the same, and a structure that already fits is left
            // where it is.
            if(pos.m_123342_() + customStructure.structureTemplate().m_163801_().m_123342_() > level.m_151558_()) {
                pos = new BlockPos(pos.m_123341_(), level.m_151558_() - customStructure.structureTemplate().m_163801_().m_123342_(), pos.m_123343_());
            }

            Pair<Rotation, Mirror> rotationAndMirror = getRotationAndMirrorFromViewVector(viewVector, options.forceNoMirror);
            if(options.forceNoMirror) {
                rotationAndMirror = Pair.of(rotationAndMirror.getFirst(), Mirror.NONE);
            }
            // The offset is worked out again from the same viewVector and forceNoMirror. It
            // matches the rotation and mirror above only while both calls get the same arguments.
            var offset = getStructureOffsetWithRotationAndMirror(customStructure, viewVector, options.forceNoMirror);
            var rotation = rotationAndMirror.getFirst();
            var mirror = rotationAndMirror.getSecond();
            if(options.forceNoMirror) {
                mirror = Mirror.NONE;
            }

            // ignoreEntities goes straight to m_74392_; it is true in defaultOptions.
            var placeSettings = (new StructurePlaceSettings()).m_74377_(mirror).m_74379_(rotation).m_74392_(options.ignoreEntities);

            // init stores these options in the shared processor before INSTANCE is attached. The
            // placement and getRedstoneBlocks below depend on that state, so the order must
            // stay the same.
            CustomStructureProcessor.init(options);
            placeSettings.m_74394_().m_74383_(CustomStructureProcessor.INSTANCE);

            // The anchor is shifted by the turned offset so the template's chosen reference point
            // lands on pos rather than its corner.
            var blockPos = pos.m_121955_(offset);

            // The SavedStructure is built from the box before the air pass and placement change
            // any block in it.
            var savedStructure = new SavedStructure(level, customStructure.structureTemplate().m_74633_(placeSettings, blockPos));

            // With processAirBlocks, every position in the box whose block is not Blocks.f_50016_
            // is set to Blocks.f_50016_'s default state through MiniChadBlockManager. Positions
            // that already match are skipped, so no update is sent for them.
            if(options.processAirBlocks) {
                var boundingBox = customStructure.structureTemplate().m_74633_(placeSettings, blockPos);
                BlockUtil.getAllBlocksInBoundingBox(boundingBox).forEach(blockPosToCheck -> {
                    if(level.m_8055_(blockPosToCheck).m_60734_() != Blocks.f_50016_) {
                        MiniChadBlockManager.setBlockAndUpdate(blockPosToCheck, Blocks.f_50016_.m_49966_(), level);
                    }
                });
            }

            // The random source is seeded from the level's m_7328_() value. When the call returns
            // false, the chest and redstone steps are skipped and EMPTY is returned after
            // m_7238_().
            boolean generated = customStructure.structureTemplate().m_230328_(serverLevel, blockPos, blockPos, placeSettings, RandomSource.m_216335_(serverLevel.m_7328_()), 2);
            if(generated) {
                // Scans the same box again after placement, so only chests the template actually
                // put down are filled.
                if(options.populateChests) {
                    var boundingBox = customStructure.structureTemplate().m_74633_(placeSettings, blockPos);
                    BlockUtil.getAllBlocksInBoundingBox(boundingBox).forEach(blockPosToCheck -> {
                        if(level.m_8055_(blockPosToCheck).m_60734_() == Blocks.f_50087_) {
                            var blockEntity = level.m_7702_(blockPosToCheck);
                            if(blockEntity instanceof ChestBlockEntity chestBlockEntity) {
                                if(options.lootTable != null) {
                                    // The loot table is attached with a seed from the level's
                                    // random source, so two chests in one structure usually get
                                    // different seeds.
                                    chestBlockEntity.m_59626_(options.lootTable, level.m_213780_().m_188505_());
                                }
                                // If the returned stack's m_41619_() is false, the chest took none
                                // of loots, and every stack in loots is spawned at the chest.
                                if(options.loots != null && !options.loots.isEmpty() && !ContainerUtil.addItemStacksInRandomEmptySlot(chestBlockEntity, options.loots).m_41619_()) {
                                    options.loots.forEach(itemStack -> {
                                        if(level instanceof ServerLevel serverLevel1) {
                                            serverLevel1.m_7967_(ItemUtil.makeItemEntityFor(level, itemStack, blockPosToCheck));
                                        }
                                    });
                                }
                                // Runs once per chest: one tool and one book are made for each
                                // chest, and each passes its own randomPercentages(50) check, so a
                                // chest may gain neither, either or both. A stack that does not
                                // fit is spawned at the chest's position.
                                if(options.addRandomToolsAndBookToChests) {
                                    var tool = RandomUtil.getRandomEnchantedTool();
                                    var book = RandomUtil.getRandomEnchantedBook();
                                    if(RandomUtil.randomPercentages(50)) {
                                        if (!ContainerUtil.addItemStackInRandomEmptySlot(chestBlockEntity, tool).m_41619_()) {
                                            if (level instanceof ServerLevel serverLevel1) {
                                                serverLevel1.m_7967_(ItemUtil.makeItemEntityFor(level, tool, blockPosToCheck));
                                            }
                                        }
                                    }
                                    if(RandomUtil.randomPercentages(50)) {
                                        if (!ContainerUtil.addItemStackInRandomEmptySlot(chestBlockEntity, book).m_41619_()) {
                                            if (level instanceof ServerLevel serverLevel1) {
                                                serverLevel1.m_7967_(ItemUtil.makeItemEntityFor(level, book, blockPosToCheck));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                // Runs only after a successful placement and after the chests are filled. It uses
                // the positions the processor gathered during this placement, which is why init
                // must come first.
                CustomStructureProcessor.getRedstoneBlocks().forEach(level::m_46597_);
                serverLevel.m_46473_().m_7238_();
                // The returned settings carry the shifted anchor, not the pos that was passed in,
                // along with the snapshot taken before placement.
                return new CustomStructureSettings(customStructure, placeSettings, blockPos, savedStructure);
            }
            serverLevel.m_46473_().m_7238_();
        }
        // Reached for an unknown name, a non-server level, or a failed placement; callers get
        // EMPTY rather than null.
        return CustomStructureSettings.EMPTY;
    }

    /**
     * Chooses a turn and a mirror from the X and Z of the view vector, using 0 and ±0.5 on X as
     * the borders. For example, x 0.8 and z 0.3 give COUNTERCLOCKWISE_90 with FRONT_BACK, and x
     * -0.2 and z -0.9 give CLOCKWISE_180 with no mirror. With z at or above 0 and x in [0, 0.5),
     * no branch matches, so the result stays NONE and NONE.
     */
    private static Pair<Rotation, Mirror> getRotationAndMirrorFromViewVector(Vec3 viewVector, boolean forceNoMirror) {
        Rotation rotation = Rotation.NONE;
        Mirror mirror = Mirror.NONE;
        var x = viewVector.m_7096_();
        var z = viewVector.m_7094_();
        if (z >= 0) {
            if (x >= 0.5) {
                rotation = Rotation.COUNTERCLOCKWISE_90;
                mirror = Mirror.FRONT_BACK;
            } else if (x < 0 && x > -0.5) {
                mirror = Mirror.FRONT_BACK;
            } else if (x <= -0.5) {
                rotation = Rotation.CLOCKWISE_90;
                mirror = Mirror.FRONT_BACK;
            }
        } else {
            if (x >= 0 && x < 0.5) {
                rotation = Rotation.CLOCKWISE_180;
                mirror = Mirror.FRONT_BACK;
            } else if (x >= 0.5) {
                rotation = Rotation.COUNTERCLOCKWISE_90;
            } else if (x < 0 && x > -0.5) {
                rotation = Rotation.CLOCKWISE_180;
            } else if (x <= -0.5) {
                rotation = Rotation.CLOCKWISE_90;
            }
        }
        // Clearing the mirror here, rather than only in the caller, keeps the offset method, which
        // calls this too, in step with the placement settings.
        if(forceNoMirror) {
            mirror = Mirror.NONE;
        }
        return Pair.of(rotation, mirror);
    }

    /**
     * Remaps the structure's offset so it follows the same turn and mirror as the blocks. For an
     * offset of (3, 0, 5): COUNTERCLOCKWISE_90 with FRONT_BACK gives (5, 0, 3), and without a
     * mirror it gives (5, 0, -3). Y never changes. The switch covers all four Rotation values, so
     * there is no default branch.
     */
    private static Vec3i getStructureOffsetWithRotationAndMirror(CustomStructure customStructure, Vec3 viewVector, boolean forceNoMirror) {
        Vec3i offset = customStructure.offset();
        var rotationAndMirror = getRotationAndMirrorFromViewVector(viewVector, forceNoMirror);
        return switch (rotationAndMirror.getFirst()) {
            case NONE -> {
                // NONE with FRONT_BACK only negates X, so (3, 0, 5) becomes (-3, 0, 5).
                if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK) {
                    yield new Vec3i(-offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
                } else {
                    yield offset;
                }
            }
            // CLOCKWISE_180 without a mirror negates both X and Z; FRONT_BACK then flips X back,
            // leaving only Z negated.
            case CLOCKWISE_180 -> {
                if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK) {
                    yield new Vec3i(offset.m_123341_(), offset.m_123342_(), -offset.m_123343_());
                } else {
                    yield new Vec3i(-offset.m_123341_(), offset.m_123342_(), -offset.m_123343_());
                }
            }
            case COUNTERCLOCKWISE_90 -> {
                if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK) {
                    yield new Vec3i(offset.m_123343_(), offset.m_123342_(), offset.m_123341_());
                } else {
                    yield new Vec3i(offset.m_123343_(), offset.m_123342_(), -offset.m_123341_());
                }
            }
            case CLOCKWISE_90 -> {
                if (rotationAndMirror.getSecond() == Mirror.FRONT_BACK) {
                    yield new Vec3i(-offset.m_123343_(), offset.m_123342_(), -offset.m_123341_());
                } else {
                    yield new Vec3i(-offset.m_123343_(), offset.m_123342_(), offset.m_123341_());
                }
            }
        };
    }

    /**
     * A mutable builder: each setter changes this instance and returns it, so chained calls stack.
     * The whole object goes to CustomStructureProcessor.init, which reads the replace and glass
     * fields. placeStructure reads the chest, loot, mirror, entity and air fields.
     */
    public static class StructureOptions {
        protected boolean replaceWoodBlocks;
        protected boolean replaceGlassBlocks;
        protected boolean randomColorGlass;
        protected boolean populateChests;
        protected boolean addRandomToolsAndBookToChests;
        /**
         * May stay null; when it is null, chests keep whatever the template put in them.
         */
        protected ResourceLocation lootTable;
        /**
         * Null or empty both skip the loot step. The same stacks are offered to every chest in the
         * structure.
         */
        protected List<ItemStack> loots;
        protected boolean forceNoMirror;
        protected boolean ignoreEntities;
        protected boolean processAirBlocks;
        protected boolean replaceBlock;
        protected Block toReplace;
        protected Block replaceBy;

        /**
         * Defaults: replaceGlassBlocks and ignoreEntities are true, every other flag is false, and
         * the table, loots and replace blocks are null.
         */
        private StructureOptions() {
            this(false,true, false, false,
                    false, null, null, false, true, false, false, null, null);
        }

        private StructureOptions(boolean replaceWoodBlocks,
                                boolean replaceGlassBlocks, boolean randomColorGlass,
                                boolean populateChests, boolean addRandomToolsAndBookToChests,
                                ResourceLocation lootTable, List<ItemStack> loots,
                                boolean forceNoMirror, boolean ignoreEntities,
                                boolean processAirBlocks, boolean replaceBlock, Block toReplace, Block replaceBy
        ) {
            this.replaceWoodBlocks = replaceWoodBlocks;
            this.replaceGlassBlocks = replaceGlassBlocks;
            this.randomColorGlass = randomColorGlass;
            this.populateChests = populateChests;
            this.addRandomToolsAndBookToChests = addRandomToolsAndBookToChests;
            this.lootTable = lootTable;
            this.loots = loots;
            this.forceNoMirror = forceNoMirror;
            this.ignoreEntities = ignoreEntities;
            this.processAirBlocks = processAirBlocks;
            this.replaceBlock = replaceBlock;
            this.toReplace = toReplace;
            this.replaceBy = replaceBy;
        }

        public static StructureOptions defaultOptions() {
            return new StructureOptions();
        }

        public StructureOptions replaceWoodBlocks(boolean replaceWoodBlocks) {
            this.replaceWoodBlocks = replaceWoodBlocks;
            return this;
        }

        public StructureOptions replaceGlassBlocks(boolean replaceGlassBlocks) {
            this.replaceGlassBlocks = replaceGlassBlocks;
            return this;
        }

        public StructureOptions randomColorGlass(boolean randomColorGlass) {
            this.randomColorGlass = randomColorGlass;
            return this;
        }

        public StructureOptions populateChests(boolean populateChests) {
            this.populateChests = populateChests;
            return this;
        }

        /**
         * Also turns on populateChests, because the tool and book step only runs inside the chest
         * pass.
         */
        public StructureOptions addRandomToolsAndBookToChests() {
            this.populateChests = true;
            this.addRandomToolsAndBookToChests = true;
            return this;
        }

        public StructureOptions lootTable(ResourceLocation lootTable) {
            this.lootTable = lootTable;
            return this;
        }

        public StructureOptions loots(List<ItemStack> loots) {
            this.loots = loots;
            return this;
        }

        public StructureOptions forceNoMirror(boolean forceNoMirror) {
            this.forceNoMirror = forceNoMirror;
            return this;
        }

        public StructureOptions ignoreEntities(boolean ignoreEntities) {
            this.ignoreEntities = ignoreEntities;
            return this;
        }

        public StructureOptions processAirBlocks(boolean processAirBlocks) {
            this.processAirBlocks = processAirBlocks;
            return this;
        }

        /**
         * Only turns replacement on when toReplace is non-null and differs from replaceBy.
         * Otherwise the call changes nothing, so replaceBlock(X, X) leaves any earlier setting in
         * place. Once on, a later call cannot turn it off.
         */
        public StructureOptions replaceBlock(Block toReplace, Block replaceBy) {
            if(toReplace != null && replaceBy != toReplace) {
                this.replaceBlock = true;
                this.toReplace = toReplace;
                this.replaceBy = replaceBy;
            }
            return this;
        }
    }
}
