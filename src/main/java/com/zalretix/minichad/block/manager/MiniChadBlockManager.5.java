package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.entity.ai.goal.FishingTargetGoal;
import com.zalretix.minichad.event.interaction.InteractionHandler;
import com.zalretix.minichad.event.interaction.InteractionType;
import com.zalretix.minichad.message.MessageLoadingScreen;
import com.zalretix.minichad.message.MessageSyncMiniChadBE;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.utils.StructureUtil;
import com.mojang.datafixers.util.Pair;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.Vec3;

public class MiniChadBlockManager {

	/**
	 * Both flags are off by default. Each setter switches its flag on and returns the same
	 * instance so that calls can be chained.
	 */
	public static class Options {

		public static final Options DEFAULT = new Options();

		private boolean removeBedrock = false;
		private boolean forcePlaceBlocks = false;

		private Options() {

		}

		public Options forceRemoveBedrock() {
			this.removeBedrock = true;
			return this;
		}

		public Options forcePlaceBlocks() {
			this.forcePlaceBlocks = true;
			return this;
		}

	}

	/**
	 * Spawn 4 zombie horsemen
	 * 
	 */
	private static void spawn4ZombieHorsemen(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();

		for (int i = 0; i < 4; i++) {
			// Each of the 4 pairs gets its own position, picked within 8 blocks of the broken
			// block.
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 8);
			Zombie zombie = new Zombie(EntityType.f_20501_, accessor.m_6018_());
			zombie.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			zombie.m_6593_(Component.m_237113_("Death Rider"));
			zombie.m_20340_(true);
			ItemStack helmet = new ItemStack(Items.f_42468_);
			helmet.m_41663_(Enchantments.f_44966_, 4);
			zombie.m_8061_(EquipmentSlot.HEAD, helmet);
			EntityTag.setTag(zombie, "minichad.should_float");
			zombie.m_6518_(accessor, accessor.m_6018_().m_6436_(newPos), MobSpawnType.MOB_SUMMONED, null, null);

			ZombieHorse horse = new ZombieHorse(EntityType.f_20502_, accessor.m_6018_());
			horse.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			horse.m_6593_(Component.m_237113_("Death Steed"));
			horse.m_20340_(true);
			EntityTag.setTag(horse, "minichad.should_float");
			horse.m_5853_(null);
			horse.m_6518_(accessor, accessor.m_6018_().m_6436_(newPos), MobSpawnType.MOB_SUMMONED, null, null);

			// Both entities are added to the level before the zombie is linked to the horse.
			accessor.m_6018_().m_7967_(zombie);
			accessor.m_6018_().m_7967_(horse);

			zombie.m_20329_(horse);
		}
	}

	/**
	 * Places a chest with a random loot table at the broken block, facing the player.
	 * 
	 */
	private static void spawnRandomLootBox(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();

		// The chest faces the direction opposite to the player's facing, so its front points back
		// at the player.
		final BlockState CHEST = Blocks.f_50087_.m_49966_()
				.m_60717_(PositionUtil.getOppositeToDirection(player.m_6350_()));

		setBlockAndUpdate(pos, CHEST, accessor);

		// The block entity exists only after the chest has been placed. The instanceof check also
		// skips the loot table if placement did not produce a chest.
		if (accessor.m_6018_().m_7702_(pos) instanceof ChestBlockEntity chest) {
			chest.m_59626_(RandomUtil.randomLootTable(), RandomUtil.nextLong());
		}
	}


	/**
	 * Spawn lovely stair art.
	 * 
	 */
	private static void spawnBamsStairArt(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();

		// The stair block type is chosen once, so every step uses the same block. Only rotation,
		// half and shape vary from step to step.
		final Block STAIR = RandomUtil.randomStair();
		BlockPos newPos = pos;

		// Between 20 and 30 steps, both ends included. Each position is derived from the previous
		// one, so the steps form a single chain starting from pos.
		int amount = RandomUtil.randomBetweenIncluding(20, 30);
		for (int i = 0; i < amount; i++) {
			BlockState state = STAIR.m_49966_().m_60717_(RandomUtil.randomRotation())
					.m_61124_(StairBlock.f_56842_, RandomUtil.randomFromList(Half.values()))
					.m_61124_(StairBlock.f_56843_, RandomUtil.randomFromList(StairsShape.values()));
			newPos = RandomUtil.nextRandomBlockPosUp(newPos, i);

			setBlockAndUpdate(newPos, state, accessor);
		}
		// The sign is placed one block from pos, in a direction derived from the player's facing,
		// and is turned to face back along it.
		BlockPos signPos = pos.m_121945_(player.m_6350_().m_122424_());
		BlockState sign = Blocks.f_50095_.m_49966_()
				.m_60717_(PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_()));
		setBlockAndUpdate(signPos, sign, accessor);

		if (accessor.m_6018_().m_7702_(signPos) instanceof SignBlockEntity signBlockEntity) {
			signBlockEntity.m_59739_(DyeColor.BLUE);
			signBlockEntity.m_59732_(0,
					Component.m_237113_("Kestrel's").m_130940_(ChatFormatting.AQUA));
			signBlockEntity.m_59732_(1,
					Component.m_237113_("Staircase Design").m_130940_(ChatFormatting.AQUA));
			// The attempt number is between 10 and 1000, both ends included.
			signBlockEntity.m_59732_(2, Component
					.m_237113_("Attempt #" + RandomUtil.randomBetweenIncluding(10, 1000))
					.m_130940_(ChatFormatting.AQUA));
			signBlockEntity.m_155722_(true);
		}
	}

	/**
	 * Tags the player so that they shoot totems for a while.
	 * 
	 */
	private static void shootsTotem(BreakInfos infos) {
		infos.getAccessor();
		Player player = infos.getPlayer();
		BlockPos pos = infos.getPos();

		PositionUtil.getBlockCenter(pos);

		EntityTag.setTag(player, "minichad.shoots_totem", 601L);
		EntityTag.setTag(player, "minichad.shoots_totem", 601L);
	}

	/**
	 * Converts tools and weapons to the stone age.
	 * 
	 */
	private static void convertToolsAndWeaponsToStone(BreakInfos infos) {
		Player player = infos.getPlayer();

		int conversions = 0;

		for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);

			ItemStack newStack = ItemUtil.stoneEquivalent(stack);
			// This is an identity check. stoneEquivalent is expected to hand back the same
			// instance when there is no stone version, and any other instance counts as a
			// conversion.
			if (newStack != stack) {
				stack.m_41774_(1);
				player.m_150109_().f_35974_.set(i, newStack);

				conversions++;
			}
		}

		// Armor
		for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
			ItemStack stack = player.m_150109_().f_35975_.get(i);

			ItemStack newStack = ItemUtil.stoneEquivalent(stack);
			if (newStack != stack) {
				player.m_150109_().f_35975_.set(i, newStack);

				conversions++;
			}
		}

		for (int i = 0; i < player.m_150109_().f_35976_.size(); i++) {
			ItemStack stack = player.m_150109_().f_35976_.get(i);

			ItemStack newStack = ItemUtil.stoneEquivalent(stack);
			if (newStack != stack) {
				player.m_150109_().f_35976_.set(i, newStack);

				conversions++;
			}
		}

		// When nothing could be converted, the event falls back to a regular block break, so the
		// player still gets an outcome.
		if (conversions <= 0) {
			doMiniChadBlockBreak(infos);

		} else {
			if (player instanceof ServerPlayer) {
				MiniChad.PLAYER_MESSAGE.title(player, "§7Welcome Back To The Stone Age!", "", 5, 20, 5);
			}
		}
	}

	/**
	 * Spawns ALPACAlypse!
	 * 
	 */
	private static void spawnALPACAlypse(BreakInfos infos) {
		infos.getAccessor();
		Player player = infos.getPlayer();

		MiniChad.PLAYER_MESSAGE.title(player, "§cALPACAlypse!");
		EntityTag.setTag(player, "minichad.alpacalypse", 121L, 20L);
	}

	/**
	 * Spawns a cobweb and lava trap.
	 * 
	 */
	private static void spawnCobwebLavaTrap(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		// The player is moved to the centre of their own block first, so the 3x3 shaft built
		// around that block lines up with where they stand.
		BlockPos pos = player.m_20097_();
		Vec3 vec3 = PositionUtil.getBlockCenter(pos);
		player.m_146884_(vec3);

		final BlockState BEDROCK = Blocks.f_50752_.m_49966_();
		final BlockState COBWEB = Blocks.f_50033_.m_49966_();
		final BlockState LAVA = Blocks.f_49991_.m_49966_();
		final BlockState AIR = Blocks.f_50016_.m_49966_();

		// The outer shell is a 5x5 column of bedrock running from the player's block down 21
		// layers, so 22 layers in all. The inner 3x3 is carved out of it below, leaving a
		// one-block bedrock ring on every side and a bedrock floor at y - 21.
		for (int x = pos.m_123341_() - 2; x <= pos.m_123341_() + 2; x++) {
			for (int z = pos.m_123343_() - 2; z <= pos.m_123343_() + 2; z++) {
				for (int y = pos.m_123342_(); y >= pos.m_123342_() - 21; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), BEDROCK, accessor);
				}
			}
		}

		// Inner 3x3 from top to bottom: y is air, y-1 to y-7 is 7 layers of cobweb, y-8 to y-15 is
		// 8 layers of air, and y-16 to y-20 is 5 layers of lava. Every write here passes
		// forceRemoveBedrock because each of these cells was just filled with bedrock by the loop
		// above.
		for (int x = pos.m_123341_() - 1; x <= pos.m_123341_() + 1; x++) {
			for (int z = pos.m_123343_() - 1; z <= pos.m_123343_() + 1; z++) {
				// << AIR CONTENT >>
				setBlockAndUpdate(new BlockPos(x, pos.m_123342_(), z), AIR, accessor,
						Options.DEFAULT.forceRemoveBedrock());

				// << COBWEB CONTENT >>
				for (int y = pos.m_123342_() - 1; y >= pos.m_123342_() - 7; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), COBWEB, accessor,
							Options.DEFAULT.forceRemoveBedrock());
				}

				// << AIR CONTENT >>
				for (int y = pos.m_123342_() - 8; y >= pos.m_123342_() - 15; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), AIR, accessor,
							Options.DEFAULT.forceRemoveBedrock());
				}

				// << LAVA CONTENT >>
				for (int y = pos.m_123342_() - 16; y >= pos.m_123342_() - 20; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), LAVA, accessor,
							Options.DEFAULT.forceRemoveBedrock());
				}
			}
		}
	}


	/**
	 * Spawns fishing creepers.
	 * 
	 */
	private static void spawnFishingCreepers(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		infos.getPos();
		Player player = infos.getPlayer();

		// One or two creepers, each within 10 blocks of the player rather than the broken block.
		final int amount = RandomUtil.randomBetweenIncluding(1, 2);
		for (int i = 0; i < amount; i++) {
			Creeper creeper = new Creeper(EntityType.f_20558_, accessor.m_6018_());
			BlockPos newPos = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(),
					player.m_20183_(), 10);
			creeper.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			creeper.m_6593_(Component.m_237113_("Fishing Creeper"));
			creeper.m_20340_(true);
			ItemStack fishingRod = new ItemStack(Items.f_42523_);
			creeper.m_8061_(EquipmentSlot.HEAD, fishingRod);
			// The fishing goal is added with priority 3.
			creeper.f_21345_.m_25352_(3, new FishingTargetGoal(creeper));
			// Spawn finalisation uses the creeper's own position, which was set just above.
			creeper.m_6518_(accessor, accessor.m_6018_().m_6436_(creeper.m_20183_()),
					MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(creeper);
		}
	}

	/**
	 * Asks the player to choose a block
	 * 
	 */
	private static void askPlayerToChooseABlock(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		String name = infos.getName();
		int tier = infos.getTier();
		int count = infos.getCount();

		// Bedrock goes at pos and the sign is placed on top of it.
		setBlockAndUpdate(pos, Blocks.f_50752_.m_49966_(), accessor);
		BlockState SIGN = Blocks.f_50095_.m_49966_().rotate(accessor, pos.m_7494_(),
				PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_()));
		setBlockAndUpdate(pos.m_7494_(), SIGN, accessor);

		if (accessor.m_6018_().m_7702_(pos.m_7494_()) instanceof SignBlockEntity signEntity) {
			signEntity.m_59739_(DyeColor.BLUE);
			signEntity.m_59732_(0,
					Component.m_237113_("Pick a block!").m_130940_(ChatFormatting.DARK_AQUA));
			signEntity.m_59732_(2,
					Component.m_237113_("One is good").m_130940_(ChatFormatting.DARK_AQUA));
			signEntity.m_59732_(3, Component.m_237113_("One is bad").m_130940_(ChatFormatting.DARK_AQUA));
			signEntity.m_155722_(true);
		}

		BlockState block = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().rotate(accessor, pos,
				PositionUtil.getOppositeToDirection(player.m_6350_()));

		// The two choice blocks sit one block from pos on either side, along the two directions
		// derived from the player's facing.
		BlockPos pos1 = pos.m_5484_(player.m_6350_().m_122428_(), 1);
		BlockPos pos2 = pos.m_5484_(player.m_6350_().m_122427_(), 1);

		// One random flag decides which side gets which outcome. The two setOutcome calls read it
		// in opposite order, so exactly one block is "Primed TNT" and the other is "Diamond
		// Block".
		boolean leftRight = RandomUtil.randomBool();

		setBlockAndUpdate(pos1, block, accessor);
		if (player.f_19853_.m_7702_(pos1) instanceof MiniChadBlockBE miniChadBlockBE) {
			miniChadBlockBE.setName(name);
			miniChadBlockBE.setTier(tier);
			miniChadBlockBE.setCount(count);
			miniChadBlockBE.setOutcome(leftRight ? "Primed TNT" : "Diamond Block");

			MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, pos1, tier, count, name));

			if (player.f_19853_ instanceof ServerLevel serverLevel) {
				// Block info is recorded only on a server level, once for each choice block that
				// received its data.
				MiniChadBlockInfoManager.get(player).addBlockInfo(
						serverLevel.m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
			}
		}

		setBlockAndUpdate(pos2, block, accessor);
		if (player.f_19853_.m_7702_(pos2) instanceof MiniChadBlockBE miniChadBlockBE) {
			miniChadBlockBE.setName(name);
			miniChadBlockBE.setTier(tier);
			miniChadBlockBE.setCount(count);
			miniChadBlockBE.setOutcome(leftRight ? "Diamond Block" : "Primed TNT");

			MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, pos2, tier, count, name));

			if (player.f_19853_ instanceof ServerLevel serverLevel) {
				MiniChadBlockInfoManager.get(player).addBlockInfo(
						serverLevel.m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
			}
		}

		// Clicking either block clears the sign above pos, pos itself and the other choice block.
		// The clicked block is not touched here.
		InteractionHandler.addInteraction(player, pos1,
				MiniChadRegistry.MINI_CHAD_BLOCK.get(),
				InteractionType.ANY_CLICK_BLOCK, interaction -> {
			accessor.m_6018_().m_46747_(pos.m_7494_());
			accessor.m_6018_().m_7471_(pos.m_7494_(), false);
			accessor.m_6018_().m_7471_(pos, false);

			accessor.m_6018_().m_46747_(pos2);
			accessor.m_6018_().m_7471_(pos2, false);
		});

		InteractionHandler.addInteraction(player, pos2,
				MiniChadRegistry.MINI_CHAD_BLOCK.get(),
				InteractionType.ANY_CLICK_BLOCK, interaction -> {
			accessor.m_6018_().m_46747_(pos.m_7494_());
			accessor.m_6018_().m_7471_(pos.m_7494_(), false);
			accessor.m_6018_().m_7471_(pos, false);

			accessor.m_6018_().m_46747_(pos1);
			accessor.m_6018_().m_7471_(pos1, false);
		});
	}


	/**
	 * Spawns a crowd of named dolphins around the player.
	 * 
	 */
	private static void spawnDolphinTroll(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		infos.getPos();
		Player player = infos.getPlayer();

		// Between 25 and 35 dolphins, each placed within 10 blocks of the player.
		final int amount = RandomUtil.randomBetweenIncluding(25, 35);
		for (int i = 0; i < amount; i++) {
			Dolphin dolphin = new Dolphin(EntityType.f_20559_, accessor.m_6018_());
			BlockPos newPos = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(),
					player.m_20183_(), 10);
			dolphin.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			dolphin.m_6593_(Component.m_237113_(getRandomWhitelistName()));
			dolphin.m_20340_(true);
			dolphin.m_6518_(accessor, accessor.m_6018_().m_6436_(dolphin.m_20183_()),
					MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(dolphin);
		}
	}

	/**
	 * Locks the player and schedules a kick back to vanilla.
	 * 
	 */
	private static void goBackToVanilla(BreakInfos infos) {
		Player player = infos.getPlayer();

		// The lock tag is set before the delayed kick tag, so the player is locked during the
		// delay.
		EntityTag.setTag(player, "minichad.locked");

		MiniChad.PLAYER_MESSAGE.title(player, "§cTime to go back to vanilla...");
		EntityTag.setTag(player, "minichad.vanilla_kick", 41L, 40L);
	}

	/**
	 * Teleports the player to a random structure.
	 * 
	 */
	private static void tpToStructure(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		// Only server players are handled. Any other player gets no outcome at all, not even the
		// fallback break.
		if (player instanceof ServerPlayer serverPlayer) {
			Pair<ResourceLocation, BlockPos> structurePos = StructureUtil
					.getRandomStructure(accessor.m_6018_(), player.m_20183_());

			// A null pair or a null position falls back to a regular block break.
			if (structurePos != null && structurePos.getSecond() != null) {
				accessor.m_6018_().m_5898_((Player) null, 1032, player.m_20183_(), 0);
				// Loading screen message 0 is sent before the teleport and message 1 after it. The
				// two always come as a pair on this path.
				MiniChad.sendMSGToClient(new MessageLoadingScreen(0), serverPlayer);

				LogHelper.debug("Teleporting to structure: " + structurePos.getFirst().m_135815_());
				double y = PositionUtil.getAbsoluteYTop(accessor.m_6018_(), structurePos.getSecond());
				// If no surface is found at or above the minimum build height, a height taken from
				// the accessor is used instead.
				if (y <= accessor.m_6018_().m_141937_()) {
					y = accessor.m_141928_();
				}

				// These name checks run in order and each one overwrites y. Ancient cities search
				// from y = -22, fortresses and "soul_black_smith" from y = 55, and strongholds
				// from 10 blocks above the located position. Each search is limited to 10 blocks.
				if (structurePos.getFirst().m_135815_().contains("ancient_city")) {
					BlockPos newPos = new BlockPos(structurePos.getSecond().m_123341_(), -22,
							structurePos.getSecond().m_123343_());
					y = PositionUtil.getSpawnableTopYRelative(accessor.m_6018_(), newPos, 10);
				}

				if (structurePos.getFirst().m_135815_().contains("fortress")
						|| structurePos.getFirst().m_135815_().contains("soul_black_smith")) {
					BlockPos newPos = new BlockPos(structurePos.getSecond().m_123341_(), 55,
							structurePos.getSecond().m_123343_());
					y = PositionUtil.getSpawnableTopYRelative(accessor.m_6018_(), newPos, 10);
				}

				if (structurePos.getFirst().m_135815_().contains("stronghold")) {

					BlockPos newPos = new BlockPos(structurePos.getSecond().m_123341_(),
							structurePos.getSecond().m_123342_() + 10,
							structurePos.getSecond().m_123343_());
					y = PositionUtil.getSpawnableTopYRelative(accessor.m_6018_(), newPos, 10);

				}

				player.m_6021_(
						structurePos.getSecond().m_123341_(),
						y,
						structurePos.getSecond().m_123343_());
				MiniChad.sendMSGToClient(new MessageLoadingScreen(1), serverPlayer);
			} else {
				doMiniChadBlockBreak(infos);
			}
		}
	}



	/**
	 * Spawns a swarm of angry, weak vexes around the player.
	 * 
	 */
	private static void spawnVexesSwarm(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		infos.getPos();
		Player player = infos.getPlayer();

		// Between 8 and 12 vexes, each within 5 blocks of the player and targeting them from the
		// start.
		final int amount = RandomUtil.randomBetweenIncluding(8, 12);
		for (int i = 0; i < amount; i++) {
			Vex vex = new Vex(EntityType.f_20491_, accessor.m_6018_());
			BlockPos newPos = PositionUtil
					.getSpawnableAirBlockPosInRange(accessor.m_6018_(), player.m_20183_(), 5);
			vex.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			vex.m_6593_(Component.m_237113_(getRandomWhitelistName()));
			vex.m_20340_(true);
			vex.m_6710_(player);

			EntityTag.setTags(vex, "minichad.should_float", "minichad.angry");

			// Maximum health and attack damage are both set to 1 when the attribute is present. A
			// missing attribute is simply skipped.
			AttributeInstance MAX_HEALTH = vex.m_21051_(Attributes.f_22276_);
			if (MAX_HEALTH != null) {
				MAX_HEALTH.m_22100_(1);
			}

			AttributeInstance DAMAGE = vex.m_21051_(Attributes.f_22281_);
			if (DAMAGE != null) {
				DAMAGE.m_22100_(1);
			}

			vex.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(vex.m_20183_()),
					MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(vex);
		}
	}


}
