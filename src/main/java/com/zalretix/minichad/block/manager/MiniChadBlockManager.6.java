package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.event.interaction.InteractionHandler;
import com.zalretix.minichad.event.interaction.InteractionType;
import com.zalretix.minichad.message.MessageAddParticle;
import com.zalretix.minichad.message.MessageRemoveClientTag;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.registry.MobEffectRegistry;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.InventoryUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

/**
 * Handlers that each take one BreakInfos and turn a broken block into an event around the player
 * who broke it.
 */
public class MiniChadBlockManager {
	
	private static void startARaid(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		String name = infos.getName();

		// Outside this one level no raid is set up, and the break falls back to the normal
		// handling.
		if (accessor.m_6018_().m_46472_() != Level.f_46428_) {
			doMiniChadBlockBreak(infos);
			return;
		}
		
		if (player instanceof ServerPlayer) {
			player.m_21195_(MobEffects.f_19594_);
			// Duration is in ticks, so 6000 is five minutes at 20 ticks a second, and amplifier 4
			// shows as level V. The effect is removed first so this fresh instance replaces any
			// running one.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 6000, 4));
			EntityTag.setTag(player, "minichad.raid");
			Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_());
			BlockPos bedFeetPos = setBlockAndUpdate(pos, Blocks.f_50028_.m_49966_().rotate(accessor.m_6018_(), pos, rotation), accessor, true);
			// The head goes one block behind the feet as seen from the player's facing, and both
			// halves share one rotation so the two parts line up.
			BlockPos bedHeadPos = PositionUtil.getRelativePosition(bedFeetPos, player.m_6350_(), PositionUtil.Positions.BACK);
			BlockState head = ((BlockState) ((BlockState) Blocks.f_50028_.m_49966_()).m_61124_(BedBlock.f_49440_, BedPart.HEAD)).rotate(accessor.m_6018_(), bedHeadPos, rotation);
			setBlockAndUpdate(bedHeadPos, head, accessor, true);
			// One block left of and one behind the broken block, beside the bed.
			BlockPos composterPos = PositionUtil.getRelativePosition(pos, player.m_6350_(), PositionUtil.Positions.LEFT);
			composterPos = PositionUtil.getRelativePosition(composterPos, player.m_6350_(), PositionUtil.Positions.BACK);
			setBlockAndUpdate(composterPos, Blocks.f_50715_.m_49966_(), accessor, true);
			player.m_150109_().m_36054_(new ItemStack(Items.f_42777_, 1));
			Villager villager = new Villager(EntityType.f_20492_, accessor.m_6018_());
			Vec3 newPos = PositionUtil.getBlockCenter(pos);
			// Centred on the broken block and one block up, so it stands above the bed.
			villager.m_6034_(newPos.f_82479_, newPos.f_82480_ + 1, newPos.f_82481_);
			villager.m_6593_(Component.m_237113_(name));
			villager.m_20340_(true);
			EntityTag.setTags(villager, "minichad.should_float", "minichad.raid_villager");
			AttributeInstance speed = villager.m_21051_(Attributes.f_22279_);
			if (speed != null) {
				// Zero movement speed keeps the villager where it was placed.
				speed.m_22100_(0.0D);
			}
			villager.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(villager.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			accessor.m_6018_().m_7967_(villager);
		}
	}

