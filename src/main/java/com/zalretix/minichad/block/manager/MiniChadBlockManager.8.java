package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;
import com.mojang.datafixers.util.Pair;
import java.util.Arrays;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

/**
 * Holds the break outcomes, each a private static method fed by one BreakInfos. The outcomes that
 * can fail fall back to doMiniChadBlockBreak with the same infos.
 */
public class MiniChadBlockManager {

	private static void spawnGiantSugarCane(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		final BlockState SUGAR_CANE = Blocks.f_50130_.m_49966_();
		final BlockState WATER = Blocks.f_49990_.m_49966_();
		final BlockState SAND = Blocks.f_49992_.m_49966_();
		final BlockState SANDSTONE = Blocks.f_50062_.m_49966_();

		// Sand ring around the cane, supported by sandstone where the block below is air or would fall
        for (BlockPos blockPos : Arrays.asList(pos, pos.m_122012_().m_122029_(), pos.m_122012_().m_122024_(), pos.m_122019_().m_122029_(), pos.m_122019_().m_122024_(),
				pos.m_122030_(2), pos.m_122025_(2), pos.m_122013_(2), pos.m_122020_(2))) {
			MiniChadBlockManager.setBlockAndUpdate(blockPos.m_7495_(), SAND, accessor);
			if (accessor.m_6018_().m_8055_(blockPos.m_6625_(2)).m_60795_() || accessor.m_6018_().m_8055_(blockPos.m_6625_(2)).m_60734_() instanceof FallingBlock)
				MiniChadBlockManager.setBlockAndUpdate(blockPos.m_6625_(2), SANDSTONE, accessor);
		}

		// Water next to the cane, supported by sandstone where the block below is air, would fall or is liquid
        for (BlockPos blockPos : Arrays.asList(pos.m_122029_(), pos.m_122024_(), pos.m_122012_(), pos.m_122019_())) {
			MiniChadBlockManager.setBlockAndUpdate(blockPos.m_7495_(), WATER, accessor);
            if (accessor.m_6018_().m_8055_(blockPos.m_6625_(2)).m_60795_() || accessor.m_6018_().m_8055_(blockPos.m_6625_(2)).m_60734_() instanceof FallingBlock
					|| accessor.m_6018_().m_8055_(blockPos.m_6625_(2)).m_60767_().m_76332_())
				MiniChadBlockManager.setBlockAndUpdate(blockPos.m_6625_(2), SANDSTONE, accessor);
		}

        // Fills every y from pos's own y up to, but not including, the level's m_151558_ value,
        // replacing whatever is in that column.
        for (int y = pos.m_123342_(); y < accessor.m_6018_().m_151558_(); y++)
			MiniChadBlockManager.setBlockAndUpdate(new BlockPos(pos.m_123341_(), y, pos.m_123343_()), SUGAR_CANE, accessor);
	}

