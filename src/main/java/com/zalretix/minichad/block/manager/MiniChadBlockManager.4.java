package com.zalretix.minichad.block.manager;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.message.MessageSyncPlayerBlastoff;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.InventoryUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.MathUtil;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Each method here carries out one outcome of breaking a mini chad block. Several of them fall
 * back to doMiniChadBlockBreak when their own conditions are not met, so a break always has some
 * effect.
 */
public class MiniChadBlockManager {

	private static void spawnRichMansBeacon(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "diamond_beacon", pos, player.m_20154_());
		// EMPTY means the structure could not be placed. Then no sound or reward is given, and the
		// default break runs instead.
		if (settings != CustomStructureSettings.EMPTY) {
			accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1, 1);
			InventoryUtil.addItemToInventory(player, new ItemStack(Items.f_42416_, 1));
		} else {
			doMiniChadBlockBreak(infos);
		}
	}
	
	private static void spawnPhantomMenace(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		// When this check fails, no phantoms spawn and the default break runs.
		if (accessor.m_6018_().m_46462_()) {
			MiniChad.PLAYER_MESSAGE.title(player, "§cPhantom Menace!");
			// Between 10 and 20 phantoms, inclusive.
			int amount = RandomUtil.randomBetweenIncluding(10, 20);
			for(int i = 0; i < amount; i++) {
				BlockPos newPos = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos, 15);
				Phantom phantom = new Phantom(EntityType.f_20509_, accessor.m_6018_());
				// Each phantom starts 5 to 12 blocks above its air position, which is found within
				// 15 blocks of the break.
				phantom.m_6034_(newPos.m_123341_(), newPos.m_123342_() + RandomUtil.randomBetweenIncluding(5, 12), newPos.m_123343_());
				phantom.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.MOB_SUMMONED, null, null);
				EntityTag.setTag(phantom, "minichad.should_float");
				accessor.m_6018_().m_7967_(phantom);
			}
		} else {
			doMiniChadBlockBreak(infos);
		}
	}
	
	private static void sendPlayerOnScavengerHunt(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();
		BlockPos pos = infos.getPos();
		// Sent before the search, because the search looks 500 to 1000 blocks away from pos and
		// the player waits until it returns.
		MiniChad.PLAYER_MESSAGE.sendMessage(player, "§cPlease wait...");
		BlockPos blockPos = PositionUtil.getLandBlockPosInRange(accessor.m_6018_(), pos, 500, 1000, 0);
		// Getting pos itself back means no land spot was found; the check compares the object
		// reference, not the coordinates. In that case the player is told to stop waiting and the
		// break falls back to the default.
		if (blockPos != pos) {
			// The chest goes on the block above the found land position. The block entity is read
			// back from that same position.
			setBlockAndUpdate(blockPos.m_7494_(), Blocks.f_50087_.m_49966_(), accessor);
			BlockEntity blockEntity = accessor.m_6018_().m_7702_(blockPos.m_7494_());
			// Loot is added only if a chest block entity is actually there. Otherwise the
			// coordinates are still announced, but nothing is put in the chest.
			if (blockEntity instanceof ChestBlockEntity chest) {
				// There is a 5% chance the chest holds only the named crafting table. Otherwise it
				// gets three tools, up to four armor pieces at 80% each, two books and the loot
				// table roll.
				if (RandomUtil.randomPercentages(5)) {
					ItemStack craftingTable = new ItemStack(Blocks.f_50091_);
					craftingTable.m_41714_(Component.m_237113_("The OG Crafting Table").m_130940_(ChatFormatting.DARK_PURPLE));
					// Slot 13 is the centre of a single chest's 3x9 grid.
					chest.m_6836_(13, craftingTable);
				} else {
					ContainerUtil.addItemStackInRandomEmptySlot(chest, RandomUtil.getRandomEnchantedTool());
					ContainerUtil.addItemStackInRandomEmptySlot(chest, RandomUtil.getRandomEnchantedTool());
					ContainerUtil.addItemStackInRandomEmptySlot(chest, RandomUtil.getRandomEnchantedTool());
					RandomUtil.randomEnchantedArmorSet().forEach(armorPiece -> {
						if (RandomUtil.randomPercentages(80)) {
							ContainerUtil.addItemStackInRandomEmptySlot(chest, armorPiece);
						}
					});
					ContainerUtil.addItemStackInRandomEmptySlot(chest, RandomUtil.getRandomEnchantedBook());
					ContainerUtil.addItemStackInRandomEmptySlot(chest, RandomUtil.getRandomEnchantedBook());
					LootTable lootTable = accessor.m_6018_().m_7654_().m_129898_().m_79217_(BuiltInLootTables.f_78697_);
					LootContext.Builder lootBuilder = new LootContext.Builder(accessor.m_6018_());
					lootBuilder.m_78984_(LootContextParams.f_81455_, player);
					lootBuilder.m_78984_(LootContextParams.f_81458_, player);
					// The loot origin is the chest position, not the player's position.
					lootBuilder.m_78972_(LootContextParams.f_81460_, new Vec3(blockPos.m_7494_().m_123341_(), blockPos.m_7494_().m_123342_(), blockPos.m_7494_().m_123343_()));
					List<ItemStack> others = lootTable.m_230922_(lootBuilder.m_78975_(LootContextParamSets.f_81411_));
					for(ItemStack other : others) {
						ContainerUtil.addItemStackInRandomEmptySlot(chest, other);
					}
				}
			}
			MiniChad.PLAYER_MESSAGE.title(player, "§3Scavenger Hunt", "§7Find the chest at §c" + blockPos.m_123341_() + ", " + blockPos.m_123342_() + ", " + blockPos.m_123343_());
			MiniChad.PLAYER_MESSAGE.sendMessage(player, "§7Scavenger Hunt Coordinates: §c" + blockPos.m_123341_() + ", " + blockPos.m_123342_() + ", " + blockPos.m_123343_());
		} else {
			MiniChad.PLAYER_MESSAGE.sendMessage(player, "§3Okay, you can stop waiting");
			doMiniChadBlockBreak(infos);
		}
	}

	private static void spawnCheliddasArmor(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		ItemStack helmet = new ItemStack(Items.f_42407_);
		ItemStack chestplate = new ItemStack(Items.f_42408_);
		ItemStack leggings = new ItemStack(Items.f_42462_);
		ItemStack boots = new ItemStack(Items.f_42463_);
		// The color int sits under "display". The one display tag is handed to all four pieces.
		CompoundTag color = new CompoundTag();
		color.m_128405_("color", 0x28A7BB);
		CompoundTag display = new CompoundTag();
		display.m_128365_("display", color);
		ItemUtil.addCompoundTag(helmet, display);
		ItemUtil.addCompoundTag(chestplate, display);
		ItemUtil.addCompoundTag(leggings, display);
		ItemUtil.addCompoundTag(boots, display);
		helmet.m_41714_(Component.m_237113_("Chelidda's Helmet").m_130940_(ChatFormatting.DARK_AQUA));
		chestplate.m_41714_(Component.m_237113_("Chelidda's Chestplate").m_130940_(ChatFormatting.DARK_AQUA));
		leggings.m_41714_(Component.m_237113_("Chelidda's Leggings").m_130940_(ChatFormatting.DARK_AQUA));
		boots.m_41714_(Component.m_237113_("Chelidda's Boots").m_130940_(ChatFormatting.DARK_AQUA));
		RandomUtil.setRandomEnchantsOn(helmet, 3);
		RandomUtil.setRandomEnchantsOn(chestplate, 3);
		RandomUtil.setRandomEnchantsOn(leggings, 3);
		RandomUtil.setRandomEnchantsOn(boots, 3);
		ItemUtil.spawnItem(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, helmet);
		ItemUtil.spawnItem(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, chestplate);
		ItemUtil.spawnItem(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, leggings);
		ItemUtil.spawnItem(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, boots);
	}

	private static void spawnHonkTuna(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		Cod cod = new Cod(EntityType.f_20556_, accessor.m_6018_());
		cod.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		cod.m_6593_(Component.m_237113_("Honk Tuna").m_130940_(ChatFormatting.GOLD));
		cod.m_20340_(true);
		cod.m_20331_(true);
		cod.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(pos), MobSpawnType.COMMAND, null, null);
		if (accessor.m_6018_().m_7967_(cod)) {
			// Tagged only if adding the cod to the level succeeded. 60 * 5 + 1 = 301 and 60 are
			// the two values passed with the tag.
			EntityTag.setTag(cod, "minichad.honk_tuna", 60L * 5L + 1, 60L);
		}
	}
	
	private static void spawnAxolotlVehicle(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		Axolotl axolotl = new Axolotl(EntityType.f_147039_, accessor.m_6018_());
		axolotl.m_6593_(Component.m_237113_(infos.getName()));
		axolotl.m_20340_(true);
		axolotl.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		AttributeInstance speed = axolotl.m_21051_(Attributes.f_22279_);
		if (speed != null) {
			// Movement speed base is raised to 4.5 so the axolotl can serve as a vehicle.
			speed.m_22100_(4.5D);
		}
		axolotl.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(pos), MobSpawnType.COMMAND, null, null);
		accessor.m_6018_().m_7967_(axolotl);
		// The player mounts only after the axolotl has been added to the level.
		player.m_7998_(axolotl, true);
	}
	
	private static void spawnDrewPBalls(BreakInfos infos) {
		// With the family friendly filter on, the pigs are skipped and an ordinary break happens.
		if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
			doMiniChadBlockBreak(infos);
			return;
		}
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		for (int i = 0; i < 2; i++) {
			Pig pig = new Pig(EntityType.f_20510_, accessor.m_6018_());
			pig.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
			pig.m_6593_(Component.m_237113_("Drew P. Ball").m_130940_(ChatFormatting.GOLD));
			pig.m_20340_(true);
			EntityTag.setTag(pig, "minichad.should_float");
			AttributeInstance speed = pig.m_21051_(Attributes.f_22279_);
			if (speed != null) {
				speed.m_22100_(0.5D);
			}
			AttributeInstance health = pig.m_21051_(Attributes.f_22276_);
			if (health != null) {
				health.m_22100_(1000.0D);
			}
			// Set after the max-health attribute, so current and maximum health both read 1000.
			pig.m_21153_(1000.0F);
			pig.m_6518_(accessor, accessor.m_6018_().m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(pig);
			// Velocity is applied after the pig is added to the level.
			pig.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
		}
		MiniChad.PLAYER_MESSAGE.sendMessage(infos.getPlayer(), "§6That's a big ol' pair...");
	}
	
	@SuppressWarnings("deprecation")
	private static void avalanche(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
		BlockState state = Blocks.f_50125_.m_49966_();
		// Every position in a box grown by 128 around pos is considered.
		BlockUtil.getAllBlocksInAABB(new AABB(pos).m_82400_(128.0D), pos, 128).forEach(position -> {
			// Snow goes only on top of a solid-looking block that has no block entity, has air-ish
			// space above it, and passes the material check.
			if (accessor.m_6018_().m_7702_(position) == null && PositionUtil.isAirIsh(accessor.m_6018_().m_8055_(position.m_7494_())) && !PositionUtil.isAirIsh(accessor.m_6018_().m_8055_(position)) && !accessor.m_6018_().m_8055_(position).m_60767_().m_76332_()) {
				structure.add(Pair.of(position.m_7494_(), state.m_61124_(SnowLayerBlock.f_56581_, RandomUtil.randomBetween(1, 8))));
			}
		});
		// With no suitable surface, nothing is queued and the default break runs instead.
		if (structure.isEmpty()) {
			doMiniChadBlockBreak(infos);
		} else {
			MiniChad.PLAYER_MESSAGE.title(player, "§3Avalanche!");
			// The structure is queued first, then building is started.
			StructureBuilder.addStructureToBuild(player, structure);
			StructureBuilder.startBuilding();
		}
	}
	
	private static void spawnRingOfWeb(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();
		BlockPos pos = infos.getPos();
		int radius = 12;
		// 20 * 60 * 2 = 2400 ticks, two minutes at 20 ticks per second, with amplifier 2 and no
		// particles or icon.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 20 * 60 * 2, 2, false, false, false));
		for (int x = -radius; x <= radius; x++) {
			for (int y = 0; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos newPos = pos.m_7918_(x, y, z);
					// Two shapes are filled. One is a wall where the flat distance is between 7
					// and 13 (radius - 5 and radius + 1). The other is a cap where y >= 7 and the
					// flat distance is at most 13. The loops scan 25 x 13 x 25 = 8125 positions,
					// all at or above the broken block.
					if (MathUtil.isDoubleBetween(PositionUtil.flatDistanceBetween(pos, newPos), radius - 5, radius + 1, true) || (y >= (radius - 5)) && (PositionUtil.flatDistanceBetween(pos, newPos) <= radius + 1)) {
						setBlockAndUpdate(newPos, Blocks.f_50033_.m_49966_(), accessor);
					}
				}
			}
		}
	}
	
	private static void longSlowFall(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();
		if (player instanceof ServerPlayer) {
			MiniChad.PLAYER_MESSAGE.title(player, "Have Fun Up There!");
			// 20 * 60 * 5 = 6000 ticks, five minutes, at amplifier 255.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20 * 60 * 5, 255, false, false, false));
			Vec3 center = PositionUtil.getBlockCenter(player.m_20183_());
			// Teleporting to the block centre keeps the cleared column directly above the player.
			player.m_6021_(center.f_82479_, center.f_82480_, center.f_82481_);
			if (player instanceof ServerPlayer serverPlayer) {
				// clear the column above the player, sparing mini chad blocks
				for(int i = 0; i < accessor.m_6018_().m_151558_(); i++) {
					if (accessor.m_6018_().m_8055_(new BlockPos(player.m_20185_(), player.m_20186_() + i, player.m_20189_())).m_60734_() != MiniChadRegistry.MINI_CHAD_BLOCK.get()) {
						accessor.m_6018_().m_46597_(new BlockPos(player.m_20185_(), player.m_20186_() + i, player.m_20189_()), Blocks.f_50016_.m_49966_());
					}
				}
				// Players at y 40 or lower get a push of 20; everyone else gets 15. The same value
				// is sent to the client so both sides agree on the launch.
				int power = player.m_20186_() <= 40 ? 20 : 15;
				serverPlayer.m_20256_(serverPlayer.m_20184_().m_82520_(0.0D, power, 0.0D));
				serverPlayer.f_19812_ = true;
				MiniChad.sendMSGToClient(new MessageSyncPlayerBlastoff(power), serverPlayer);
			}
			// Tagged with 1000000 and 20 as the two values.
			EntityTag.setTag(player, "minichad.long_slow_fall", 1000000L, 20L);
		}
	}
	
	private static void spawnBunnies(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		// Between 64 and 128 bunnies, all spawned at the exact block corner of pos.
		int amount = RandomUtil.randomBetweenIncluding(64, 128);
		for (int i = 0; i < amount; i++) {
			Rabbit bunny = new Rabbit(EntityType.f_20517_, accessor.m_6018_());
			bunny.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			bunny.m_20331_(true);
			EntityTag.setTags(bunny, "minichad.invulnerable", "minichad.should_float", "minichad.bunny");
			bunny.m_6593_(Component.m_237113_("Bunny"));
			bunny.m_20340_(true);
			bunny.m_6518_(accessor, accessor.m_6018_().m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(bunny);
			// The upward push is applied after the rabbit is added to the level: 0.25 to 0.33 up,
			// with a sideways drift of at most 0.05.
			bunny.m_20334_(RandomUtil.randomBetween(-0.05F, 0.05F), RandomUtil.randomBetween(0.25F, 0.33F), RandomUtil.randomBetween(-0.05F, 0.05F));
		}
	}
	
	private static void spawnTinfoilHat(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		ItemStack hat = new ItemStack(Items.f_42468_);
		ItemUtil.addLoreAndName(hat, "Tinfoil Hat Of Denthead Protection", ChatFormatting.DARK_AQUA, ChatFormatting.WHITE, "§oProtects you from the government mind control");
		hat.m_41663_(Enchantments.f_44975_, 1);
		// Level 15 goes well past the usual table limit for this enchantment.
		hat.m_41663_(Enchantments.f_44984_, 15);
		int damage = hat.m_41776_() + 1;
		CompoundTag tag = hat.m_41784_();
		// Damage is written into the item's own tag as max damage plus one, then the tag is set
		// back on the stack.
		tag.m_128405_("Damage", damage);
		hat.m_41751_(tag);
		ItemEntity item = new ItemEntity(accessor.m_6018_(), (double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_(), hat);
		item.m_20256_(RandomUtil.randomItemSpawnVelocity());
		EntityTag.setTag(item, "minichad.should_float");
		accessor.m_6018_().m_7967_(item);
	}
	
	private static void spawn4SkeletonHorsemen(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		for(int i = 0; i < 4; i++) {
			// Each skeleton and horse pair gets its own spawn spot within 8 blocks of pos.
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 8);
			Skeleton skeleton = new Skeleton(EntityType.f_20524_, accessor.m_6018_());
			skeleton.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			skeleton.m_6593_(Component.m_237113_("Horseman"));
			skeleton.m_20340_(true);
			ItemStack helmet = new ItemStack(Items.f_42468_);
			helmet.m_41663_(Enchantments.f_44966_, 4);
			skeleton.m_8061_(EquipmentSlot.HEAD, helmet);
			EntityTag.setTag(skeleton, "minichad.should_float");
			skeleton.m_6518_(accessor, accessor.m_6018_().m_6436_(newPos), MobSpawnType.MOB_SUMMONED, null, null);
			SkeletonHorse horse = new SkeletonHorse(EntityType.f_20525_, accessor.m_6018_());
			horse.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
			EntityTag.setTag(horse, "minichad.should_float");
			horse.m_5853_(null);
			horse.m_6518_(accessor, accessor.m_6018_().m_6436_(newPos), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(skeleton);
			accessor.m_6018_().m_7967_(horse);
			// The skeleton mounts only after both entities are in the level.
			skeleton.m_20329_(horse);
		}
	}
	
}
