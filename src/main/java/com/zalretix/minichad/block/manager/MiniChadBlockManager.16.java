package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

/**
 * Each private static method here is one outcome of breaking the block. Each reads what it needs
 * from BreakInfos: the accessor, the block position, the breaking player and the name given to
 * spawned mobs.
 */
public class MiniChadBlockManager {

  private static void spawnSquidTank(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();
    Player player = infos.getPlayer();
    String name = infos.getName();

    CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "squid_tank", pos, player.m_20154_());
    // EMPTY is compared by reference, so placeStructure must return that exact constant to signal
    // failure.
    if (settings != CustomStructureSettings.EMPTY) {

      // The squid spawns at the structure's own center, not at the broken block, so it lands
      // inside the tank.
      double x = settings.center().f_82479_;
      double y = settings.center().f_82480_;
      double z = settings.center().f_82481_;

      Squid squid = new Squid(EntityType.f_20480_, accessor.m_6018_());
      squid.m_6034_(x, y, z);
      squid.m_6593_(Component.m_237113_(name));
      squid.m_20340_(true);
      squid.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
      accessor.m_7967_(squid);
      accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1, 1);

    } else {
      // The structure could not be placed: fall back to another break outcome
      MiniChadBlockManager.doMiniChadBlockBreak(infos);
    }
  }

  private static void makeAPigTour(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();
    Player player = infos.getPlayer();
    String name = infos.getName();

    Pig pig = new Pig(EntityType.f_20510_, accessor.m_6018_());
    // The pig uses the block's raw integer coordinates. Item outcomes instead use getBlockCenter.
    pig.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    // The pig takes over the player's current rotations, so it starts out facing the way the
    // player looks.
    float yHeadRot = player.m_6080_();
    float yBodyRot = player.f_20883_;
    float yRot = player.f_19859_;
    float yYaw = player.f_20901_;
    pig.m_5616_(yHeadRot);
    pig.m_5618_(yBodyRot);
    pig.m_146922_(yRot);
    pig.m_21567_(yYaw);
    // Both tags are set before the pig is added to the world.
    EntityTag.setTag(pig, "minichad.should_float");
    EntityTag.setTag(pig, "minichad.tour");
    pig.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
    pig.m_6593_(Component.m_237113_(name));
    pig.m_20340_(true);
    pig.m_5853_(null);

    AttributeInstance movementSpeed = pig.m_21051_(Attributes.f_22279_);
    // The attribute lookup can return null, so the base speed is only set when the instance
    // exists.
    if (movementSpeed != null) movementSpeed.m_22100_(5.0);

    accessor.m_7967_(pig);
    // The player mounts only after the pig has been added to the accessor.
    player.m_7998_(pig, true);

    // The target is 40 blocks along the x and z parts of player.m_20154_() and 10 blocks up. The y
    // part of that vector is ignored. Example: pos (100, 64, 200) and parts x 0.6, z 0.8 give
    // (124, 74, 232).
    BlockPos destination = new BlockPos(pos.m_123341_() + player.m_20154_().f_82479_ * 40.0, pos.m_123342_() + 10, pos.m_123343_() + player.m_20154_().f_82481_ * 40.0);
    // The raw target may not be spawnable, so it is moved to a spawnable position within 5 blocks.
    destination = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), destination, 5);
    // The pig is sent to the adjusted destination, not the raw one.
    pig.m_6027_(destination.m_123341_(), destination.m_123342_(), destination.m_123343_());
  }

  private static void throwBadPotions(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();
    Player player = infos.getPlayer();

    ItemStack potion = new ItemStack(Items.f_42736_, 1);
    // 20 * 30 = 600 ticks, which is 30 seconds at 20 ticks per second. Every effect on this potion
    // gets that duration.
    ItemUtil.addSplashEffect(potion, MobEffects.f_19614_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19613_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19599_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19597_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19610_, 20 * 30);
    // The potion is owned by the player but starts at the broken block.
    ThrownPotion thrownpotion = new ThrownPotion(accessor.m_6018_(), player);
    thrownpotion.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    thrownpotion.m_37446_(potion);
    // delta points from the potion back to player.m_146892_(), so the throw heads toward the
    // player. The arguments 0.5f and 1.f are passed along with that direction.
    Vec3 delta = player.m_146892_().m_82546_(thrownpotion.m_20182_());
    thrownpotion.m_6686_(delta.f_82479_, delta.f_82480_, delta.f_82481_, 0.5f, 1.f);
    accessor.m_6018_().m_7967_(thrownpotion);
  }

  /**
   * This mirrors throwBadPotions step for step, with a different set of five 30-second effects.
   */
  private static void throwGoodPotions(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();
    Player player = infos.getPlayer();

    ItemStack potion = new ItemStack(Items.f_42736_, 1);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19617_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19605_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19607_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19616_, 20 * 30);
    ItemUtil.addSplashEffect(potion, MobEffects.f_19606_, 20 * 30);
    ThrownPotion thrownpotion = new ThrownPotion(accessor.m_6018_(), player);
    thrownpotion.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    thrownpotion.m_37446_(potion);
    Vec3 delta = player.m_146892_().m_82546_(thrownpotion.m_20182_());
    thrownpotion.m_6686_(delta.f_82479_, delta.f_82480_, delta.f_82481_, 0.5f, 1.f);
    accessor.m_6018_().m_7967_(thrownpotion);
  }

  private static void spawnEndermen(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos blockPos = infos.getPos();
    Player player = infos.getPlayer();
    String name = infos.getName();

    // Both bounds are included, so 4 to 8 endermen spawn.
    int amount = RandomUtil.randomBetweenIncluding(4, 8);
    for (int i = 0; i < amount; i++) {

      // Each enderman gets its own spawnable position within 3 blocks. Nothing stops two of them
      // from drawing the same spot.
      BlockPos pos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), blockPos, 3);
      EnderMan enderman = new EnderMan(EntityType.f_20566_, accessor.m_6018_());
      enderman.m_146884_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));

      float yHeadRot = player.m_6080_();
      float yBodyRot = player.f_20883_;
      float yRot = player.f_19859_;
      float yYaw = player.f_20901_;

      // The head, body and y rotations go through Mth.m_14118_ with 180, while yYaw is copied
      // unchanged.
      enderman.m_5616_(Mth.m_14118_(180.f, yHeadRot));
      enderman.m_5618_(Mth.m_14118_(180.f, yBodyRot));
      enderman.m_146922_(Mth.m_14118_(180.f, yRot));
      enderman.m_21567_(yYaw);

      enderman.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
      enderman.m_6593_(Component.m_237113_(name).m_130940_(ChatFormatting.DARK_RED));
      enderman.m_20340_(true);
      accessor.m_7967_(enderman);
    }
  }

  private static void spawnCopyZombie(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();
    Player player = infos.getPlayer();
    String name = infos.getName();

    // Armor indexes run from 3 for the helmet down to 0 for the boots.
    ItemStack helmet = player.m_150109_().m_36052_(3).m_41777_();
    ItemStack chestplate = player.m_150109_().m_36052_(2).m_41777_();
    ItemStack leggings = player.m_150109_().m_36052_(1).m_41777_();
    ItemStack boots = player.m_150109_().m_36052_(0).m_41777_();
    ItemStack mainHand = player.m_21205_().m_41777_();
    ItemStack offHand = player.m_21206_().m_41777_();

    Zombie zombie = new Zombie(EntityType.f_20501_, accessor.m_6018_());
    zombie.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

    float yHeadRot = player.m_6080_();
    float yBodyRot = player.f_20883_;
    float yRot = player.f_19859_;
    float yYaw = player.f_20901_;

    zombie.m_5616_(Mth.m_14118_(180.f, yHeadRot));
    zombie.m_5618_(Mth.m_14118_(180.f, yBodyRot));
    zombie.m_146922_(Mth.m_14118_(180.f, yRot));
    zombie.m_21567_(yYaw);

    zombie.m_21540_(helmet);
    zombie.m_21540_(chestplate);
    zombie.m_21540_(leggings);
    zombie.m_21540_(boots);
    // Hand items are passed on only if they carry the tools tag. Otherwise that hand stays as the
    // zombie had it.
    if (mainHand.m_204117_(Tags.Items.TOOLS)) zombie.m_21540_(mainHand);
    if (offHand.m_204117_(Tags.Items.TOOLS)) zombie.m_21540_(offHand);
    // All six slots get 0.0f, including hands that received nothing.
    zombie.m_21409_(EquipmentSlot.HEAD, 0.0f);
    zombie.m_21409_(EquipmentSlot.CHEST, 0.0f);
    zombie.m_21409_(EquipmentSlot.LEGS, 0.0f);
    zombie.m_21409_(EquipmentSlot.FEET, 0.0f);
    zombie.m_21409_(EquipmentSlot.MAINHAND, 0.0f);
    zombie.m_21409_(EquipmentSlot.OFFHAND, 0.0f);

    zombie.m_6593_(Component.m_237113_(name));
    zombie.m_20340_(true);

    zombie.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
    accessor.m_7967_(zombie);
  }

  private static void spawnOPenis(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();

    ItemStack sword = new ItemStack(Items.f_42388_, 1);
    // The config switches only the display name. Color and stats stay the same.
    if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER))
      ItemUtil.addColoredName(sword, "OP'sword", ChatFormatting.DARK_PURPLE);
    else
      ItemUtil.addColoredName(sword, "OP'nis", ChatFormatting.DARK_PURPLE);

    // Both modifiers are ADDITION and apply in MAINHAND only: +32 on one attribute and +16 on the
    // other.
    AttributeModifier attack2 = new AttributeModifier("Weapon modifier", 32, AttributeModifier.Operation.ADDITION);
    sword.m_41643_(Attributes.f_22281_, attack2, EquipmentSlot.MAINHAND);
    AttributeModifier speed2 = new AttributeModifier("Weapon modifier", 16, AttributeModifier.Operation.ADDITION);
    sword.m_41643_(Attributes.f_22283_, speed2, EquipmentSlot.MAINHAND);
    // Level 15 is applied to all six enchantments.
    sword.m_41663_(Enchantments.f_44977_, 15);
    sword.m_41663_(Enchantments.f_44982_, 15);
    sword.m_41663_(Enchantments.f_44979_, 15);
    sword.m_41663_(Enchantments.f_44978_, 15);
    sword.m_41663_(Enchantments.f_44983_, 15);
    sword.m_41663_(Enchantments.f_44986_, 15);

    Vec3 newPosition = PositionUtil.getBlockCenter(pos);

    ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, sword);
    EntityTag.setTag(swordEntity, "minichad.should_float");
    swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(swordEntity);
  }

  private static void spawnFakeOPenis(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();

    // Only tiers other than NETHERITE and DIAMOND can be drawn.
    ItemStack sword = RandomUtil.getRandomSword((tier) -> tier != Tiers.NETHERITE && tier != Tiers.DIAMOND);
    // The quoted name and LIGHT_PURPLE set this fake apart from the DARK_PURPLE sword in
    // spawnOPenis.
    if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER))
      ItemUtil.addColoredName(sword, "\"OP'sword\"", ChatFormatting.LIGHT_PURPLE);
    else
      ItemUtil.addColoredName(sword, "\"OP'nis\"", ChatFormatting.LIGHT_PURPLE);

    // r chooses which one of the four enchantments gets level 15, and the other three get 2.
    // Example: r = 2 gives f_44983_ level 15 and the rest level 2.
    int r = RandomUtil.randomBetweenIncluding(0, 3);
    sword.m_41663_(Enchantments.f_44977_, r == 0 ? 15 : 2);
    sword.m_41663_(Enchantments.f_44982_, r == 1 ? 15 : 2);
    sword.m_41663_(Enchantments.f_44983_, r == 2 ? 15 : 2);
    sword.m_41663_(Enchantments.f_44986_, r == 3 ? 15 : 2);

    Vec3 newPosition = PositionUtil.getBlockCenter(pos);

    ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, sword);
    EntityTag.setTag(swordEntity, "minichad.should_float");
    swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(swordEntity);
  }

  private static void spawnPewPew2000(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();

    ItemStack bow = new ItemStack(Items.f_42411_, 1);
    ItemStack arrow = new ItemStack(Items.f_42412_, 1);

    ItemUtil.addColoredName(bow, "Pew Pew 2000", ChatFormatting.DARK_PURPLE);

    // These enchantments are written as raw NBT instead of through m_41663_, so each level is
    // stored exactly as given, including 255.
    CompoundTag tag = bow.m_41784_();
    ListTag enchants = new ListTag();

    CompoundTag enchant1 = new CompoundTag();
    enchant1.m_128359_("id", "minecraft:infinity");
    enchant1.m_128405_("lvl", 1);
    CompoundTag enchant2 = new CompoundTag();
    enchant2.m_128359_("id", "minecraft:power");
    enchant2.m_128405_("lvl", 255);
    CompoundTag enchant3 = new CompoundTag();
    enchant3.m_128359_("id", "minecraft:unbreaking");
    enchant3.m_128405_("lvl", 15);
    CompoundTag enchant4 = new CompoundTag();
    enchant4.m_128359_("id", "minecraft:looting");
    enchant4.m_128405_("lvl", 15);
    enchants.add(enchant1);
    enchants.add(enchant2);
    enchants.add(enchant3);
    enchants.add(enchant4);
    // The list must be complete before it is put under "Enchantments" and the tag is set back on
    // the bow.
    tag.m_128365_("Enchantments", enchants);
    bow.m_41751_(tag);

    Vec3 newPosition = PositionUtil.getBlockCenter(pos);

    // Despite the name, this entity carries the bow.
    ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, bow);
    EntityTag.setTag(swordEntity, "minichad.should_float");
    swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(swordEntity);

    // A single arrow drops from the same point, each with its own random velocity.
    ItemEntity arrowEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, arrow);
    EntityTag.setTag(arrowEntity, "minichad.should_float");
    arrowEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(arrowEntity);
  }

  private static void spawnTridentOfPoseidon(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();

    ItemStack trident = new ItemStack(Items.f_42713_, 1);
    ItemUtil.addColoredName(trident, "Trident of Poseidon", ChatFormatting.DARK_PURPLE);

    // The trident uses the same pattern as the OP sword with smaller bonuses, +28 and +14, in
    // MAINHAND only.
    AttributeModifier attack2 = new AttributeModifier("Weapon modifier", 28, AttributeModifier.Operation.ADDITION);
    trident.m_41643_(Attributes.f_22281_, attack2, EquipmentSlot.MAINHAND);
    AttributeModifier speed2 = new AttributeModifier("Weapon modifier", 14, AttributeModifier.Operation.ADDITION);
    trident.m_41643_(Attributes.f_22283_, speed2, EquipmentSlot.MAINHAND);
    trident.m_41663_(Enchantments.f_44977_, 15);
    trident.m_41663_(Enchantments.f_44982_, 15);
    trident.m_41663_(Enchantments.f_44955_, 15);
    trident.m_41663_(Enchantments.f_44956_, 15);
    trident.m_41663_(Enchantments.f_44986_, 15);

    Vec3 newPosition = PositionUtil.getBlockCenter(pos);

    ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, trident);
    EntityTag.setTag(itemEntity, "minichad.should_float");
    itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(itemEntity);
  }

  private static void spawnOPArmor(BreakInfos infos) {

    ServerLevelAccessor accessor = infos.getAccessor();
    BlockPos pos = infos.getPos();

    // Each piece gets the shared enchantments plus a few of its own, all at level 15.
    ItemStack helmet = new ItemStack(Items.f_42472_, 1);
    helmet.m_41663_(Enchantments.f_44965_, 15);
    helmet.m_41663_(Enchantments.f_44966_, 15);
    helmet.m_41663_(Enchantments.f_44969_, 15);
    helmet.m_41663_(Enchantments.f_44968_, 15);
    helmet.m_41663_(Enchantments.f_44972_, 15);
    helmet.m_41663_(Enchantments.f_44971_, 15);
    helmet.m_41663_(Enchantments.f_44970_, 15);
    helmet.m_41663_(Enchantments.f_44986_, 15);

    ItemStack chestplate = new ItemStack(Items.f_42473_, 1);
    chestplate.m_41663_(Enchantments.f_44965_, 15);
    chestplate.m_41663_(Enchantments.f_44966_, 15);
    chestplate.m_41663_(Enchantments.f_44969_, 15);
    chestplate.m_41663_(Enchantments.f_44968_, 15);
    chestplate.m_41663_(Enchantments.f_44972_, 15);
    chestplate.m_41663_(Enchantments.f_44986_, 15);

    ItemStack leggings = new ItemStack(Items.f_42474_, 1);
    leggings.m_41663_(Enchantments.f_44965_, 15);
    leggings.m_41663_(Enchantments.f_44966_, 15);
    leggings.m_41663_(Enchantments.f_44969_, 15);
    leggings.m_41663_(Enchantments.f_44968_, 15);
    leggings.m_41663_(Enchantments.f_220304_, 15);
    leggings.m_41663_(Enchantments.f_44972_, 15);
    leggings.m_41663_(Enchantments.f_44986_, 15);

    ItemStack boots = new ItemStack(Items.f_42475_, 1);
    boots.m_41663_(Enchantments.f_44965_, 15);
    boots.m_41663_(Enchantments.f_44966_, 15);
    boots.m_41663_(Enchantments.f_44969_, 15);
    boots.m_41663_(Enchantments.f_44968_, 15);
    boots.m_41663_(Enchantments.f_44972_, 15);
    boots.m_41663_(Enchantments.f_44973_, 15);
    boots.m_41663_(Enchantments.f_44967_, 15);
    boots.m_41663_(Enchantments.f_44974_, 15);
    boots.m_41663_(Enchantments.f_44986_, 15);

    List<ItemStack> armor = List.of(helmet, chestplate, leggings, boots);
    List<ItemStack> items = new ArrayList<>();

    // Usually one random piece; each further tier (two, three, full set) is ever rarer
    if (RandomUtil.randomPercentages(95.0)) items.add(RandomUtil.randomFromList(armor));
    else if (RandomUtil.randomPercentages(95.0)) {
      // Picks are independent, so the same piece can be drawn more than once.
      items.add(RandomUtil.randomFromList(armor));
      items.add(RandomUtil.randomFromList(armor));
    } else if (RandomUtil.randomPercentages(95.0)) {
      items.add(RandomUtil.randomFromList(armor));
      items.add(RandomUtil.randomFromList(armor));
      items.add(RandomUtil.randomFromList(armor));
    } else {
      // Only this branch is sure to give four different pieces.
      items.addAll(armor);
    }

    Vec3 newPosition = PositionUtil.getBlockCenter(pos);

    for (ItemStack item : items) {
      // All items start 0.5 above the block center. Only their random velocities spread them
      // apart.
      ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, item);
      itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
      EntityTag.setTag(itemEntity, "minichad.should_float");
      accessor.m_7967_(itemEntity);
    }
  }
}