	private static void spawnMiniWarden(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		String name = infos.getName();

		MiniWarden warden = new MiniWarden(MiniChadRegistry.MINI_WARDEN.get(), accessor.m_6018_());
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		warden.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		warden.m_6593_(Component.m_237113_(name));
		warden.m_20340_(true);
		warden.setIsAggressive(RandomUtil.randomBool());
		// The float tag is set before the entity is added to the level.
		EntityTag.setTag(warden, "minichad.should_float");

		// This branches on the aggression flag rolled above. A non-aggressive warden gets m_21463_
		// with the player, and an aggressive one gets m_6710_.
		if (!warden.is_Aggressive())
			warden.m_21463_(player, true);
		else
			warden.m_6710_(player);

		warden.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(warden.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		accessor.m_6018_().m_7967_(warden);
	}

	private static void tpToTheEnd(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		player.m_20183_();
		accessor.m_6018_().m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.MASTER, 1.0F, 1.0F);

		MinecraftServer minecraftserver = accessor.m_7654_();
		// Toggles between two dimension keys: from f_46430_ the target is f_46428_, and from
		// anywhere else it is f_46430_.
		ResourceKey<Level> resourcekey = accessor.m_6018_().m_46472_() == Level.f_46430_ ? Level.f_46428_ : Level.f_46430_;
		// If either the server or the target level is missing, the player stays put and the break
		// is rerolled through doMiniChadBlockBreak.
		if (minecraftserver != null) {
			ServerLevel serverLevel = minecraftserver.m_129880_(resourcekey);
			if (serverLevel != null) {
				// The m_6180_("portal") and m_7238_ calls must stay paired around the transfer.
				accessor.m_6018_().m_46473_().m_6180_("portal");
				player.m_20221_(player.m_20183_());
				player.m_20091_();
				player.m_5489_(serverLevel);
				accessor.m_6018_().m_46473_().m_7238_();
				// Only this route tags the player, for 1200; the nether route sets no tag.
				EntityTag.setTag(player, "minichad.tp_to_the_end", 1200L);
			} else {
				doMiniChadBlockBreak(infos);
			}
		} else {
			doMiniChadBlockBreak(infos);
		}
	}

	private static void tpToTheNether(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		accessor.m_6018_().m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.MASTER, 1.0F, 1.0F);