	private static void spawnMiniWardenOnABee(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();
		String name = infos.getName();

		MiniWarden warden = new MiniWarden(MiniChadRegistry.MINI_WARDEN.get(), accessor.m_6018_());
		Vec3 newPos = PositionUtil.getBlockCenter(pos);
		warden.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		warden.m_6593_(Component.m_237113_(name));
		warden.m_20340_(true);
		warden.setIsAggressive(true);
		EntityTag.setTags(warden, "minichad.should_float", "minichad.angry");
		warden.m_6710_(player);
		AttributeInstance armor = warden.m_21051_(Attributes.f_22284_);
		if (armor != null) {
			armor.m_22100_(50.0D);
		}
		AttributeInstance max_health = warden.m_21051_(Attributes.f_22276_);
		if (max_health != null) {
			max_health.m_22100_(1000.0D);
		}

		Bee bee = new Bee(EntityType.f_20550_, accessor.m_6018_());
		// The bee takes the same centre point as the warden, and both finalize calls read
		// difficulty at the warden's position.
		bee.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
		bee.m_6593_(Component.m_237113_(name + "'s Bee"));
		bee.m_20340_(true);
		EntityTag.setTags(bee, "minichad.should_float", "minichad.angry");
		bee.m_20331_(true);
		bee.m_6925_(player.m_20148_());
		bee.m_6710_(player);
		bee.m_7870_(Integer.MAX_VALUE);
		// The bee is finalized and added to the level before the warden is linked to it and added.
		bee.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(warden.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		accessor.m_6018_().m_7967_(bee);
		warden.m_20329_(bee); 
		warden.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(warden.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		accessor.m_6018_().m_7967_(warden);
	}

	private static void spawnExplosiveDiarrhea(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		accessor.m_6018_();
		MiniChad.PLAYER_MESSAGE.title(player, "§cExplosive Diarrhea!");
		EntityTag.setTag(player, "minichad.explosive_diarrhea", 600L, 15L);
	}

	private static void spawnTrappedEnchantingTable(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		BlockPos pos = infos.getPos();
		Player player = infos.getPlayer();

		Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_());
		BlockPos blockPos = setBlockAndUpdate(pos, Blocks.f_50201_.m_49966_().rotate(accessor, pos, rotation), accessor, true);
		Vec3 finalPosVec3 = PositionUtil.getBlockCenter(blockPos);
		// Truncated to whole blocks, so this is the block above the table. With a table at y 64
		// the centre is 64.5, plus 0.8 is 65.3, which gives y 65.
		BlockPos finalPos = new BlockPos(finalPosVec3.f_82479_, finalPosVec3.f_82480_ + 0.8D, finalPosVec3.f_82481_);
		InteractionHandler.addInteraction(player, blockPos, Blocks.f_50201_, InteractionType.ANY_CLICK_BLOCK, true, interaction -> {
			// Cancelled so the click never opens the table.
			interaction.setCancelled(true);
			setBlockAndUpdate(finalPos, Blocks.f_50016_.m_49966_(), accessor);
			accessor.m_6018_().m_142346_(player, GameEvent.f_157794_, finalPos);
			if (player instanceof ServerPlayer serverPlayer) {
				accessor.m_6018_().m_5594_(null, finalPos, SoundEvents.f_11913_, SoundSource.MASTER, 1f, 1f);
				try {
					MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123813_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-0.5D, 0.5D), RandomUtil.randomBetween(0.5D, 0.8D), RandomUtil.randomBetween(-0.5D, 0.5D)), serverPlayer);
					MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123813_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-0.5D, 0.5D), RandomUtil.randomBetween(0.5D, 0.8D), RandomUtil.randomBetween(-0.5D, 0.5D)), serverPlayer);
					MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123813_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-0.5D, 0.5D), RandomUtil.randomBetween(0.5D, 0.8D), RandomUtil.randomBetween(-0.5D, 0.5D)), serverPlayer);
					double xzSpeed = 2.0D;
					// Each pass drops a lapis, a book and a paper and sends three particles, so 80
					// to 100 passes make 240 to 300 item entities.
					for (int i = 0, amount = RandomUtil.randomBetweenIncluding(80, 100); i < amount; i++) {
						ItemEntity lapis = ItemUtil.makeItemEntityFor(accessor.m_6018_(), Items.f_42534_, finalPos);
						lapis.m_20334_(RandomUtil.randomBetween(-0.8D, 0.8D), RandomUtil.randomBetween(-0.2D, 0.8D), RandomUtil.randomBetween(-0.8D, 0.8D));
						accessor.m_6018_().m_7967_(lapis);
						ItemEntity book = ItemUtil.makeItemEntityFor(accessor.m_6018_(), Items.f_42517_, finalPos);
						book.m_20334_(RandomUtil.randomBetween(-0.8D, 0.8D), RandomUtil.randomBetween(-0.2D, 0.8D), RandomUtil.randomBetween(-0.8D, 0.8D));
						accessor.m_6018_().m_7967_(book);
						ItemEntity paper = ItemUtil.makeItemEntityFor(accessor.m_6018_(), Items.f_42516_, finalPos);
						paper.m_20334_(RandomUtil.randomBetween(-0.8D, 0.8D), RandomUtil.randomBetween(-0.2D, 0.8D), RandomUtil.randomBetween(-0.8D, 0.8D));
						accessor.m_6018_().m_7967_(paper);

						// Sideways speed is drawn from -4 to 4, twice xzSpeed.
						MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123809_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2), RandomUtil.randomBetween(0.5D, 1.1D), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2)), serverPlayer);
						MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123809_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2), RandomUtil.randomBetween(0.5D, 1.1D), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2)), serverPlayer);
						MiniChad.sendMSGToClient(new MessageAddParticle(ParticleTypes.f_123809_, finalPos.m_123341_(), finalPos.m_123342_(), finalPos.m_123343_(), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2), RandomUtil.randomBetween(0.5D, 1.1D), RandomUtil.randomBetween(-xzSpeed * 2, xzSpeed * 2)), serverPlayer);
					}
				}
				catch (Exception e) {
					// If any step throws, the remaining drops and particles are skipped, but the
					// damage and fire below still run.
					LogHelper.error("Failed to spawn particles for trapped enchanting table: " + e.getMessage());
				}
				serverPlayer.m_6469_(DamageSource.m_19344_(player), 1.0F);
				serverPlayer.m_20254_(5);
				// Everything within 10 blocks of the player's box gets the same 1 damage and the
				// same value as the player.
				accessor.m_6018_().m_45933_(player, player.m_20191_().m_82377_(10.0D, 10.0D, 10.0D)).forEach(entity -> {
					if (entity instanceof LivingEntity) {
						LivingEntity livingEntity = (LivingEntity)entity;
						livingEntity.m_6469_(DamageSource.m_19344_(player), 1.0F);
						livingEntity.m_20254_(5);
					} 
				});
				BlockState state = BaseFireBlock.m_49245_(accessor.m_6018_(), pos); //mc command /setblock x y z fire minecraft:replace
				// Flag 11 is 1, 2 and 8 combined: neighbours are notified and clients are told of
				// the change.
				accessor.m_6018_().m_7731_(pos, state, 11);
				accessor.m_6018_().m_142346_(serverPlayer, GameEvent.f_157797_, pos);
			}
		});
	}

	/**
	 * Shared by every player, so the no-repeat rule covers the last vision picked server-wide, not
	 * per player.
	 */
	private static String lastVision = "";

	private static void changePlayerVision(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();

		if (player instanceof ServerPlayer) {
			// The old vision tags are cleared before a new one is set, so only one vision is
			// active at a time.
			MiniChad.sendMSGToClient(new MessageRemoveClientTag("minichad.vision."), (ServerPlayer)player);
			String effect = RandomUtil.randomFromList(new String[] { "no_color", "bits", "flip", "green", "pencil", "scan_pincushion", "wobble", "spider" });
			// Redraws until it differs from the last pick. With eight choices this usually ends
			// after one or two draws.
			while (effect.equals(lastVision)) {
				effect = RandomUtil.randomFromList(new String[] { "no_color", "bits", "flip", "green", "pencil", "scan_pincushion", "wobble", "spider" });
			}
			lastVision = effect;
			MiniChad.PLAYER_MESSAGE.title(player, Component.m_237115_("minichad.message.vision." + effect), Component.m_237113_("§4Kill all named zombies to get rid of the effect!"), 10, 40, 10);
			// A sword is given only to a player who has none.
			if (!InventoryUtil.hasASword(player)) {
				ItemStack sword = RandomUtil.getRandomSword();
				sword.m_41663_(Enchantments.f_44977_, RandomUtil.randomBetweenIncluding(1, 5));
				sword.m_41663_(Enchantments.f_44982_, RandomUtil.randomBetweenIncluding(1, 3));
				sword.m_41663_(Enchantments.f_44986_, RandomUtil.randomBetweenIncluding(1, 3));
				InventoryUtil.addItemToInventory(player, sword);
			}
			EntityTag.setTag(player, "minichad.vision." + effect);
			// The title tells the player to kill these named zombies, so each of the 3 to 6 gets
			// the same name.
			for (int i = 0, amount = RandomUtil.randomBetweenIncluding(3, 6); i < amount; i++) {
				Zombie zombie = new Zombie(EntityType.f_20501_, player.m_9236_());
				BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(player.m_9236_(), player.m_20183_(), 5);
				Vec3 newPos2 = PositionUtil.getBlockCenter(newPos);
				zombie.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
				zombie.m_6593_(Component.m_237113_("Vision Isn't Real"));
				zombie.m_20340_(true);
				zombie.m_146915_(true);
				EntityTag.setTag(zombie, "minichad.should_float");
				ItemStack helmet = new ItemStack(Items.f_42464_);
				helmet.m_41663_(Enchantments.f_44965_, 3);
				helmet.m_41663_(Enchantments.f_44966_, 2);
				zombie.m_8061_(EquipmentSlot.HEAD, helmet);
				zombie.m_6518_(accessor, player.m_9236_().m_6436_(newPos), MobSpawnType.EVENT, null, null);
				player.m_9236_().m_7967_(zombie);
			} 
		} 
	}

	private static void giveToxicAura(BreakInfos infos) {
		Player player = infos.getPlayer();

		MiniChad.PLAYER_MESSAGE.title(player, "§3Toxic Aura!");
		// 3600 ticks is three minutes. The two flags mark it ambient and hide its particles.
		player.m_7292_(new MobEffectInstance((MobEffect) MobEffectRegistry.TOXIC_AURA.get(), 3600, 0, true, false));
	}

	private static void spawnTNTFloorAndGhasts(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();
		String name = infos.getName();

		// x and z run from -8 to 8, a 17 by 17 square. Leaving out the centre gives 288 columns,
		// each filled 90% of the time, about 259 blocks.
		for (int x = -8; x < 9; x++) {
			for (int z = -8; z < 9; z++) {
				if ((x != 0 || z != 0) && RandomUtil.randomPercentages(90.0))
				{
					// Default height for a column whose block at the player's level matches the
					// block compared below. The offset on the next lines then becomes 0, so the
					// block lands level with the player's feet.
					double y = player.m_20183_().m_123342_() + 1;
					if (accessor.m_6018_().m_8055_(player.m_20183_().m_7918_(x, 0, z)).m_60734_() != Blocks.f_49990_)
					{
						y = PositionUtil.getPlaceableTopYRelative(accessor.m_6018_(), Blocks.f_50077_.m_49966_(), player.m_20183_().m_7918_(x, 0, z));
					}
					BlockPos newPos = player.m_20183_().m_7637_(x, y - player.m_20183_().m_123342_() - 1.0D, z);
					setBlockAndUpdate(newPos, Blocks.f_50077_.m_49966_(), accessor, true);
					// At 1% per placed block, a full floor gets about 2 or 3 of these on top.
					if (RandomUtil.randomPercentages(1.0D)) { //TODO: Play with the percentage
						setBlockAndUpdate(newPos.m_7494_(), Blocks.f_50083_.m_49966_(), accessor, true);
					}
				}
			}
		}
		// 15 to 20 ghasts within 15 blocks, each raised 5 to 12 blocks above its spawn point.
		for (int i = 0, amount = RandomUtil.randomBetweenIncluding(15, 20); i < amount; i++) {
			Ghast ghast = new Ghast(EntityType.f_20453_, accessor.m_6018_());
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), player.m_20183_(), 15);
			Vec3 newPos2 = PositionUtil.getBlockCenter(newPos);
			ghast.m_6034_(newPos2.f_82479_, newPos2.f_82480_ + RandomUtil.randomBetweenIncluding(5, 12), newPos2.f_82481_);
			ghast.m_6593_(Component.m_237113_(name));
			ghast.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.EVENT, null, null);
			accessor.m_6018_().m_7967_(ghast);
			ghast.m_6710_(player);
			// When the player can't see the ghast, one block between them is cleared. Only that
			// single block is removed.
			if (!EntityUtil.entity1CanSeeEntity2(player, ghast))
			{
				setBlockAndUpdate(EntityUtil.getBlockInBetween(player, ghast), Blocks.f_50016_.m_49966_(), accessor);
			} 
		} 
	}

	private static void spawnTNTFloorAndCreepers(BreakInfos infos) {
		ServerLevelAccessor accessor = infos.getAccessor();
		Player player = infos.getPlayer();
		String name = infos.getName();

		// Same floor layout and chances as spawnTNTFloorAndGhasts.
		for (int x = -8; x < 9; x++) {
			for (int z = -8; z < 9; z++) {
				if ((x != 0 || z != 0) && RandomUtil.randomPercentages(90.0))
				{
					double y = player.m_20183_().m_123342_() + 1;
					if (accessor.m_6018_().m_8055_(player.m_20183_().m_7918_(x, 0, z)).m_60734_() != Blocks.f_49990_)
					{
						y = PositionUtil.getPlaceableTopYRelative(accessor.m_6018_(), Blocks.f_50077_.m_49966_(), player.m_20183_().m_7918_(x, 0, z));
					}
					BlockPos newPos = player.m_20183_().m_7637_(x, y - player.m_20183_().m_123342_() - 1.0D, z);
					setBlockAndUpdate(newPos, Blocks.f_50077_.m_49966_(), accessor, true);
					if (RandomUtil.randomPercentages(1.0D)) { //TODO: Play with the percentage
						setBlockAndUpdate(newPos.m_7494_(), Blocks.f_50083_.m_49966_(), accessor, true);
					}
				}
			}
		}
		// Always exactly two creepers, each within 7 blocks of the player.
		for (int i = 0; i < 2; i++) {
			Creeper creeper = new Creeper(EntityType.f_20558_, accessor.m_6018_());
			BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), player.m_20183_(), 7);
			Vec3 newPos2 = PositionUtil.getBlockCenter(newPos);
			creeper.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
			creeper.m_6593_(Component.m_237113_(name));
			EntityTag.setTag(creeper, "minichad.should_float");
			creeper.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.EVENT, null, null);
			accessor.m_6018_().m_7967_(creeper);
		} 
	}
}
