package com.zalretix.minichad.block.manager;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageSyncPlayerBlastoff;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.registry.MobEffectRegistry;
import com.zalretix.minichad.utils.CuriosUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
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
import net.minecraft.world.phys.Vec3;

public class MiniChadBlockManager {

    /**
     * Starts one random sky event for the player. It only runs in dimension Level.f_46428_ and
     * only when the player's m_20183_().m_123342_() is above 50; otherwise it falls back to
     * doMiniChadBlockBreak.
     */
    private static void spawnFireworkShow(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        if (accessor.m_6018_().m_46472_() != Level.f_46428_) {
            doMiniChadBlockBreak(breakInfos);
            return;
        }
        final BlockPos pos = breakInfos.getPos();
        final Player player = breakInfos.getPlayer();

        if (player.m_20183_().m_123342_() > 50) {
            // The weights sum to 45, so outcome 0 gets 20 of 45 (about 44%) and outcomes 3 and 4
            // get 1 of 45 each.
            int outcome = RandomUtil.randomFromListWithWeight(
                    List.of(0, 1, 2, 3, 4, 5),
                    List.of(20, 10, 5, 1, 1, 8)
            );

            // This second draw replaces the first one, so outcome 6 can only occur when
            // Mods.isAlexsMobsLoaded() is true. With the extra weight of 5 the total becomes 50,
            // and outcome 0 drops to 40%.
            if (Mods.isAlexsMobsLoaded())
                outcome = RandomUtil.randomFromListWithWeight(
                        List.of(0, 1, 2, 3, 4, 5, 6),
                        List.of(20, 10, 5, 1, 1, 8, 5)
                );

            MiniChad.PLAYER_MESSAGE.title(player, "\u00A73Look in the sky!");

            switch (outcome) {
                case 0 -> {
                    //BigFireworkShow
                    EntityTag.setTag(player, "minichad.big_firework_show", 600L, 20L);
                }
                case 1 -> {
                    //TinyFireworkShow
                    EntityTag.setTag(player, "minichad.tiny_firework_show", 41L, 40L);
                }
                case 2 -> {
                    // The TNT is created at the player's position, not at the broken block, with a
                    // fixed fuse of 40.
                    CustomPrimedTnt primedTnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), player.f_19853_);
                    primedTnt.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    primedTnt.setFuse(40);
                    player.f_19853_.m_7967_(primedTnt);
                }
                case 3 -> {
                    // Clears a 3x3 column above the player. With r and b from -1 to 1 and i from 0
                    // to 9, that is 9 columns times 10 heights, or 90 writes.
                    for (int r = -1; r < 2; r++) {
                        for (int b = -1; b < 2; b++) {
                            for (int i = 0; i < 10; i++) {
                                setBlockAndUpdate(player.m_20183_().m_6630_(i + 1).m_7918_(r, 0, b), Blocks.f_50016_.m_49966_(), accessor);
                            }
                            // This must run after the inner loop. The loop also writes offset 10,
                            // so running it first would let the loop overwrite this block.
                            setBlockAndUpdate(player.m_20183_().m_6630_(10).m_7918_(r, 0, b), Blocks.f_50324_.m_49966_(), accessor);
                        }
                    }
                }
                case 4 -> {
                    //TNTInTheSky
                    EntityTag.setTag(player, "minichad.tnt_in_the_sky", 300L, 20L);
                }
                case 5 -> {
                    //PufferFishRain
                    EntityTag.setTag(player, "minichad.puffer_fish_rain", 400L, 20L);
                }
                case 6 -> {
                    //Elephant
                    EntityTag.setTag(player, "minichad.elephant", 100L, 20L);
                }
            }
        } else doMiniChadBlockBreak(breakInfos);
    }

    private static void giveMidasTouch(final BreakInfos breakInfos) {
        final Player player = breakInfos.getPlayer();

        MiniChad.PLAYER_MESSAGE.title(player, "\u00A76Midas Touch!");

        EntityTag.setTag(player, "minichad.midas_touch", 400L);
    }

    /**
     * Every condition must hold, including no block entity at the player's position and
     * player.m_20096_(). If any one fails, the break falls back to doMiniChadBlockBreak.
     */
    private static void giveCheliddasTouch(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final Player player = breakInfos.getPlayer();

        if (!accessor.m_6018_().m_8055_(player.m_20183_().m_7495_()).m_60795_()
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_50752_
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_49990_
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_49991_
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_50257_
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_50258_
                && accessor.m_6018_().m_8055_(player.m_20183_()).m_60734_() != Blocks.f_50142_
                && !accessor.m_6018_().m_8055_(player.m_20183_()).m_60767_().m_76332_()
                && accessor.m_6018_().m_7702_(player.m_20183_()) == null
                && Blocks.f_50112_.m_7898_(Blocks.f_50112_.m_49966_(), accessor.m_6018_(), player.m_20183_())
                && player.m_20096_()
        ) {
            MiniChad.PLAYER_MESSAGE.title(player, "\u00A73Chelidda's Touch!");

            EntityTag.setTag(player, "minichad.cheliddas_touch", 400L);
        } else doMiniChadBlockBreak(breakInfos);
    }

    /**
     * Replaces every matching stack with Items.f_42583_ at the same count. The count comes from
     * stack.m_41613_(), so the stack size is kept.
     */
    private static void convertFoodToRottenFlesh(final BreakInfos breakInfos) {
        final Player player = breakInfos.getPlayer();
        int amount = 0;

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            final ItemStack stack = player.m_150109_().m_8020_(i);

            if (stack.m_41720_().m_41472_()) {
                player.m_150109_().m_6836_(i, new ItemStack(Items.f_42583_, stack.m_41613_()));
                // amount counts converted slots, not items.
                amount++;
            }
        }

        // When no slot matched, the player gets a stack of 64 instead. The message below is sent
        // in both cases.
        if (amount <= 0)
            player.m_150109_().m_36054_(new ItemStack(Items.f_42583_, 64));

        MiniChad.PLAYER_MESSAGE.sendMessage(player,
                "All your food has rotten!",
                ChatFormatting.DARK_RED
        );
    }

    private static void removePlayerEXP(final BreakInfos breakInfos) {
        final Player player = breakInfos.getPlayer();

        player.m_6756_(-player.f_36079_);

        MiniChad.PLAYER_MESSAGE.sendMessage(player,
                "You have lost everything...",
                ChatFormatting.RED
        );
    }

    /**
     * Moves the inventory into a double chest placed at the world's m_151558_() - 1, straight
     * above the broken block's X and Z. Blocks already at those positions are overwritten.
     */
    private static void dumpInventory(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        if (accessor.m_6018_().m_46472_() != Level.f_46428_) {
            doMiniChadBlockBreak(breakInfos);
            return;
        }
        final BlockPos pos = breakInfos.getPos();
        final Player player = breakInfos.getPlayer();

        // Needs at least 12 non-empty stacks in f_35974_. With fewer, the break falls back to
        // doMiniChadBlockBreak.
        if (player.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).count() < 12L) {
            doMiniChadBlockBreak(breakInfos);
            return;
        }

        BlockPos chestPos = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 1, pos.m_123343_());

        final BlockState CHEST = Blocks.f_50087_.m_49966_();

        // The LEFT half goes at chestPos and the RIGHT half at chestPos.m_122029_(). Both are set
        // before either block entity is read.
        setBlockAndUpdate(chestPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.LEFT), accessor);
        setBlockAndUpdate(chestPos.m_122029_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), accessor);

        // The RIGHT half receives player slots 0 to size - 1, each into the same index of the
        // chest.
        final BlockEntity blockEntity = accessor.m_6018_().m_7702_(chestPos.m_122029_());
        if (blockEntity instanceof ChestBlockEntity chestBlockEntity) {
            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                ItemStack itemStack = player.m_150109_().m_8020_(i);
                if (!itemStack.m_41619_()) {
                    chestBlockEntity.m_6836_(i, itemStack);
                    // The player's slot is cleared only after the stack has been handed to the
                    // chest, so the stack is never in neither place.
                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                }
            }
        }

        // The LEFT half receives player slots starting at 27. With a 27-slot chest that covers
        // slots 27 to 53. Slots past what the two loops reach stay with the player.
        final BlockEntity blockEntity2 = accessor.m_6018_().m_7702_(chestPos);
        if (blockEntity2 instanceof ChestBlockEntity chestBlockEntity) {
            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                ItemStack itemStack = player.m_150109_().m_8020_(i + 27);
                if (!itemStack.m_41619_()) {
                    chestBlockEntity.m_6836_(i, itemStack);
                    player.m_150109_().m_6836_(i + 27, ItemStack.f_41583_);
                }
            }
        }

        if (Mods.isCuriosLoaded() && CuriosUtil.playerHasCuriosItems(player)) {
            // This overload returns the position actually used, and the block entity is looked up
            // there rather than at chestPos.m_122024_().
            final BlockPos thirdPos = setBlockAndUpdate(chestPos.m_122024_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor, true);
            final BlockEntity blockEntity3 = accessor.m_6018_().m_7702_(thirdPos);
            if (blockEntity3 instanceof ChestBlockEntity chestBlockEntity) {
                CuriosUtil.putCuriosItemsInChest(player, chestBlockEntity);
            }
        }

        // The reported coordinates are those of the LEFT half, at chestPos.
        String message = "Your inventory has been dumped at X=" + chestPos.m_123341_() + ", Z=" + chestPos.m_123343_() + " at sky cap. Go get it!";

        MiniChad.PLAYER_MESSAGE.sendMessage(player,
                message,
                ChatFormatting.RED
        );
    }

    /**
     * Puts a ring of lava one block below a floor position near the player, then clears two blocks
     * of headroom above it.
     */
    private static void spawnTheFloorIsLava(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final Player player = breakInfos.getPlayer();

        final BlockState AIR = Blocks.f_50016_.m_49966_();
        final BlockState LAVA = Blocks.f_49991_.m_49966_();
        final BlockState SLAB = Blocks.f_50398_.m_49966_();

        BlockPos pos = PositionUtil.getNextTopBlockPosDown(accessor.m_6018_(), player.m_20183_());

        // Move up until the position and its neighbours above and below are clear of liquid
        while (
                accessor.m_6018_().m_8055_(pos.m_7494_()).m_60767_().m_76332_()
                        || accessor.m_6018_().m_8055_(pos.m_7495_()).m_60767_().m_76332_()
                        || accessor.m_6018_().m_8055_(pos).m_60767_().m_76332_()
        )
            pos = pos.m_7494_();

        // The loops scan a 13x13 square (169 cells) around pos.
        int radius = 6;

        for (int r = -radius; r <= radius; r++) {
            for (int b = -radius; b <= radius; b++) {
                final BlockPos lavaPos = pos.m_7918_(r, -1, b);

                // Cells closer than 6 always become lava, with a 12% chance of a slab above. Cells
                // outside that range but inside the square become lava 60% of the time, with a 5%
                // slab chance. The rest are left as they are.
                if (PositionUtil.flatDistanceBetween(pos, lavaPos) < radius) {
                    setBlockAndUpdate(lavaPos, LAVA, accessor);

                    // The cell matching pos.m_7495_() always gets a slab, so the centre always has
                    // a foothold.
                    if (lavaPos.equals(pos.m_7495_()) || RandomUtil.randomPercentages(12D))
                        setBlockAndUpdate(lavaPos.m_7494_(), SLAB, accessor);
                    else setBlockAndUpdate(lavaPos.m_7494_(), AIR, accessor);


                    setBlockAndUpdate(lavaPos.m_6630_(2), AIR, accessor);
                    setBlockAndUpdate(lavaPos.m_6630_(3), AIR, accessor);
                } else if (RandomUtil.randomPercentages(60D)) {
                    setBlockAndUpdate(lavaPos, LAVA, accessor);

                    if (lavaPos.equals(pos.m_7495_()) || RandomUtil.randomPercentages(5D))
                        setBlockAndUpdate(lavaPos.m_7494_(), SLAB, accessor);
                    else setBlockAndUpdate(lavaPos.m_7494_(), AIR, accessor);

                    setBlockAndUpdate(lavaPos.m_6630_(2), AIR, accessor);
                    setBlockAndUpdate(lavaPos.m_6630_(3), AIR, accessor);
                }
            }
        }
    }

    /**
     * Places the "8x8_tank" structure and spawns a named guardian at its centre. The guardian gets
     * the name from breakInfos.getName().
     */
    private static void spawnElderGuardianTank(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final BlockPos pos = breakInfos.getPos();
        final Player player = breakInfos.getPlayer();
        final String name = breakInfos.getName();

        final CustomStructureSettings settings = CustomStructureManager.placeStructure(
                accessor.m_6018_(),
                "8x8_tank",
                pos,
                player.m_20154_()
        );

        // placeStructure signals failure by returning the CustomStructureSettings.EMPTY instance,
        // which is compared by identity. On failure, nothing spawns and the break falls back.
        if (settings != CustomStructureSettings.EMPTY) {

            final Vec3 newPosition = settings.center();

            final Guardian guardian = new Guardian(EntityType.f_20455_, accessor.m_6018_());
            guardian.m_6034_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);
            guardian.m_6593_(Component.m_237113_(name));
            guardian.m_20340_(true);

            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_11986_, SoundSource.MASTER, 1.0F, 1.0F);

            // m_6518_ is called before the guardian is added to the level with m_7967_.
            guardian.m_6518_(accessor.m_6018_(),
                    accessor.m_6018_().m_6436_(guardian.m_20183_()),
                    MobSpawnType.MOB_SUMMONED,
                    null, null
            );

            accessor.m_6018_().m_7967_(guardian);
        } else doMiniChadBlockBreak(breakInfos);
    }

    private static void reducePlayerHealth(final BreakInfos breakInfos) {
        // The value 0.5F is passed directly, whatever the player's current value is.
        breakInfos.getPlayer().m_21153_(0.5F);
        MiniChad.PLAYER_MESSAGE.title(breakInfos.getPlayer(), "\u00A7cOuch!");
    }

    /**
     * Only acts for a ServerPlayer. For any other Player nothing happens, and there is no
     * fallback.
     */
    private static void blastoff(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final Player player = breakInfos.getPlayer();
        // The upward strength is drawn between 0.1 and 6. The same value is applied on the server
        // and sent to the client.
        final double blastoffStrength = RandomUtil.randomBetween(0.1D, 6D);

        if (player instanceof ServerPlayer serverPlayer) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42447_));

            final Vec3 newPos = PositionUtil.getBlockCenter(player.m_20183_());

            // The player is moved to the block centre before the column is cleared, so the cleared
            // column lines up with the player's position.
            serverPlayer.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

            // Runs m_151558_() times starting at the player's own height. The cleared column
            // therefore reaches that many blocks above the player rather than stopping at a fixed
            // height. Blocks of MINI_CHAD_BLOCK are skipped.
            for (int i = 0; i < accessor.m_6018_().m_151558_(); i++) {
                if (accessor.m_6018_()
                        .m_8055_(new BlockPos(player.m_20185_(), player.m_20186_() + i, player.m_20189_())).m_60734_()
                        != MiniChadRegistry.MINI_CHAD_BLOCK.get()
                )
                    accessor.m_6018_().m_46597_(new BlockPos(player.m_20185_(), player.m_20186_() + i, player.m_20189_()), Blocks.f_50016_.m_49966_());
            }

            serverPlayer.m_20256_(player.m_20184_().m_82520_(0, blastoffStrength, 0));

            serverPlayer.f_19812_ = true;

            // The client receives the same blastoffStrength that was added to the server-side
            // motion.
            MiniChad.sendMSGToClient(new MessageSyncPlayerBlastoff(blastoffStrength), serverPlayer);

            accessor.m_6018_().m_5594_(null, player.m_20183_(), SoundEvents.f_11932_, SoundSource.MASTER, 1, 1);

            MiniChad.PLAYER_MESSAGE.title(player, "\u00A74Weeeeeee!");
        }
    }

    private static void giveSuperSpeed(final BreakInfos breakInfos) {
        final Player player = breakInfos.getPlayer();

        // 20 * 60 is 1200 ticks, which is 60 seconds at 20 ticks per second. The amplifier is 20.
        player.m_7292_(new MobEffectInstance(MobEffectRegistry.SUPER_SPEED.get(), 20 * 60, 20));

        MiniChad.PLAYER_MESSAGE.title(player, "\u00A7bSuper Speed!");
    }

    private static void spawnArrowTrap(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final BlockPos pos = breakInfos.getPos();
        final Player player = breakInfos.getPlayer();

        // Spawns between 100 and 150 arrows, each from a spawnable position within 10 of the
        // broken block and one block above it.
        final int amount = RandomUtil.randomBetweenIncluding(100, 150);

        for (int i = 0; i < amount; i++) {
            final BlockPos arrowPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 10);

            final Arrow arrow = new Arrow(accessor.m_6018_(), arrowPos.m_123341_(), arrowPos.m_123342_() + 1, arrowPos.m_123343_());

            Vec3 delta = player.m_20182_().m_82546_(arrow.m_20182_());

            // The extra 1.5 on the vertical component aims above the player so the arrows arc
            // toward them. Speed is 3.0 and inaccuracy is 0.
            arrow.m_6686_(delta.f_82479_, delta.f_82480_ + 1.5D, delta.f_82481_, 3.0F, 0.0F);

            arrow.m_36781_(1D);

            accessor.m_6018_().m_7967_(arrow);

            // 1F * 0.5F is just 0.5, so pitch = 1 / (x * 0.4 + 1.2) + 0.5. x = 0 gives about 1.33
            // and x = 1 gives 1.125.
            accessor.m_6018_().m_6263_(null, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), SoundEvents.f_11687_, SoundSource.MASTER, 1.0F, 1.0F / (accessor.m_6018_().m_213780_().m_188501_() * 0.4F + 1.2F) + 1F * 0.5F);
        }
    }

    private static void spawnCobwebTrap(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final BlockPos pos = breakInfos.getPos();
        final Player player = breakInfos.getPlayer();

        final CustomStructureSettings settings = CustomStructureManager.placeStructure(
                accessor.m_6018_(),
                "cobweb_trap",
                pos,
                player.m_20154_()
        );

        // An EMPTY result means the structure was not placed. The player is then left where they
        // are, and the break falls back.
        if (settings != CustomStructureSettings.EMPTY) {
            final Vec3 newPosition = settings.center();

            player.m_8127_();
            // The player is moved into the centre of the placed trap.
            player.m_6021_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);

            accessor.m_6018_().m_5594_(null,
                    new BlockPos(newPosition),
                    SoundEvents.f_12642_,
                    SoundSource.MASTER,
                    1.0F,
                    1.0F
            );
        } else doMiniChadBlockBreak(breakInfos);


    }

    private static void spawnSpiderSilk(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final BlockPos pos = breakInfos.getPos();
        final ItemStack silk = new ItemStack(Items.f_41863_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        silk.m_41714_(Component.m_237113_("Spider Silk").m_130940_(ChatFormatting.DARK_GRAY));

        final Vec3 newPos = PositionUtil.getBlockCenter(pos);

        final ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, silk);

        accessor.m_6018_().m_7967_(itemEntity);
    }

    private static void spawnUnbreakingStick(final BreakInfos breakInfos) {
        final ServerLevelAccessor accessor = breakInfos.getAccessor();
        final BlockPos pos = breakInfos.getPos();

        final ItemStack stick = new ItemStack(Items.f_42398_);
        stick.m_41663_(Enchantments.f_44986_, 15);
        stick.m_41714_(Component.m_237113_("The Stick Of Destiny").m_130940_(ChatFormatting.GOLD));

        final Vec3 newPos = PositionUtil.getBlockCenter(pos);

        final ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, stick);

        accessor.m_6018_().m_7967_(itemEntity);
    }

    private static void curseThePlayer(final BreakInfos breakInfos) {
        // When the family-friendly filter is on for this player, no curse is sent and the break
        // falls back to doMiniChadBlockBreak.
        if (MiniChad.getBooleanConfig(breakInfos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
            doMiniChadBlockBreak(breakInfos);
            return;
        }

        final Player player = breakInfos.getPlayer();

        final String[] curses = {
                "TF2 is a DEAD game!",
                "You are a noob!",
                "You should uninstall Minecraft!",
                "Go play Fortnite!",
                "You are a loser!",
                "You are a coward!",
                "You're FAT!",
        };

        final String curse = RandomUtil.randomFromList(List.of(curses));

        MiniChad.PLAYER_MESSAGE.sendMessage(player, "\u00A7c" + curse);
    }

    private static void praiseThePlayer(final BreakInfos breakInfos) {
        final Player player = breakInfos.getPlayer();

        final String[] praises = {
                "Good Job!",
                "You are awesome!",
                "You are amazing!",
                "You are the best!",
                "You are the greatest!",
                "You are the coolest!",
                "You are the most handsome!",
                "You are the most beautiful!",
                "You are the most intelligent!",
                "You are the most creative!",
                "You are the most talented!",
                "You are the most skilled!",
                "You are the most helpful!",
                "You are the most generous!",
                "You are the most kind!",
                "You are the most patient!",
                "You are the most motivated!",
                "You are the most determined!",
                "You are the most dedicated!",
                "You are the most efficient!",
                "You are the most adventurous!",
                "You are the most daring!",
                "You are the most courageous!",
                "You are the most brave!"
        };

        final String praise = RandomUtil.randomFromList(List.of(praises));

        MiniChad.PLAYER_MESSAGE.sendMessage(player, "\u00A76" + praise);
    }
}