		MinecraftServer minecraftserver = accessor.m_7654_();
		// Same toggle as tpToTheEnd, with f_46429_ as the other key.
		ResourceKey<Level> resourcekey = accessor.m_6018_().m_46472_() == Level.f_46429_ ? Level.f_46428_ : Level.f_46429_;
		if (minecraftserver != null) {
			ServerLevel serverLevel = minecraftserver.m_129880_(resourcekey);
			if (serverLevel != null) {
				accessor.m_6018_().m_46473_().m_6180_("portal");
				player.m_20221_(player.m_20183_());
				player.m_20091_();
				player.m_5489_(serverLevel);
				accessor.m_6018_().m_46473_().m_7238_();
			} else {
				doMiniChadBlockBreak(infos);
			}
		} else {
			doMiniChadBlockBreak(infos);
		}
	}

	private static void spawnOlafsGang(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		// Between 10 and 15 golems, each at its own spawnable spot within 8 blocks of pos.
		int amount = RandomUtil.randomBetweenIncluding(10, 15);
		for (int i = 0; i < amount; i++) {
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 8);
			SnowGolem olaf = new SnowGolem(EntityType.f_20528_, accessor.m_6018_());
			// Integer block coordinates are used here, unlike spawnOlaf, which uses the block
			// centre.
			olaf.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			olaf.m_6593_(Component.m_237113_("Olaf"));
			olaf.m_20340_(true);
			EntityTag.setTag(olaf, "minichad.should_float");
			olaf.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(olaf.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(olaf);
		}
	}

	private static void spawnOlaf(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		SnowGolem olaf = new SnowGolem(EntityType.f_20528_, accessor.m_6018_());
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		olaf.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		olaf.m_6593_(Component.m_237113_("Olaf"));
		olaf.m_20340_(true);
		EntityTag.setTag(olaf, "minichad.should_float");
		olaf.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(olaf.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		accessor.m_6018_().m_7967_(olaf);
	}

	private static void spawnSkeletonsOnBats(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		// Between 5 and 10 pairs, each at its own spawnable spot within 8 blocks of pos.
		int amount = RandomUtil.randomBetweenIncluding(5, 10);
		for (int i = 0; i < amount; i++) {
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 8);
			Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
			Skeleton skeleton = new Skeleton(EntityType.f_20524_, accessor.m_6018_());
			// The skeleton starts half a block above its bat and is then linked to it with
			// m_20329_.
			skeleton.m_6034_(newPos.m_123341_(), newPos.m_123342_() + 1.5d, newPos.m_123343_());
			bat.m_6034_(newPos.m_123341_(), newPos.m_123342_() + 1d, newPos.m_123343_());
			skeleton.m_20329_(bat);
            RandomUtil.randomEnchantedArmorSet().forEach(((Mob) skeleton)::m_21540_);
			ItemStack bow = new ItemStack(Items.f_42411_);
			// The bow gets f_44952_ at level 1 before the random enchants are added.
			bow.m_41663_(Enchantments.f_44952_, 1);
			RandomUtil.setRandomEnchantsOn(bow);
			skeleton.m_8061_(EquipmentSlot.MAINHAND, bow);
			// Both mobs get m_6518_ before either is added to the level, and the bat is added
			// first.
			bat.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(bat.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			skeleton.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(skeleton.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(bat);
			accessor.m_6018_().m_7967_(skeleton);
		}
	}

	private static void spawnRollerCoaster(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		// Rolled before placement with a 15% chance, and used only if the structure was placed.
		boolean willBeDeadly = RandomUtil.randomPercentages(15.0);
		CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "roller_coaster", pos, player.m_20154_(), CustomStructureManager.StructureOptions.defaultOptions()
				.populateChests(true).addRandomToolsAndBookToChests().lootTable(BuiltInLootTables.f_78764_).ignoreEntities(false).processAirBlocks(true));
		// This is an identity check against the EMPTY sentinel. Any other settings object counts
		// as placed, and EMPTY rerolls the break.
		if (settings != CustomStructureSettings.EMPTY) {
			accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1.0f, 1.0f);
			// Takes the first f_20469_ entity inside the structure's bounding box. If there is
			// none, the player is not seated, but the deadly change still applies.
			accessor.m_6018_().m_142425_(EntityType.f_20469_, settings.boundingBox(), Objects::nonNull).stream().findFirst().ifPresent(minecart -> {
				player.m_8127_();
				minecart.m_19880_().add("minichad.roller_coaster");
				player.m_20329_(minecart);
                MiniChad.PLAYER_MESSAGE.sendMessage(player, "Press the button!", ChatFormatting.DARK_AQUA);
			});
			if (willBeDeadly) {
				// Replace two blocks near the top of the track, placed according to the structure's rotation and mirror
				Pair<Rotation, Mirror> rm = settings.getRotationAndMirror();
				LogHelper.debug(rm);
                // Both blocks sit at the box's f_82292_ minus one, six blocks from pos along an
                // axis chosen by the rotation. The second block is one step sideways, and its side
                // flips with FRONT_BACK. For example, with pos (100, 64, 200), NONE and
                // Mirror.NONE, the blocks go to x 100 and 101 at z 206. Any mirror other than
                // FRONT_BACK or NONE leaves the track unchanged.
                switch (rm.getFirst()) {
					case CLOCKWISE_180:
						if (rm.getSecond() == Mirror.FRONT_BACK) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_(), settings.boundingBox().f_82292_ - 1d, pos.m_123343_() - 6);
							BlockPos toReplace1 = new BlockPos(pos.m_123341_()+1, settings.boundingBox().f_82292_ - 1d, pos.m_123343_() - 6);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}else if (rm.getSecond() == Mirror.NONE) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_(), settings.boundingBox().f_82292_ - 1d, pos.m_123343_() - 6);
							BlockPos toReplace1 = new BlockPos(pos.m_123341_()-1, settings.boundingBox().f_82292_ - 1d, pos.m_123343_() - 6);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}
						break;
					case NONE:
						if (rm.getSecond() == Mirror.FRONT_BACK) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_(), settings.boundingBox().f_82292_ - 1d, pos.m_123343_() + 6);
							BlockPos toReplace1 = new BlockPos(pos.m_123341_()-1, settings.boundingBox().f_82292_ - 1d, pos.m_123343_() + 6);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}else if (rm.getSecond() == Mirror.NONE) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_(), settings.boundingBox().f_82292_ - 1d, pos.m_123343_() + 6);
							BlockPos toReplace1 = new BlockPos(pos.m_123341_()+1, settings.boundingBox().f_82292_ - 1d, pos.m_123343_() + 6);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}
						break;
					case COUNTERCLOCKWISE_90:
						if (rm.getSecond() == Mirror.FRONT_BACK) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_() + 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_());
							BlockPos toReplace1 = new BlockPos(pos.m_123341_() + 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_()+1);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}else if (rm.getSecond() == Mirror.NONE) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_() + 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_());
							BlockPos toReplace1 = new BlockPos(pos.m_123341_() + 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_()-1);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}
						break;
					case CLOCKWISE_90:
						if (rm.getSecond() == Mirror.FRONT_BACK) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_() - 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_());
							BlockPos toReplace1 = new BlockPos(pos.m_123341_() - 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_()-1);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}else if (rm.getSecond() == Mirror.NONE) {
							BlockPos toReplace0 = new BlockPos(pos.m_123341_() - 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_());
							BlockPos toReplace1 = new BlockPos(pos.m_123341_() - 6, settings.boundingBox().f_82292_ - 1d, pos.m_123343_()+1);
							accessor.m_6018_().m_46597_(toReplace0, Blocks.f_50156_.m_49966_());
							accessor.m_6018_().m_46597_(toReplace1, Blocks.f_50156_.m_49966_());
						}
						break;
				}
			}
		} else {
			doMiniChadBlockBreak(infos);
		}
	}

	private static void spawnRandomOPEnchantmentBook(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		ItemStack book = new ItemStack(Items.f_42690_);
		// The enchants are applied to the book before it is wrapped in an ItemEntity.
		EnchantmentHelper.m_44865_(RandomUtil.getRandomOPEnchants(1, 8, 15), book);
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, book);
		// Horizontal speed is within ±0.25 on x and z, and upward speed is between 0.25 and 0.33.
		itemEntity.m_20334_(RandomUtil.randomBetween(-0.25f, 0.25f), RandomUtil.randomBetween(0.25f, 0.33f), RandomUtil.randomBetween(-0.25f, 0.25f));
		EntityTag.setTag(itemEntity, "minichad.should_float");
		accessor.m_6018_().m_7967_(itemEntity);
	}

	private static void spawnPotatasCooking(BreakInfos infos)
	{
		ServerLevelAccessor accessor = infos.getAccessor();
		accessor.m_6018_();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();

		accessor.m_6018_().m_5594_(null, player.m_20183_(), MiniChadRegistry.POTATAS.get(), SoundSource.MASTER, 1.0F, 1.0F);
		// Only the player is tagged here, with the values 1160 and 300.
		EntityTag.setTag(player, "minichad.potatas_cooking", 1160L, 300L);
	}

	private static void spawnSculkSensorTrap(BreakInfos infos)
	{
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();

		// Covers an 11×11 square centred on pos, one layer below it.
		for( int x = -5; x <= 5; x++)
		{
			for ( int z = -5; z <= 5; z++)
			{
				BlockPos sculkPos = pos.m_7918_(x, -1, z);
				setBlockAndUpdate(sculkPos, Blocks.f_220855_.m_49966_(), accessor, true);
				// These two rolls are independent and both target the block above the sculk. If
				// both succeed, the 5% shrieker overwrites the 10% block.
				if (RandomUtil.randomPercentages(10.0))
				{
					setBlockAndUpdate(sculkPos.m_7494_(), Blocks.f_152500_.m_49966_(), accessor, true);
				}

				if (RandomUtil.randomPercentages(5.0))
				{
					setBlockAndUpdate(sculkPos.m_7494_(), Blocks.f_220858_.m_49966_().m_61124_(SculkShriekerBlock.f_222154_, true), accessor, true);
				}
			}
		}
		// Cats are added on a separate 10% roll, after the whole grid is placed.
		if(RandomUtil.randomPercentages(10.0))
		{
			spawnCats(infos);
		}

		// The title is sent whether or not the cats spawned.
		MiniChad.PLAYER_MESSAGE.title(player,"§2SHH!");
	}
}
