package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.MiniChadBlock;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.capabilities.PlayerScaleCapability;
import com.zalretix.minichad.capabilities.PlayerScaleCapabilityProvider;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.entity.GiantSilverfish;
import com.zalretix.minichad.entity.MiniChadEntity;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.entity.TNTAllay;
import com.zalretix.minichad.entity.ai.goal.FishingTargetGoal;
import com.zalretix.minichad.entity.ai.goal.RainbowSheepGoal;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.entity.manager.MiniChadManager;
import com.zalretix.minichad.entity.projectile.SafeFireworkRocketEntity;
import com.zalretix.minichad.event.interaction.InteractionHandler;
import com.zalretix.minichad.event.interaction.InteractionType;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageAddParticle;
import com.zalretix.minichad.message.MessageJourneyMap;
import com.zalretix.minichad.message.MessageLoadingScreen;
import com.zalretix.minichad.message.MessageOpenOrCloseFullScreenMapJM;
import com.zalretix.minichad.message.MessagePlaySoundWithDelay;
import com.zalretix.minichad.message.MessageRemoveClientTag;
import com.zalretix.minichad.message.MessageShakeCamera;
import com.zalretix.minichad.message.MessageSyncMiniChadBE;
import com.zalretix.minichad.message.MessageSyncPlayerBlastoff;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.registry.MobEffectRegistry;
import com.zalretix.minichad.trivia.MathTrivia;
import com.zalretix.minichad.trivia.Trivia;
import com.zalretix.minichad.twitch.OutcomeCategory;
import com.zalretix.minichad.twitch.WeightedOutcomeList;
import com.zalretix.minichad.twitch.WeightedOutcomeMemory;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.CuriosUtil;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.InventoryUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.MathUtil;
import com.zalretix.minichad.utils.NBTHelper;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.utils.StructureUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;
import com.zalretix.minichad.world.level.levelgen.structure.StructureBuilder;
import com.mojang.datafixers.util.Pair;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.entity.DropperBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Outcomes for breaking a MiniChad block. Each private method gets a BreakInfos and usually falls
 * back to doMiniChadBlockBreak when its outcome can't happen. Methods guarded by a mod check do
 * nothing at all, with no fallback, when that mod is absent.
 *
 * Each method here carries out one outcome of breaking a mini chad block. Several of them fall
 * back to doMiniChadBlockBreak when their own conditions are not met, so a break always has some
 * effect.
 *
 * Handlers that each take one BreakInfos and turn a broken block into an event around the player
 * who broke it.
 *
 * Holds the break outcomes, each a private static method fed by one BreakInfos. The outcomes that
 * can fail fall back to doMiniChadBlockBreak with the same infos.
 *
 * Block-break outcomes. Each method takes a BreakInfos describing the level, position and player,
 * and several fall back to doMiniChadBlockBreak when their conditions are not met.
 *
 * These are break effects, each reading its context from BreakInfos. Several fall back to
 * doMiniChadBlockBreak when their precondition does not hold.
 *
 * Each handler takes the break details and, when its outcome cannot happen here, falls back to
 * doMiniChadBlockBreak so the break still does something.
 *
 * Holds the effects run when a block is broken. Each reads the accessor, position, player and name
 * it needs from BreakInfos, and some fall back to doMiniChadBlockBreak when they have nothing to
 * do.
 *
 * Break outcomes for the MiniChad block. Each static method reads the accessor, position, player
 * and name it needs from a BreakInfos and spawns entities or places blocks around that position.
 *
 * Each private static method here is one outcome of breaking the block. Each reads what it needs
 * from BreakInfos: the accessor, the block position, the breaking player and the name given to
 * spawned mobs.
 *
 * A static manager is called to do all the work
 */
public class MiniChadBlockManager {
    /**
     * Filled through addToWhitelist. Duplicates are kept, since it is a plain list.
     */
    //region STATIC
    private static final List<String> WHITELIST = new ArrayList<>();

    /**
     * Shared by all callers. addWeightedOutcome appends to it and both getRandomOutcome variants
     * draw from it.
     */
    private static final WeightedOutcomeList OUTCOMES = new WeightedOutcomeList();

	/**
	 * Shared by every player, so the no-repeat rule covers the last vision picked server-wide, not
	 * per player.
	 */
    private static String lastVision = "";

    private static String forcedOutcome = "";

    // Fills the weighted outcome pool once; mod-dependent outcomes are only added when their mod is loaded
    public static void init(){
        // The emptiness check keeps repeat calls from adding every entry a second time. As a
        // result, the list, its weights and the mod checks below are fixed by whichever call first
        // finds it empty.
        if (OUTCOMES.isEmpty()) {
            // Weights are relative in a weighted draw. Raising one entry, or adding a new one,
            // lowers the share of every other entry. For example, "OP Armor" at 1 is drawn about a
            // forty-fifth as often as "Random equipment" at 45. In this list every VERY_GOOD and
            // VERY_BAD entry has weight 1, and no other category uses 1. Keep to that if the rare
            // outcomes are meant to stay rare.
            addWeightedOutcome("Starter Kit", 22, OutcomeCategory.GOOD);
            addWeightedOutcome("Gary", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Cats", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("SuperCharged Creeper", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("TNT Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Sky House", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Obsidian Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Wishing Well", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Dirt PP", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Frog Plague", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Armageddon", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Go caving", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("OPenis", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Fake OPenis", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Pew Pew 2000", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Trident of Poseidon", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("OP Armor", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Copy Zombie", 22, OutcomeCategory.BAD);
            addWeightedOutcome("Endermen", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Good Potions", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Bad Potions", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Pig Tour", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Squid Tank", 12, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fortune Cookie", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Eggs", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Spiral Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Thunderstruck", 18, OutcomeCategory.BAD);
            addWeightedOutcome("Diving Board", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Stupid Balloons", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Stupid TNT Balloons", 1, OutcomeCategory.VERY_BAD);
            // 45 is one of the heaviest weights here, shared only with "Random Mob" and "Random
            // Entity". Only "Trivia" at 50 is heavier.
            addWeightedOutcome("Random equipment", 45, OutcomeCategory.GOOD);
            addWeightedOutcome("Lightning Storm", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Brewing Kit", 16, OutcomeCategory.GOOD);
            addWeightedOutcome("Hot Potato", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Landsheep", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Herd Of Landsheep", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mr Rainbow", 22, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Eaten Cake", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fast Wither Skeleton", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Random Mob", 45, OutcomeCategory.BAD);
            addWeightedOutcome("Giant", 18, OutcomeCategory.BAD);
            addWeightedOutcome("Mini Slimes", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Ice World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Wool World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Glass World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mini Magmas", 20, OutcomeCategory.BAD);
            addWeightedOutcome("The old Joe", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Silverfish Swarm", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Bat Swarm", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bee Swarm", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Primed TNT", 8, OutcomeCategory.BAD);
            addWeightedOutcome("Random Item", 8, OutcomeCategory.GOOD);
            addWeightedOutcome("Droopy Balls", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Troll Glass", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Poor Man's Beacon", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random Enchantment", 18, OutcomeCategory.GOOD);
            addWeightedOutcome("Shuffle Inventory", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Run Forest Run!", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Fake Emerald Block", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Bitcoin", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Trap", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Block", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Shrink Player", 5, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Grow Player", 5, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Revenge Of The Dolphins", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Random Entity", 45, OutcomeCategory.BAD);
            addWeightedOutcome("Diamond Block", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Ancient Debris", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Convert Food To Enchanted Golden Apple", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Convert Food To Golden Apple", 5, OutcomeCategory.GOOD);
            addWeightedOutcome("Random EXP", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Nether Star/Dragon Egg", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Stairway To Armageddon", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Descending Stairs", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Ascending Stairs", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mining Stairs", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Hawk Tua Llama", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Small Crop Farm", 20, OutcomeCategory.GOOD);
            // At 50 this is the single heaviest entry. Together with "Math Question" at 40, the
            // two question outcomes weigh 90, twice "Random equipment".
            addWeightedOutcome("Trivia", 50, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Math Question", 40, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bonus Blocks", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Praise", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Curse", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Unbreaking Stick", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Spider Silk", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Cobweb Trap", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Arrow Trap", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Super Speed", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Blastoff", 20, OutcomeCategory.BAD);
            addWeightedOutcome("1 HP", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Elder Guardian Tank", 5, OutcomeCategory.BAD);
            addWeightedOutcome("The Floor Is Lava", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Dump Inventory", 5, OutcomeCategory.BAD);
            addWeightedOutcome("0 EXP", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Convert Food To Rotten Flesh", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Midas Touch", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Firework Show", 30, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Sculk Sensor Trap", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Potatas Cooking", 8, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random OP Enchantment Book", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Roller Coaster", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Skeletons on bats", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Olaf", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Olaf's Gang", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("TP to the nether", 10, OutcomeCategory.BAD);
            addWeightedOutcome("TP to the End", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Mini Warden", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Bedrock Maze", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Giant Sugar Cane", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Velmora's Fountain", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bat Vehicle", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Richard", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Freak Off Party", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Totem of Undying", 12, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Shoots Totem", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("God Mode", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("God Mode Potions", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Lava rain", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Arachnophobia", 20, OutcomeCategory.BAD);
            addWeightedOutcome("TNT Floor and creepers", 15, OutcomeCategory.BAD);
            addWeightedOutcome("TNT Floor and ghasts", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Toxic Aura", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Change Vision", 8, OutcomeCategory.BAD);
            addWeightedOutcome("Trapped Enchantment Table", 22, OutcomeCategory.BAD);
            addWeightedOutcome("Explosive Diarrhea", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Mini Warden On A Bee", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Start a Raid", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Vexes Swarm", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("TP To Structure", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Go Back To Vanilla", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Dolphin troll", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Choose a block", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fishing Creepers", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Cobweb Lava Trap", 16, OutcomeCategory.BAD);
            addWeightedOutcome("ALPACAlypse", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Stone Age", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Torvik Stair Art", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random Loot Box", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("4 Zombie Horsemen", 16, OutcomeCategory.BAD);
            addWeightedOutcome("4 Skeleton Horsemen", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Tinfoil Hat", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bunnies", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Long Slow Fall", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Ring Of Web", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Avalanche", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Drew P. Balls", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Gnomed", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Axolotl Vehicle", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Honk Tuna", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Velmora's Armor", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Scavenger Hunt", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Phantom Menace", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Rich Man's Beacon", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Hay Bale", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Velmora's Touch", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bad Wood Tools", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Curse Of Binding", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Phoenix", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Sugar!", 15, OutcomeCategory.BAD);
            addWeightedOutcome("OMEGA Leather Armor", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Hole To Bedrock", 20, OutcomeCategory.BAD);

            // The mod checks run only during the first fill. A mod that reports as loaded after
            // that point never gets its entries added. Each gated entry also adds to the total
            // weight, so the odds of every base outcome shift depending on which mods are present.
            if (Mods.isLoaded("forcecraft")){
                addWeightedOutcome("Creeper Tot", 20, OutcomeCategory.NEUTRAL);
            }

            if (Mods.isLoaded("mobz")){
                addWeightedOutcome("Dwarf", 15, OutcomeCategory.BAD);
            }

            // This one check gates five entries, one of them VERY_BAD at weight 1. Together they
            // add 53 to the total weight.
            if (Mods.isAlexsMobsLoaded()) {
                addWeightedOutcome("Landshark", 11, OutcomeCategory.BAD);
                addWeightedOutcome("Cocaine Bear", 11, OutcomeCategory.BAD);
                addWeightedOutcome("Centipede", 1, OutcomeCategory.VERY_BAD);
                addWeightedOutcome("The Bills", 15, OutcomeCategory.NEUTRAL);
                addWeightedOutcome("Seabirds", 15, OutcomeCategory.NEUTRAL);
            }

            if (Mods.isAlexsArmouryLoaded()){
                addWeightedOutcome("Tiny O'PP", 5, OutcomeCategory.GOOD);
            }

            if (Mods.isJourneyMapLoaded()){
                addWeightedOutcome("Amnesia", 12, OutcomeCategory.BAD);
            }

            if (Mods.isProjectELoaded()){
                addWeightedOutcome("Nova Cataclysm", 1, OutcomeCategory.VERY_BAD);
            }

            // 161 outcomes are listed unconditionally and 10 more depend on mods. The logged size
            // therefore varies with the installed mod set, up to 171 when all of them are present.
            LogHelper.info("MiniChad: Block Outcomes Loaded: " + OUTCOMES.size());
        }
    }

    public static void doMiniChadBlockBreak(BreakInfos infos) {
        Level level = infos.getLevel();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        int tier = infos.getTier();
        int patreonTier = infos.getPatreonTier();
        boolean bigBlock = infos.isBigBlock();
        long dayTime = infos.getLevel().m_46468_();
        // Whole days elapsed, at 24000 ticks per day. For example, a day time of 50000 gives 2
        // days.
        int days = (int) (dayTime / 24000);

        // Everything below runs only when this returns non-null. Otherwise the break has no effect
        // at all.
        if (player.m_20194_() != null) {
            // Must run before the name may be replaced below, so the record is removed under the
            // name the block actually carried, even when that name is empty.
            MiniChadBlockInfoManager.get(player).removeOneBlockInfo(name);
            // Remove a block entity still left at the broken position
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MiniChadBlockBE) {
                level.m_46747_(pos);
            }
            ServerLevelAccessor accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            if (accessor != null) {

                // An empty name becomes a random whitelist name. It is written back into infos
                // because the branches below and every outcome handler read the name from infos.
                name = name.isEmpty() ? getRandomWhitelistName() : name;
                infos.updateName(name);

                String result;
                // Re-rolls until the result is not held in this player's outcome memory, so a roll
                // that matches the memory is drawn again rather than used. The fixed "button"
                // outcome is never re-rolled.
                do {
                    // The checks below are tried in order and the first match wins. The "button"
                    // and "viewer_one" names win over big blocks, and big blocks win over tiers.
                    if (infos.getName().equalsIgnoreCase("button")) {
                        result = "Shoots Totem";
                    } else if (infos.getName().equalsIgnoreCase("viewer_one")) {
                        // With 75 percent, only good outcomes are drawn. The remaining 25 percent
                        // draws from all four non-neutral categories, so a good outcome can still
                        // come up there.
                        if (RandomUtil.randomPercentages(75.0)) {
                            result = getRandomOutcome(OutcomeCategory.GOOD, OutcomeCategory.VERY_GOOD);
                        } else {
                            result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD, OutcomeCategory.VERY_GOOD, OutcomeCategory.VERY_BAD);
                        }
                    }
                    //Big Block
                    else if (bigBlock) {
                        result = getRandomOutcome(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD);
                    }
                    //Tier 3 or Patreon
                    else if (patreonTier >= 100 || tier == 3) {
                        LogHelper.debug("Days played: " + days);
                        // The chance grows by 3 percent per day and is capped at 25. Day 0 gives
                        // 3, day 7 gives 24, and day 8 or later gives 25.
                        LogHelper.debug(Math.min(25, 3 * (days + 1)) + "% chance to get a VERY outcome");
                        if (RandomUtil.randomPercentages(Math.min(25, 3 * (days + 1)))) {
                            result = getRandomOutcome(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD);
                        } else {
                            // When the "very" roll fails, neutral outcomes become possible in this
                            // tier as well.
                            result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD, OutcomeCategory.NEUTRAL);
                        }
                    }
                    //Tier 2
                    else if (tier == 2) {
                        LogHelper.debug("Tier 2");
                        result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD);
                    }
                    // Tier 1
                    else {
                        LogHelper.debug("Tier 1");
                        result = getRandomOutcome();
                    }
                } while (!infos.getName().equalsIgnoreCase("button") && WeightedOutcomeMemory.get(player).contains(result));

                // A preset outcome replaces the rolled one. This happens after the loop, so the
                // memory check never applies to a preset value.
                if (!infos.getOutcome().isEmpty()) {
                    result = infos.getOutcome();
                }

                //DEV ONLY
                if (MiniChad.debug) {
                    String forcedOutcome = getForcedOutcome();
                    result = forcedOutcome.isEmpty() ? result : forcedOutcome;
                }

                // The final result is stored before it is dispatched, so preset and forced
                // outcomes also enter the memory that the re-roll loop checks.
                WeightedOutcomeMemory.get(player).storeLastOutcome(result);
                LogHelper.debug(result);
                // Matching is exact and case-sensitive. A string with no case here does nothing,
                // yet it has already been stored in memory above.
                switch (result) {
                    case "Gary" -> spawnGaryTheCow(infos);
                    case "Cats" -> spawnCats(infos);
                    case "SuperCharged Creeper" -> spawnASuperChargedCreeper(infos);
                    case "TNT Trap" -> spawnTNTTrap(infos);
                    case "Starter Kit" -> spawnStarterKit(infos);
                    case "Sky House" -> spawnSkyHouse(infos);
                    case "Obsidian Trap" -> spawnObsidianTrap(infos);
                    case "Wishing Well" -> spawnWishingWell(infos);
                    case "Dirt PP" -> spawnDirtPP(infos);
                    case "Frog Plague" -> spawnFrogPlague(infos);
                    case "Armageddon" -> spawnArmageddon(infos);
                    case "Go caving" -> goCaving(infos);
                    case "OPenis" -> spawnOPenis(infos);
                    case "Fake OPenis" -> spawnFakeOPenis(infos);
                    case "Pew Pew 2000" -> spawnPewPew2000(infos);
                    case "Trident of Poseidon" -> spawnTridentOfPoseidon(infos);
                    case "OP Armor" -> spawnOPArmor(infos);
                    case "Copy Zombie" -> spawnCopyZombie(infos);
                    case "Endermen" -> spawnEndermen(infos);
                    case "Good Potions" -> throwGoodPotions(infos);
                    case "Bad Potions" -> throwBadPotions(infos);
                    case "Pig Tour" -> makeAPigTour(infos);
                    case "Squid Tank" -> spawnSquidTank(infos);
                    case "Fortune Cookie" -> spawnFortuneCookie(infos);
                    case "Eggs" -> spawnEggs(infos);
                    case "Bedrock Spiral Trap" -> spawnBedrockSpiralTrap(infos);
                    case "Thunderstruck" -> thunderstruck(infos);
                    case "Diving Board" -> spawnDivingBoard(infos);
                    case "Stupid Balloons" -> spawnStupidBalloons(infos);
                    case "Stupid TNT Balloons" -> spawnStupidTNTBalloons(infos);
                    case "Random equipment" -> spawnRandomEquipment(infos);
                    case "Lightning Storm" -> spawnLightningStorm(infos);
                    case "Brewing Kit" -> spawnBrewingKit(infos);
                    case "Hot Potato" -> spawnHotPotato(infos);
                    case "Landsheep" -> spawnLandsheep(infos);
                    case "Herd Of Landsheep" -> spawnHerdOfLandSheep(infos);
                    case "Mr Rainbow" -> spawnMrRainbow(infos);
                    case "Eaten Cake" -> spawnEatenCake(infos);
                    case "Fast Wither Skeleton" -> spawnFastWitherSkeleton(infos);
                    case "Random Mob" -> spawnRandomMob(infos);
                    case "Giant" -> spawnAGiant(infos);
                    case "Mini Slimes" -> spawnMiniSlimes(infos);
                    case "Ice World" -> turnWorldIntoIce(infos);
                    case "Wool World" -> turnWorldIntoWool(infos);
                    case "Glass World" -> turnWorldIntoGlass(infos);
                    case "Mini Magmas" -> spawnMiniMagmas(infos);
                    case "The old Joe" -> spawnTheOldJoe(infos);
                    case "Silverfish Swarm" -> spawnSilverfishSwarm(infos);
                    case "Bat Swarm" -> spawnBatSwarm(infos);
                    case "Primed TNT" -> spawnPrimedTNT(infos);
                    case "Random Item" -> spawnRandomItem(infos);
                    case "Droopy Balls" -> spawnDroopyBalls(infos);
                    case "Bee Swarm" -> spawnBeeSwarm(infos);
                    case "Troll Glass" -> spawnTrollGlass(infos);
                    case "Poor Man's Beacon" -> spawnPoorMansBeacon(infos);
                    case "Random Enchantment" -> enchantRandomItem(infos);
                    case "Shuffle Inventory" -> shuffleInventory(infos);
                    case "Run Forest Run!" -> spawnAnvilsFromTheSky(infos);
                    case "Fake Emerald Block" -> spawnFakeEmeraldBlock(infos);
                    case "Bitcoin" -> spawnBitcoin(infos);
                    case "Bedrock Trap" -> spawnBedrockTrap(infos);
                    case "Bedrock Block" -> spawnBedrockBlock(infos);
                    case "Shrink Player" -> shrinkPlayer(infos);
                    case "Grow Player" -> growPlayer(infos);
                    case "Revenge Of The Dolphins" -> revengeOfTheDolphins(infos);
                    case "Random Entity" -> spawnRandomEntity(infos);
                    case "Diamond Block" -> spawnDiamondBlock(infos);
                    case "Ancient Debris" -> spawnAncientDebris(infos);
                    case "Convert Food To Enchanted Golden Apple" -> convertFoodToEnchantedGoldenApple(infos);
                    case "Convert Food To Golden Apple" -> convertFoodToGoldenApple(infos);
                    case "Random EXP" -> spawnRandomEXP(infos);
                    case "Nether Star/Dragon Egg" -> spawnNetherStarOrDragonEgg(infos);
                    case "Stairway To Armageddon" -> spawnStairwayToArmageddon(infos);
                    case "Descending Stairs" -> spawnDescendingStairs(infos);
                    case "Ascending Stairs" -> spawnAscendingStairs(infos);
                    case "Mining Stairs" -> spawnMiningStairs(infos);
                    case "Hawk Tua Llama" -> spawnHawkTuaLlama(infos);
                    case "Small Crop Farm" -> spawnSmallCropFarm(infos);
                    case "Trivia" -> askTriviaQuestion(infos);
                    case "Math Question" -> askMathQuestion(infos);
                    case "Bonus Blocks" -> spawnBonusBlocks(infos);
                    case "Praise" -> praiseThePlayer(infos);
                    case "Curse" -> curseThePlayer(infos);
                    case "Unbreaking Stick" -> spawnUnbreakingStick(infos);
                    case "Spider Silk" -> spawnSpiderSilk(infos);
                    case "Cobweb Trap" -> spawnCobwebTrap(infos);
                    case "Arrow Trap" -> spawnArrowTrap(infos);
                    case "Super Speed" -> giveSuperSpeed(infos);
                    case "Blastoff" -> blastoff(infos);
                    case "1 HP" -> reducePlayerHealth(infos);
                    case "Elder Guardian Tank" -> spawnElderGuardianTank(infos);
                    case "The Floor Is Lava" -> spawnTheFloorIsLava(infos);
                    case "Dump Inventory" -> dumpInventory(infos);
                    case "0 EXP" -> removePlayerEXP(infos);
                    case "Convert Food To Rotten Flesh" -> convertFoodToRottenFlesh(infos);
                    case "Midas Touch" -> giveMidasTouch(infos);
                    case "Firework Show" -> spawnFireworkShow(infos);
                    case "Sculk Sensor Trap" -> spawnSculkSensorTrap(infos);
                    case "Potatas Cooking" -> spawnPotatasCooking(infos);
                    case "Random OP Enchantment Book" -> spawnRandomOPEnchantmentBook(infos);
                    case "Roller Coaster" -> spawnRollerCoaster(infos);
                    case "Skeletons on bats" -> spawnSkeletonsOnBats(infos);
                    case "Olaf" -> spawnOlaf(infos);
                    case "Olaf's Gang" -> spawnOlafsGang(infos);
                    case "TP to the nether" -> tpToTheNether(infos);
                    case "TP to the End" -> tpToTheEnd(infos);
                    case "Mini Warden" -> spawnMiniWarden(infos);
                    case "Bedrock Maze" -> spawnBedrockMaze(infos);
                    case "Giant Sugar Cane" -> spawnGiantSugarCane(infos);
                    case "Velmora's Fountain" -> spawnCheliddasFountain(infos);
                    case "Bat Vehicle" -> spawnBatVehicle(infos);
                    case "Richard" -> spawnRichard(infos);
                    case "Freak Off Party" -> spawnFreakOffParty(infos);
                    case "Totem of Undying" -> spawnTotemOfUndying(infos);
                    case "God Mode" -> giveGodMode(infos);
                    case "God Mode Potions" -> giveGodModePotions(infos);
                    case "Lava rain" -> makeItRainLava(infos);
                    case "Arachnophobia" -> spawnArachnophobia(infos);
                    case "TNT Floor and creepers" -> spawnTNTFloorAndCreepers(infos);
                    case "TNT Floor and ghasts" -> spawnTNTFloorAndGhasts(infos);
                    case "Toxic Aura" -> giveToxicAura(infos);
                    case "Change Vision" -> changePlayerVision(infos);
                    case "Trapped Enchantment Table" -> spawnTrappedEnchantingTable(infos);
                    case "Explosive Diarrhea" -> spawnExplosiveDiarrhea(infos);
                    case "Mini Warden On A Bee" -> spawnMiniWardenOnABee(infos);
                    case "Start a Raid" -> startARaid(infos);
                    case "Vexes Swarm" -> spawnVexesSwarm(infos);
                    case "TP To Structure" -> tpToStructure(infos);
                    case "Go Back To Vanilla" -> goBackToVanilla(infos);
                    case "Dolphin troll" -> spawnDolphinTroll(infos);
                    case "Choose a block" -> askPlayerToChooseABlock(infos);
                    case "Fishing Creepers" -> spawnFishingCreepers(infos);
                    case "Cobweb Lava Trap" -> spawnCobwebLavaTrap(infos);
                    case "ALPACAlypse" -> spawnALPACAlypse(infos);
                    case "Stone Age" -> convertToolsAndWeaponsToStone(infos);
                    case "Shoots Totem" -> shootsTotem(infos);
                    case "Torvik Stair Art" -> spawnBamsStairArt(infos);
                    case "Random Loot Box" -> spawnRandomLootBox(infos);
                    case "4 Zombie Horsemen" -> spawn4ZombieHorsemen(infos);
                    case "4 Skeleton Horsemen" -> spawn4SkeletonHorsemen(infos);
                    case "Tinfoil Hat" -> spawnTinfoilHat(infos);
                    case "Bunnies" -> spawnBunnies(infos);
                    case "Long Slow Fall" -> longSlowFall(infos);
                    case "Ring Of Web" -> spawnRingOfWeb(infos);
                    case "Avalanche" -> avalanche(infos);
                    case "Drew P. Balls" -> spawnDrewPBalls(infos);
                    case "Gnomed" -> spawnGnomes(infos);
                    case "Axolotl Vehicle" -> spawnAxolotlVehicle(infos);
                    case "Honk Tuna" -> spawnHonkTuna(infos);
                    case "Velmora's Armor" -> spawnCheliddasArmor(infos);
                    case "Scavenger Hunt" -> sendPlayerOnScavengerHunt(infos);
                    case "Phantom Menace" -> spawnPhantomMenace(infos);
                    case "Rich Man's Beacon" -> spawnRichMansBeacon(infos);
                    case "Hay Bale" -> spawnHayBale(infos);
                    case "Velmora's Touch" -> giveCheliddasTouch(infos);
                    case "Bad Wood Tools" -> spawnBadWoodTools(infos);
                    case "Curse Of Binding" -> enchantArmorWithCurseOfBinding(infos);
                    case "Phoenix" -> spawnPhoenix(infos);
                    case "Sugar!" -> replaceInventoryWithSugar(infos);
                    case "OMEGA Leather Armor" -> spawnOMEGALeatherArmor(infos);
                    case "Hole To Bedrock" -> spawnHoleToBedrock(infos);
                    case "Creeper Tot" -> spawnCreeperTot(infos);
                    case "Dwarf" -> spawnDwarf(infos);
                    case "Landshark" -> spawnLandshark(infos);
                    case "Cocaine Bear" -> spawnCocaineBear(infos);
                    case "Centipede" -> spawnCentipede(infos);
                    case "The Bills" -> spawnTheBills(infos);
                    case "Seabirds" -> spawnSeabirds(infos);
                    case "Tiny O'PP" -> spawnTinyOPP(infos);
                    case "Amnesia" -> deleteJourneyMapData(infos);
                    case "Nova Cataclysm" -> spawnNovaCataclysm(infos);
                }
            }
        }
    }

    private static void spawnGnomes(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Between 15 and 25 gnomes inclusive, each placed at its own spawnable position within 5
        // blocks of the broken block.
        int amount = RandomUtil.randomBetweenIncluding(15, 25);
        for (int i = 0; i < amount; i++) {
            BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            MiniChadEntity gnome = new MiniChadEntity(MiniChadRegistry.MINI_CHAD.get(), accessor.m_6018_());
            gnome.initGnome(infos.getPlayer(), "Gnome", 1, 0, newPos, "Gnome");
            gnome.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
            gnome.setGnome(true);
            gnome.m_6593_(Component.m_237113_("Gnome"));
            gnome.m_20340_(true);
            EntityTag.setTag(gnome, "minichad.should_float");
            gnome.copyRotationFrom(infos.getPlayer(), true);
            // Setup runs before the gnome is added to the level on the next line, so it enters the
            // world fully configured.
            gnome.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.COMMAND, null, null);
            accessor.m_6018_().m_7967_(gnome);
        }
    }

    private static void spawnNovaCataclysm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Without ProjectE this outcome ends silently. Unlike a failed spawn below, it does not
        // re-roll.
        if (!Mods.isProjectELoaded()) {
            LogHelper.debug("ProjectE is not loaded");
            return;
        }

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        CompoundTag fuse = new CompoundTag();
        // A fuse of 20 ticks is one second. The delayed sound sent to the client uses a delay of
        // 20, so it lines up with the fuse.
        fuse.m_128405_("Fuse", 20);
        Entity nova = EntityUtil.spawnEntity(accessor, "projecte:nova_cataclysm_primed", "Heh Heh Heh", newPos, fuse);

        // If the entity could not be spawned, another outcome is rolled. Re-entering runs the
        // whole break again, including removing another block info record for this name and
        // storing a second outcome in memory.
        if (nova == null) {
            doMiniChadBlockBreak(infos);
            return;
        }
        accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_12512_, SoundSource.MASTER, 5.0f, 1.0f);
        accessor.m_6018_().m_5594_(null, pos, MiniChadRegistry.HEH.get(), SoundSource.MASTER, 1.0f, 1.0f);
        if (player instanceof ServerPlayer) {
            MiniChad.sendMSGToClient(new MessagePlaySoundWithDelay(0, 20, pos, 5.0f, 1.0f), (ServerPlayer) player);
        }
        // The tag is added only after both sounds are played and only when the entity exists; the
        // null case has already returned.
        EntityTag.setTag(nova, "minichad.should_float");
    }

    private static void deleteJourneyMapData(BreakInfos infos) {
        Player player = infos.getPlayer();
        try {
            // Nothing at all happens for a player that is not a ServerPlayer, and no re-roll
            // occurs.
            if (player instanceof ServerPlayer) {
                // The full-screen map is opened first, then the map data message is sent, then the
                // map is closed. The clear request is sent while the map screen is open.
                MiniChad.sendMSGToClient(new MessageOpenOrCloseFullScreenMapJM(1), (ServerPlayer) player);
                MiniChad.sendMSGToClient(new MessageJourneyMap(0), (ServerPlayer) player);
                MiniChad.sendMSGToClient(new MessageOpenOrCloseFullScreenMapJM(0), (ServerPlayer) player);
                MiniChad.PLAYER_MESSAGE.titleWithDelay(player, "§3Amnesia!", 1500);
            }
        } catch (Exception ignored) {
            // Any exception while sending falls back to rolling a fresh outcome through the whole
            // break logic.
            doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnTinyOPP(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();


        ItemStack item = ItemUtil.getItemByName("alexs_armoury:diamond_dagger");

        // The fallback runs only when the lookup returns that exact constant instance, since this
        // compares references.
        if (item == ItemStack.f_41583_) {
            doMiniChadBlockBreak(infos);
        } else {
            // Only the display name depends on the filter. The modifiers and enchantments below
            // are the same either way.
            if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
                ItemUtil.addColoredName(item, "Tiny OP'Sword", ChatFormatting.DARK_PURPLE);
            } else {
                ItemUtil.addColoredName(item, "Tiny O'PP", ChatFormatting.DARK_PURPLE);
            }

            AttributeModifier modifier = new AttributeModifier("Weapon modifier", 16D, AttributeModifier.Operation.ADDITION);
            item.m_41643_(Attributes.f_22281_, modifier, EquipmentSlot.MAINHAND);
            modifier = new AttributeModifier("Weapon modifier", 8D, AttributeModifier.Operation.ADDITION);
            item.m_41643_(Attributes.f_22283_, modifier, EquipmentSlot.MAINHAND);
            // Six enchantments, each at level 6.
            item.m_41663_(Enchantments.f_44977_, 6);
            item.m_41663_(Enchantments.f_44982_, 6);
            item.m_41663_(Enchantments.f_44979_, 6);
            item.m_41663_(Enchantments.f_44978_, 6);
            item.m_41663_(Enchantments.f_44983_, 6);
            item.m_41663_(Enchantments.f_44986_, 6);

            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            // Dropped half a block above the block centre.
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, item);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
            accessor.m_7967_(itemEntity);
        }
    }

    private static void spawnCocaineBear(BreakInfos infos) {
        if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
            doMiniChadBlockBreak(infos);
        } else {
            ServerLevelAccessor accessor = infos.getAccessor();
            BlockPos pos = infos.getPos();
            Player player = infos.getPlayer();

            if (Mods.isAlexsMobsLoaded()) {
                Vec3 newPos = PositionUtil.getBlockCenter(pos);
                Entity bear = EntityUtil.spawnEntity(accessor, "alexsmobs:grizzly_bear", "Cocaine Bear", newPos);
                // Both bears are spawned before either is checked. A missing main bear runs the
                // fallback and leaves any spawned baby unchanged.
                Entity babyBear = EntityUtil.spawnEntity(accessor, "alexsmobs:grizzly_bear", "Baby Bear", newPos);

                if (bear == null) {
                    doMiniChadBlockBreak(infos);
                } else {
                    if (bear instanceof Mob mob) {
                        EntityTag.setTag(bear, "minichad.should_float");

                        AttributeInstance moveSpeed = mob.m_21051_(Attributes.f_22279_);
                        if (moveSpeed != null) {
                            moveSpeed.m_22100_(0.8d);
                        }
                        AttributeInstance baseAttackDamage = mob.m_21051_(Attributes.f_22281_);
                        if (baseAttackDamage != null) {
                            baseAttackDamage.m_22100_(1D);
                        }
                        mob.m_6710_(player);
                        mob.m_21561_(true);
                        // Health is set to a tenth of the maximum, for example 3 for a maximum of
                        // 30.
                        mob.m_21153_(mob.m_21233_()/10);

                        // The baby is adjusted only when the main bear exists and is a Mob.
                        if (babyBear instanceof Mob baby) {
                            EntityTag.setTag(baby, "minichad.should_float");
                            baby.m_6863_(true);
                            baby.m_20340_(false);
                        }
                    }
                }
            }
        }
    }

    private static void spawnCentipede(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity centipede = EntityUtil.spawnEntity(accessor, "alexsmobs:centipede_head", infos.getName(), newPos);

            if (centipede == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(centipede, "minichad.should_float");
            }
        }
    }

    private static void spawnLandshark(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity shark;
            // 10% hammerhead shark, otherwise skelewag, both named "Landshark".
            if (RandomUtil.randomPercentages(10)) {
                shark = EntityUtil.spawnEntity(accessor, "alexsmobs:hammerhead_shark", "Landshark", newPos);
            } else {
                shark = EntityUtil.spawnEntity(accessor, "alexsmobs:skelewag", "Landshark", newPos);
            }

            if (shark == null) {
                doMiniChadBlockBreak(infos);
            } else {
                if (shark.m_20069_()) {
                    accessor.m_6018_().m_46597_(pos, Blocks.f_50440_.m_49966_());
                }
            }
        }
    }

    private static void spawnTheBills(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            // 10 to 15 bison, inclusive.
            int amount = RandomUtil.randomBetweenIncluding(10, 15);

            for (int i = 0; i < amount; i++) {
                // Spawn points are offset randomly on x and z around the block but keep its y, so
                // bison may land inside terrain or in the air.
                Vec3 newPos = new Vec3(pos.m_123341_() + RandomUtil.randomBetween(-10, 10), pos.m_123342_(), pos.m_123343_() + RandomUtil.randomBetween(-10, 10));
                Entity buffalo = EntityUtil.spawnEntity(accessor, "alexsmobs:bison", "Buffalo", newPos);
                if (buffalo == null) {
                    // A failed spawn runs the ordinary break once and ends the spawning.
                    doMiniChadBlockBreak(infos);
                    break;
                } else {
                    EntityTag.setTag(buffalo, "minichad.should_float");
                }
            }

            // The sound plays even if every spawn failed.
            accessor.m_6018_().m_5594_(null, pos, MiniChadRegistry.BILLS.get(), SoundSource.MASTER, 1.0F, 1.0F);
        }
    }

    private static void spawnSeabirds(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        if (Mods.isAlexsMobsLoaded()) {
            // 20 to 30 seagulls, inclusive. A failed spawn runs the fallback once, as in
            // spawnTheBills.
            int amount = RandomUtil.randomBetweenIncluding(20, 30);

            for (int i = 0; i < amount; i++) {
                Vec3 newPos = new Vec3(pos.m_123341_() + RandomUtil.randomBetween(-10, 10), pos.m_123342_(), pos.m_123343_() + RandomUtil.randomBetween(-10, 10));
                Entity seabird = EntityUtil.spawnEntity(accessor, "alexsmobs:seagull", "Seabird", newPos);
                if (seabird == null) {
                    doMiniChadBlockBreak(infos);
                    break;
                } else {
                    EntityTag.setTag(seabird, "minichad.should_float");
                    EntityTag.setTag(seabird, "minichad.seabird");
                }
            }
        }
    }

    private static void spawnDwarf(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        if (Mods.isLoaded("mobz")) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity dwarf = EntityUtil.spawnEntity(accessor, "mobz:dwarf", name, newPos);

            if (dwarf == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(dwarf, "minichad.should_float");
            }
        }
    }

    private static void spawnCreeperTot(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        if (Mods.isLoaded("forcecraft")) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            Entity creeper = EntityUtil.spawnEntity(accessor, "forcecraft:creeper_tot", name, newPos);

            if (creeper == null) {
                doMiniChadBlockBreak(infos);
            } else {
                EntityTag.setTag(creeper, "minichad.should_float");
                // Half of the tots also get the spawns_on_death tag.
                if (RandomUtil.randomPercentages(50)) {
                    EntityTag.setTag(creeper, "minichad.spawns_on_death");
                }
            }
        }
    }

    private static void spawnHoleToBedrock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();
        // The hole follows the player's position, not the broken block's.
        BlockPos pos = player.m_20097_();

        // The player is moved onto the centre of their block so they stand over the middle of the
        // 3x3 shaft.
        player.m_146884_(PositionUtil.getBlockCenter(pos));

        BlockState DEEPSLATE = Blocks.f_152550_.m_49966_();
        BlockState COBWEB = Blocks.f_50033_.m_49966_();
        BlockState LAVA = Blocks.f_49991_.m_49966_();
        BlockState AIR = Blocks.f_50016_.m_49966_();

        int waterLevel = accessor.m_6018_().m_141937_() + 5;

        // Fill a 5x5 column with DEEPSLATE down to the water level
        for (int x = pos.m_123341_() - 2; x <= pos.m_123341_() + 2; x++) {
            for (int z = pos.m_123343_() - 2; z <= pos.m_123343_() + 2; z++) {
                for (int y = pos.m_123342_(); y >= waterLevel; y--) {
                    setBlockAndUpdate(new BlockPos(x, y, z), DEEPSLATE, accessor);
                }
            }
        }

        // Dig a 3x3 shaft of AIR under the player, with water at the bottom.
        for (int x = pos.m_123341_() - 1; x <= pos.m_123341_() + 1; x++) {
            for (int z = pos.m_123343_() - 1; z <= pos.m_123343_() + 1; z++) {
                for (int y = pos.m_123342_(); y >= waterLevel; y--) {
                    setBlockAndUpdate(new BlockPos(x, y, z), AIR, accessor);
                }

                // The air loop also cleared waterLevel, so water must be placed after it. If the
                // player is already below waterLevel, the air loop does nothing but the water is
                // still placed.
                setBlockAndUpdate(new BlockPos(x, waterLevel, z), Blocks.f_49990_.m_49966_(), accessor);
            }
        }
    }

    private static void spawnOMEGALeatherArmor(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        ItemStack item = new ItemStack(RandomUtil.randomFromList(new Item[]{Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_}));

        RandomUtil.setRandomOPEnchantsOn(item);
        ItemUtil.setArmorColor(item, RandomUtil.randomIntColor());
        // Square brackets are stripped from the name before the prefix, for example "[Leather
        // Cap]" becomes "OMEGA Leather Cap".
        String name = item.m_41611_().getString().replace("[", "").replace("]", "");
        item.m_41714_(Component.m_237113_("OMEGA " + name));

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, item);
        EntityTag.setTag(itemEntity, "minichad.should_float");
        itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        accessor.m_7967_(itemEntity);
    }

    private static void replaceInventoryWithSugar(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        // Outside the one dimension compared here, the ordinary break runs instead.
        if (accessor.m_6018_().m_46472_() != Level.f_46428_) {
            doMiniChadBlockBreak(infos);
        } else {

            Player player = infos.getPlayer();
            BlockPos pos = player.m_20183_();

            // Fewer than 12 non-empty main inventory stacks falls back to the ordinary break
            // instead of the sugar swap.
            if (player.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).count() < 12) {
                doMiniChadBlockBreak(infos);
            } else {
                // The chests sit at the same height offset of 5 that spawnHoleToBedrock uses for
                // its water level, straight under the player.
                BlockPos chestPos = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_141937_() + 5, pos.m_123343_());
                BlockState CHEST = Blocks.f_50087_.m_49966_();
                ItemStack SUGAR = new ItemStack(Items.f_42501_, 64);

                setBlockAndUpdate(chestPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.LEFT), accessor);
                setBlockAndUpdate(chestPos.m_122029_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), accessor);

                BlockEntity blockEntity1 = accessor.m_6018_().m_7702_(chestPos.m_122029_());
                if (blockEntity1 instanceof ChestBlockEntity chestBlockEntity) {
                    // The loop is bounded by the chest's size, not by the inventory. Chest slot i
                    // takes inventory slot i here and inventory slot i + 27 in the next loop, so
                    // the two chests together mirror one contiguous range of the inventory.
                    for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        if (!stack.m_41619_()) {
                            chestBlockEntity.m_6836_(i, stack);
                        }
                        // The slot is overwritten even when it held nothing, so every slot in the
                        // range ends up with sugar, not only the ones whose items were moved.
                        player.m_150109_().m_6836_(i, SUGAR.m_41777_());
                    }
                }

                BlockEntity blockEntity2 = accessor.m_6018_().m_7702_(chestPos);
                if (blockEntity2 instanceof ChestBlockEntity chestBlockEntity) {
                    for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i+27);
                        if (!stack.m_41619_()) {
                            chestBlockEntity.m_6836_(i, stack);
                        }
                        player.m_150109_().m_6836_(i+27, SUGAR.m_41777_());
                    }
                }

                if (Mods.isCuriosLoaded() && CuriosUtil.playerHasCuriosItems(player)) {
                    // This overload returns a position, and the third chest's block entity is
                    // looked up there rather than at the requested position.
                    BlockPos thirdPos = setBlockAndUpdate(chestPos.m_122024_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor, true);

                    BlockEntity blockEntity = accessor.m_6018_().m_7702_(thirdPos);
                    if (blockEntity instanceof ChestBlockEntity chestBlockEntity) {
                        CuriosUtil.putCuriosItemsInChest(player, chestBlockEntity);
                    }
                }

                MiniChad.PLAYER_MESSAGE.title(player, "§6Sugar Rush!");
                MiniChad.PLAYER_MESSAGE.sendMessage(player, "Dig down to get your items back!", ChatFormatting.RED);

                LogHelper.debug("Inventory chest at: " + chestPos);

                // Remove water within 32 blocks around the chests
                AABB area = new AABB(chestPos).m_82400_(32.0D);
                // This scans every position in the box, so the cost grows with its volume. Growing
                // a one-block box by 32 on each side gives 65 blocks per axis, about 274,625
                // positions.
                BlockUtil.getAllBlocksInAABB(area).forEach(blockPos -> {
                    if (accessor.m_6018_().m_8055_(blockPos).m_60819_().m_205070_(FluidTags.f_13132_)) {
                        accessor.m_6018_().m_46597_(blockPos, Blocks.f_50016_.m_49966_());
                    }
                });
            }
        }
    }

    private static void spawnPhoenix(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();

        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // A block is placed at the broken position, and the bird is placed at the neighbouring
        // position offset from it.
        setBlockAndUpdate(pos, Blocks.f_50131_.m_49966_(), accessor);

        Parrot phoenix = new Parrot(EntityType.f_20508_, level);

        Vec3 newPos = PositionUtil.getBlockCenter(pos.m_7494_());
        phoenix.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;

        phoenix.m_5616_(Mth.m_14118_(180F, yHeadRot));
        phoenix.m_5618_(Mth.m_14118_(180F, yBodyRot));
        phoenix.m_146922_(Mth.m_14118_(180F, yRot));
        phoenix.m_21567_(yYaw);
        phoenix.m_6593_(Component.m_237113_("Phoenix"));
        phoenix.m_20340_(true);

        EntityTag.setTag(phoenix, "minichad.should_float");
        EntityTag.setTag(phoenix, "minichad.phoenix");

        // The spawn setup runs before the bird is added to the level. The two calls after adding
        // operate on the live entity.
        phoenix.m_6518_(accessor, level.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);

        level.m_7967_(phoenix);
        phoenix.m_29448_(0);
        phoenix.m_21839_(true);
        level.m_5594_(null, player.m_20183_(), MiniChadRegistry.PHOENIX.get(), SoundSource.MASTER, 1F, 1F);
    }

    private static void enchantArmorWithCurseOfBinding(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();

        // A one-element array because the lambda cannot assign a local.
        int[] count = { 0 };
        player.m_150109_().f_35975_.forEach(itemStack -> {
            // Armor stacks that are not empty get level 1 binding and are counted. With none
            // counted, the ordinary break runs instead.
            if (!itemStack.m_41619_()) {
                itemStack.m_41663_(Enchantments.f_44975_, 1);
                count[0]++;
            }
        });

        if (count[0] == 0) {
            doMiniChadBlockBreak(infos);
        } else {
            MiniChad.PLAYER_MESSAGE.title(player, "§cCurse Of Binding!");
        }
    }

    private static void spawnBadWoodTools(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        ItemStack sword = new ItemStack(Items.f_42420_, 1);
        RandomUtil.setRandomEnchantsOn(sword, 1);
        ItemStack pickaxe = new ItemStack(Items.f_42422_, 1);
        RandomUtil.setRandomEnchantsOn(pickaxe, 1);
        ItemStack shovel = new ItemStack(Items.f_42421_, 1);
        RandomUtil.setRandomEnchantsOn(shovel, 1);
        ItemStack axe = new ItemStack(Items.f_42423_, 1);
        RandomUtil.setRandomEnchantsOn(axe, 1);

        // Each tool's value is set one below what m_41776_ returns for that stack.
        sword.m_41721_(sword.m_41776_() - 1);
        pickaxe.m_41721_(pickaxe.m_41776_() - 1);
        shovel.m_41721_(shovel.m_41776_() - 1);
        axe.m_41721_(axe.m_41776_() - 1);

        // These drop at the block's integer corner coordinates, unlike the other items, which use
        // the block centre.
        ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sword);
        ItemEntity pickaxeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pickaxe);
        ItemEntity shovelEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), shovel);
        ItemEntity axeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), axe);

        swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        pickaxeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        shovelEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        axeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());

        // Tagged before being added to the level, as the other spawns do.
        EntityTag.setTag(List.of(swordEntity, pickaxeEntity, shovelEntity, axeEntity), "minichad.should_float");

        accessor.m_7967_(swordEntity);
        accessor.m_7967_(pickaxeEntity);
        accessor.m_7967_(shovelEntity);
        accessor.m_7967_(axeEntity);
    }

    private static void spawnHayBale(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        BlockPos newPos = pos;

        // Between 1 and 3 layers, each drawn against a shrinking cap. A base of 5 with 3 layers
        // gives caps of 5, 4 and 3 bales.
        int height = RandomUtil.randomBetweenIncluding(1, 3);
        int[] counts = new int[height];

        int base = RandomUtil.randomBetweenIncluding(2, 5);
        for (int i = 0; i < height; i++) {
            counts[i] = RandomUtil.randomBetweenIncluding(1, base);
            base--;
        }

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < counts[i]; j++) {
                // Offsets add up, so the bales wander in a random walk from the broken block
                // instead of scattering around it independently.
                newPos = newPos.m_7918_(RandomUtil.randomBetweenIncluding(-1, 1), 0, RandomUtil.randomBetweenIncluding(-1, 1));
                // The two neighbouring positions get a bale only when their state check passes,
                // while the bale position itself is always overwritten.
                if (accessor.m_6018_().m_8055_(newPos.m_7495_()).m_60795_()) {
                    setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50335_.m_49966_(), accessor);
                }
                if (accessor.m_6018_().m_8055_(newPos.m_6625_(2)).m_60795_()) {
                    setBlockAndUpdate(newPos.m_6625_(2), Blocks.f_50335_.m_49966_(), accessor);
                }
                setBlockAndUpdate(newPos, Blocks.f_50335_.m_49966_(), accessor);
            }

            // Each layer starts from where the previous layer's walk ended, shifted once.
            newPos = newPos.m_7494_();
        }
    }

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
		ItemEntity item = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), hat);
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

    
    /**
     * Built with the private constructor and then the chaining setters. The setters change the
     * instance in place and return it, so a caller that needs a flag chains it on a new instance,
     * never on DEFAULT.
     *
     * Both flags are off by default. Each setter switches its flag on and returns the same
     * instance so that calls can be chained.
     */
    public static class Options {
        public static final Options DEFAULT = new Options();

        private boolean removeBedrock= false;
        private boolean forcePlaceBlocks = false;

        private Options() {}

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
		Player player = infos.getPlayer();
		BlockPos pos = infos.getPos();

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
		player.m_146884_(PositionUtil.getBlockCenter(pos));

		final BlockState BEDROCK = Blocks.f_50752_.m_49966_();
		final BlockState COBWEB = Blocks.f_50033_.m_49966_();
		final BlockState LAVA = Blocks.f_49991_.m_49966_();
		final BlockState AIR = Blocks.f_50016_.m_49966_();
		final Options REMOVE_BEDROCK = new Options().forceRemoveBedrock();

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
						REMOVE_BEDROCK);

				// << COBWEB CONTENT >>
				for (int y = pos.m_123342_() - 1; y >= pos.m_123342_() - 7; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), COBWEB, accessor,
							REMOVE_BEDROCK);
				}

				// << AIR CONTENT >>
				for (int y = pos.m_123342_() - 8; y >= pos.m_123342_() - 15; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), AIR, accessor,
							REMOVE_BEDROCK);
				}

				// << LAVA CONTENT >>
				for (int y = pos.m_123342_() - 16; y >= pos.m_123342_() - 20; y--) {
					setBlockAndUpdate(new BlockPos(x, y, z), LAVA, accessor,
							REMOVE_BEDROCK);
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
				accessor.m_6018_().m_5898_(null, 1032, player.m_20183_(), 0);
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
			BlockState head = Blocks.f_50028_.m_49966_().m_61124_(BedBlock.f_49440_, BedPart.HEAD).rotate(accessor.m_6018_(), bedHeadPos, rotation);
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
		AttributeInstance maxHealth = warden.m_21051_(Attributes.f_22276_);
		if (maxHealth != null) {
			maxHealth.m_22100_(1000.0D);
			warden.m_21153_(1000.0F);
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
				Vec3 center = PositionUtil.getBlockCenter(newPos);
				zombie.m_6034_(center.f_82479_, center.f_82480_, center.f_82481_);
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
		player.m_7292_(new MobEffectInstance(MobEffectRegistry.TOXIC_AURA.get(), 3600, 0, true, false));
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

    /**
     * Spawns one spider carrying the name from the break info, then 20 to 30 more named from the
     * whitelist, so 21 to 31 spiders in total. All of them get the same two tags and are placed
     * around the player rather than the broken block.
     */
    private static void spawnArachnophobia(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();
        String name = infos.getName();
        Spider spider = new Spider(EntityType.f_20479_, accessor.m_6018_());
        // The spot is searched at range 5 from the player's block position, and the spider being
        // placed is passed along with it.
        BlockPos newPos = PositionUtil.getSpawnableBlockPosAtRange(accessor.m_6018_(), player.m_20183_(), 5, spider);
        Vec3 newPos2 = PositionUtil.getBlockCenter(newPos);
        spider.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
        spider.m_6593_(Component.m_237113_(name));
        EntityTag.setTags(spider, "minichad.arachnophobia", "minichad.should_float");
        // The spawn setup runs after the position is set, with the difficulty taken at the chosen
        // block.
        spider.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.EVENT, null, null);
        accessor.m_6018_().m_7967_(spider);

        // The count covers only the extra spiders; the named spider above is not part of it.
        int amount = RandomUtil.randomBetweenIncluding(20, 30);
        
        for (int i = 0; i < amount; i++)
        {
            spider = new Spider(EntityType.f_20479_, accessor.m_6018_());
            newPos = PositionUtil.getSpawnableBlockPosAtRange(accessor.m_6018_(), player.m_20183_(), 5, spider);
            newPos2 = PositionUtil.getBlockCenter(newPos);
            spider.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
            spider.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            EntityTag.setTags(spider, "minichad.arachnophobia", "minichad.should_float");
            spider.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.EVENT, null, null);
            accessor.m_6018_().m_7967_(spider);
        }
    }

    /**
     * Only a title and a tag are set here, so whatever the lava rain does is driven by the
     * "minichad.lava_rain" tag and its two numbers.
     */
    private static void makeItRainLava(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();

        MiniChad.PLAYER_MESSAGE.title(player, "§4Lava Rain!");
        EntityTag.setTag(player, "minichad.lava_rain", 600L, 2L);
    }

    /**
     * Every effect lasts 6000 ticks, which is five minutes at 20 ticks per second. The last three
     * get small amplifiers (3, 4, 3) while the rest use 255.
     */
    private static void giveGodMode(BreakInfos infos)
    {
        Player player = infos.getPlayer();
        MiniChad.PLAYER_MESSAGE.title(player, "§3God mode!");

        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 6000, 255, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 6000, 3, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 6000, 4, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 6000, 3, false, false, false));
        // Health is set to the maximum after the effects are applied, so the player leaves this at
        // full health.
        player.m_21153_(player.m_21233_());
    }

    /**
     * Drops three copies of one potion carrying fourteen custom effects, each lasting 300 ticks
     * (15 seconds).
     */
    private static void giveGodModePotions(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        ItemStack godModePotion = new ItemStack(Items.f_42589_);
        godModePotion.m_41714_(Component.m_237113_("God Mode Potion"));
        ItemUtil.setPotionColor(godModePotion, 3847130);
        List<MobEffectInstance> effects = new ArrayList<>();
        effects.add(new MobEffectInstance(MobEffects.f_19606_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19605_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19607_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19600_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19616_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19618_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19617_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19621_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19611_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19591_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19608_, 300, 127, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19603_, 300, 2, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19596_, 300, 3, false, false, false));
        effects.add(new MobEffectInstance(MobEffects.f_19598_, 300, 2, false, false, false));
        // The effects are written onto the template stack before any copies are taken, so every
        // dropped bottle carries all fourteen.
        PotionUtils.m_43552_(godModePotion, effects);

        Vec3 newPos = PositionUtil.getBlockCenter(pos);

        for (int i = 0; i < 3; i++)
        {
            // each entity gets its own stack so picking one up does not empty the others
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, godModePotion.m_41777_());
            // The sideways speed on each axis is between -0.25 and 0.25 and the upward speed
            // between 0.25 and 0.33, so the bottles scatter while always rising.
            itemEntity.m_20334_(RandomUtil.randomBetween(-0.25F, 0.25F), RandomUtil.randomBetween(0.25F, 0.33F), RandomUtil.randomBetween(-0.25F, 0.25F));
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_6018_().m_7967_(itemEntity);
        }
    }

    private static void spawnTotemOfUndying(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        ItemStack totemOfUndying = new ItemStack(Items.f_42747_);
        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, totemOfUndying);
        BlockPos playerPos = player.m_20183_();
        Vec3 diff = PositionUtil.getVectorDifference(newPos, playerPos);

        // A vertical difference of exactly zero is replaced by 1, so the totem still gets an
        // upward push when the heights match.
        itemEntity.m_20334_(diff.f_82479_, diff.f_82480_ == 0 ? 1 : diff.f_82480_, diff.f_82481_);
        EntityTag.setTag(itemEntity, "minichad.should_float");
        accessor.m_6018_().m_7967_(itemEntity);
    }

    /**
     * With the family friendly filter on, this falls back to the ordinary block break and nothing
     * below runs.
     */
    private static void spawnFreakOffParty(BreakInfos infos)
    {
        if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER))
        {
            doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        MiniChad.PLAYER_MESSAGE.title(player, "§3Freak off party!");

        // The camera shake message is only sent to a ServerPlayer; for any other Player the title
        // still shows but there is no shake.
        if (player instanceof ServerPlayer)
        {
            MiniChad.sendMSGToClient(new MessageShakeCamera(60, 1.8f), (ServerPlayer) player);
        }

        ItemStack babyOil = new ItemStack(Items.f_42589_);
        // The tag string sets the bottle's colour, display name and lore in one go.
        ItemUtil.addPotionEffect(babyOil, "{CustomPotionColor:16777215,display:{Name:'[\"\",{\"text\":\"Baby Oil\",\"italic\":false}]',Lore:['[\"\",{\"text\":\"From Costco\",\"color\":\"gray\"}]']}}");

        Vec3 newPos = PositionUtil.getBlockCenter(pos);

        // There are 5 to 15 bottles and then 3 to 6 creepers, each creeper placed at its own spot
        // picked within 6 blocks of the broken block.
        int babyOilAmount = RandomUtil.randomBetweenIncluding(5, 15);

        for (int i = 0; i < babyOilAmount; i++)
        {
            // each entity gets its own stack so picking one up does not empty the others
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, babyOil.m_41777_());
            itemEntity.m_20334_(RandomUtil.randomBetween(-0.25F, 0.25F), RandomUtil.randomBetween(0.25F, 0.33F), RandomUtil.randomBetween(-0.25F, 0.25F));
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_6018_().m_7967_(itemEntity);
        }

        int creeperAmount = RandomUtil.randomBetweenIncluding(3, 6);

        for (int i = 0; i < creeperAmount; i++)
        {
            Vec3 newPos2 = PositionUtil.getBlockCenter(PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 6));

            // When creeperoverhaul is loaded, the creeper comes from that mod by id. If the lookup
            // does not give a LivingEntity, including null, that creeper is skipped, so fewer can
            // appear.
            if (Mods.isLoaded("creeperoverhaul"))
            {
                Entity entity = EntityUtil.getEntity(accessor, "creeperoverhaul:snowy_creeper");

                if (entity instanceof LivingEntity creeper)
                {
                    creeper.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
                    creeper.m_6593_(Component.m_237113_("Freak"));
                    EntityTag.setTags(creeper, "minichad.freak", "minichad.should_float");
                    creeper.m_20340_(true);
                    accessor.m_6018_().m_7967_(creeper);
                    EntityUtil.setEntityRotationTowards(creeper, player);
                }
            }
            else
            {
                Creeper creeper = new Creeper(EntityType.f_20558_, accessor.m_6018_());
                creeper.m_6034_(newPos2.f_82479_, newPos2.f_82480_, newPos2.f_82481_);
                creeper.m_6593_(Component.m_237113_("Freak"));
                EntityTag.setTags(creeper, "minichad.freak", "minichad.should_float");
                creeper.m_20340_(true);
                creeper.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(creeper.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                accessor.m_6018_().m_7967_(creeper);
                EntityUtil.setEntityRotationTowards(creeper, player);
            }
        }
    }

    private static void spawnRichard(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        Horse richard = new Horse(EntityType.f_20457_, accessor.m_6018_());
        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        richard.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        richard.m_6593_(Component.m_237113_("Richard"));
        EntityTag.setTags(richard, "minichad.should_float", "minichad.richard");
        richard.m_20340_(true);
        // The horse is given the breaking player's id.
        richard.m_30586_(player.m_20148_());
        richard.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(richard.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        accessor.m_6018_().m_7967_(richard);
    }

    /**
     * The bat starts at the player's exact position, while its spawn setup uses the difficulty at
     * the broken block.
     */
    private static void spawnBatVehicle(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
        bat.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        EntityTag.setTag(bat, "minichad.tour");
        bat.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        accessor.m_6018_().m_7967_(bat);
        // The player mounts the bat only after it has been added to the level.
        player.m_20329_(bat);
    }

    private static void spawnCheliddasFountain(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        // The fountain is placed on the next top block at or below the break position, oriented
        // from the player's look vector, with air blocks processed.
        BlockPos newPos = PositionUtil.getNextTopBlockPosDown(accessor.m_6018_(), pos);
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "fountain", newPos, player.m_20154_(), CustomStructureManager.StructureOptions.defaultOptions().processAirBlocks(true));

        // If the structure could not be generated, we do a normal mini chad break instead
        if (settings == CustomStructureSettings.EMPTY)
        {
            doMiniChadBlockBreak(infos);
            return;
        }

        if (Mods.isYaumLoaded())
        {
            // The muffler goes at the horizontal centre of the structure's bounding box, on its
            // lowest y level.
            BlockPos soundMufflerPos = new BlockPos(settings.boundingBox().m_82399_().f_82479_, settings.boundingBox().f_82289_, settings.boundingBox().m_82399_().f_82481_);
            Block soundMuffler = BlockUtil.getBlockByName("yaum:sound_muffler");

            // It is skipped when the lookup gives null or air.
            if (soundMuffler != null && soundMuffler != Blocks.f_50016_)
                setBlockAndUpdate(soundMufflerPos, soundMuffler.m_49966_(), accessor);
        }

        // r is drawn once per fountain, so every container in it gets the same kind of fill. For r
        // == 1 no branch matches, and the containers are left as placed.
        int r = RandomUtil.randomBetweenIncluding(1, 5);
        
        BlockUtil.getAllBlocksInAABB(settings.boundingBox()).forEach(blockPos -> {
            
            // Levers are removed in every outcome, before any container is filled.
            if (accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof LeverBlock)
            {
                setBlockAndUpdate(blockPos, Blocks.f_50016_.m_49966_(), accessor);
            }

            // 5 fills containers with random items from an item tag, 4 with items that pass the
            // predicate, 3 with stacks of 16 of one item, and 2 with stacks of 16 custom TNT.
            if (r == 5)
            {
                // The block entity is looked up again for each container type, but one position
                // matches at most one of them.
                BlockEntity chestEntity = accessor.m_6018_().m_7702_(blockPos);

                if (chestEntity instanceof ChestBlockEntity chestBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(chestBlockEntity, ItemTags.f_13149_, true);
                }

                BlockEntity hopperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (hopperEntity instanceof HopperBlockEntity hopperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(hopperBlockEntity, ItemTags.f_13149_, true);
                }

                BlockEntity dropperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (dropperEntity instanceof DropperBlockEntity dropperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(dropperBlockEntity, ItemTags.f_13149_, true);
                }
            }
            else if (r == 4)
            {
                BlockEntity chestEntity = accessor.m_6018_().m_7702_(blockPos);

                if (chestEntity instanceof ChestBlockEntity chestBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(chestBlockEntity, item -> {
                        return item.m_41472_() && !item.equals(Items.f_42437_);
                    }, true);
                }

                BlockEntity hopperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (hopperEntity instanceof HopperBlockEntity hopperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(hopperBlockEntity, item -> {
                        return item.m_41472_() && !item.equals(Items.f_42437_);
                    }, true);
                }

                BlockEntity dropperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (dropperEntity instanceof DropperBlockEntity dropperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(dropperBlockEntity, item -> {
                        return item.m_41472_() && !item.equals(Items.f_42437_);
                    }, true);
                }
            }
            else if (r == 3)
            {
                BlockEntity chestEntity = accessor.m_6018_().m_7702_(blockPos);

                if (chestEntity instanceof ChestBlockEntity chestBlockEntity)
                {
                    ContainerUtil.fillContainerWith(chestBlockEntity, new ItemStack(Items.f_42521_.m_5456_(), 16), true);
                }

                BlockEntity hopperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (hopperEntity instanceof HopperBlockEntity hopperBlockEntity)
                {
                    ContainerUtil.fillContainerWith(hopperBlockEntity, new ItemStack(Items.f_42521_.m_5456_(), 16), true);
                }

                BlockEntity dropperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (dropperEntity instanceof DropperBlockEntity dropperBlockEntity)
                {
                    ContainerUtil.fillContainerWith(dropperBlockEntity, new ItemStack(Items.f_42521_.m_5456_(), 16), true);
                }
            }
            else if (r == 2)
            {
                BlockEntity chestEntity = accessor.m_6018_().m_7702_(blockPos);

                if (chestEntity instanceof ChestBlockEntity chestBlockEntity)
                {
                    ContainerUtil.fillContainerWith(chestBlockEntity, new ItemStack(MiniChadRegistry.CUSTOM_TNT_ITEM.get(), 16), true);
                }

                BlockEntity hopperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (hopperEntity instanceof HopperBlockEntity hopperBlockEntity)
                {
                    ContainerUtil.fillContainerWith(hopperBlockEntity, new ItemStack(MiniChadRegistry.CUSTOM_TNT_ITEM.get(), 16), true);
                }

                BlockEntity dropperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (dropperEntity instanceof DropperBlockEntity)
                {
                    // Droppers are swapped for dispensers, keeping their properties, so the TNT gets fired
                    BlockState state = accessor.m_8055_(blockPos);
                    accessor.m_6018_().m_46597_(blockPos, Blocks.f_50061_.m_152465_(state));
                    // The block entity has to be fetched again after the swap because the
                    // dropper's entity was replaced. The type check covers the case where no
                    // dispenser entity is there.
                    BlockEntity dispenserEntity = accessor.m_6018_().m_7702_(blockPos);

                    if (dispenserEntity instanceof DispenserBlockEntity dispenserBlockEntity)
                    {
                        ContainerUtil.fillContainerWith(dispenserBlockEntity, new ItemStack(MiniChadRegistry.CUSTOM_TNT_ITEM.get(), 16), true);
                    }
                }
            }
        });
    }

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

		accessor.m_6018_().m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.MASTER, 1.0F, 1.0F);

		MinecraftServer server = accessor.m_7654_();
		// Toggles between two dimension keys: from f_46430_ the target is f_46428_, and from
		// anywhere else it is f_46430_.
		ResourceKey<Level> targetDimension = accessor.m_6018_().m_46472_() == Level.f_46430_ ? Level.f_46428_ : Level.f_46430_;
		// If either the server or the target level is missing, the player stays put and the break
		// is rerolled through doMiniChadBlockBreak.
		if (server != null) {
			ServerLevel serverLevel = server.m_129880_(targetDimension);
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

		MinecraftServer server = accessor.m_7654_();
		// Same toggle as tpToTheEnd, with f_46429_ as the other key.
		ResourceKey<Level> targetDimension = accessor.m_6018_().m_46472_() == Level.f_46429_ ? Level.f_46428_ : Level.f_46429_;
		if (server != null) {
			ServerLevel serverLevel = server.m_129880_(targetDimension);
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
            RandomUtil.randomEnchantedArmorSet().forEach(skeleton::m_21540_);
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
                    // Clears a 3x3 column above the player. With x and z from -1 to 1 and i from 0
                    // to 9, that is 9 columns times 10 heights, or 90 writes.
                    for (int x = -1; x < 2; x++) {
                        for (int z = -1; z < 2; z++) {
                            for (int i = 0; i < 10; i++) {
                                setBlockAndUpdate(player.m_20183_().m_6630_(i + 1).m_7918_(x, 0, z), Blocks.f_50016_.m_49966_(), accessor);
                            }
                            // This must run after the inner loop. The loop also writes offset 10,
                            // so running it first would let the loop overwrite this block.
                            setBlockAndUpdate(player.m_20183_().m_6630_(10).m_7918_(x, 0, z), Blocks.f_50324_.m_49966_(), accessor);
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

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                final BlockPos lavaPos = pos.m_7918_(x, -1, z);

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

    /**
     * Places two or four extra mini chad blocks around the broken block at infos.getPos(). Each
     * new block copies the broken block's name, tier, count and big-block flag, is synced to every
     * client and, on a server level, is recorded with MiniChadBlockInfoManager. The player then
     * sees a title giving the count.
     */
    private static void spawnBonusBlocks(BreakInfos infos) {
        ServerLevelAccessor levelAccessor = infos.getAccessor();
        BlockPos minichadBlockPos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        int tier = infos.getTier();
        int count = infos.getCount();

        // The registered block's default state, reused for every placement in this call.
        BlockState minichadBlockState = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_();

        // blockCount is either 4 or 2, chosen by RandomUtil.randomPercentages(50.0). The same
        // number later appears in the title.
        int blockCount = RandomUtil.randomPercentages(50.0) ? 4 : 2;

        // The layout depends on the player's m_6350_: the opposite rotation picks which side
        // offsets and which two-block shift the switch uses.
        Rotation dir = PositionUtil.getOppositeToDirection(player.m_6350_());
        // Every case follows the same pattern: one block on each side of the broken block, then,
        // for four blocks, the same two sides after a two-block shift. NONE and CLOCKWISE_180 use
        // the same side pair in swapped order but a different shift method.
        switch (dir) {
            case NONE:
                BlockPos blockPos = setBlockAndUpdate(minichadBlockPos.m_122024_(), minichadBlockState, levelAccessor, true);
                // The block entity is looked up at the position setBlockAndUpdate returns, not the
                // one requested. If no MiniChadBlockBE is found there, the block stays placed but
                // gets no name, tier or count, no client sync and no record.
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    // The entity fields are set before the message is built, so clients receive
                    // the same tier, count and name the server now holds.
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    // The record is only written when the player's level is a ServerLevel. On any
                    // other level the block is placed and synced but never added to
                    // MiniChadBlockInfoManager.
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                // The second block of the pair goes on the opposite side from the first, using the
                // same copy, sync and record steps.
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122029_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                // blockCount is only ever 4 or 2, so this branch runs exactly when blockCount is
                // 4. It adds the same side-by-side pair again, shifted two blocks by m_122020_(2).
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122020_(2).m_122024_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122020_(2).m_122029_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122019_ / m_122012_ pair, and shifts it with m_122030_(2) when
            // four blocks are spawned.
            case COUNTERCLOCKWISE_90:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122019_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122012_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122030_(2).m_122019_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122030_(2).m_122012_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122029_ / m_122024_ pair, and shifts it with m_122013_(2) when
            // four blocks are spawned.
            case CLOCKWISE_180:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122029_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122024_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122013_(2).m_122029_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122013_(2).m_122024_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122012_ / m_122019_ pair, and shifts it with m_122025_(2) when
            // four blocks are spawned.
            case CLOCKWISE_90:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122012_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122019_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122025_(2).m_122012_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122025_(2).m_122019_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, blockPos, tier, count, name));
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            default:
                break;
        }
        
        // The title is built from blockCount, for example "4 for 1!" when the four-block branch
        // was taken.
        MiniChad.PLAYER_MESSAGE.title(player, "\u00a76" + blockCount + " for 1!");
    }

    
    /**
     * Starts a math game only if neither a general trivia nor a math game is running for this
     * player, so the two games never overlap. Starting the game does not break the block here.
     */
    private static void askMathQuestion(BreakInfos infos) {
        Player player = infos.getPlayer();
        // Both games are checked, not just the math one. Starting a second game would run two
        // question flows for one player at once.
        if(!Trivia.getTrivia(player).isRunning() && !MathTrivia.getTrivia(player).isRunning()) {
            // Start math game
            MathTrivia.startTrivia(player);
        } else if(player.m_9236_() instanceof ServerLevel) {
            // While a game is already running, the block is broken normally instead, and only on a
            // ServerLevel. On any other level nothing happens.
            doMiniChadBlockBreak(infos);
        }
    }

    /**
     * Same rule as askMathQuestion, but it starts general trivia: a game starts only if none is
     * running for the player, and otherwise the block is broken.
     */
    private static void askTriviaQuestion(BreakInfos infos) {
        Player player = infos.getPlayer();
        if(!Trivia.getTrivia(player).isRunning() && !MathTrivia.getTrivia(player).isRunning()) {
            // Start general trivia game
            Trivia.startTrivia(player);
        } else if(player.m_9236_() instanceof ServerLevel) {
            // Reached only when a game is already running and the player's level is a ServerLevel.
            doMiniChadBlockBreak(infos);
        }
    }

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
        // The clamp keeps the countdown between 1 and 90 seconds whatever the height.
        int time = Mth.m_14045_((int)Math.floor(blockCount/5.1f), 1, 90);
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

    private static void spawnAscendingStairs(BreakInfos infos) {
        // This effect runs only in Level.f_46428_ or Level.f_46430_. Any other level falls back to
        // the default break.
        if (infos.getAccessor().m_6018_().m_46472_() == Level.f_46428_ || infos.getAccessor().m_6018_().m_46472_() == Level.f_46430_) {
            ServerLevelAccessor accessor = infos.getAccessor();
            BlockPos pos = infos.getPos();
            Player player = infos.getPlayer();

            BlockPos newPos = pos;
            Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_());
            List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
            // Each step moves one block sideways and one up. The loop stops once the block above
            // the next step would reach m_151558_, so newPos ends one step past the last stair
            // placed.
            while (newPos.m_7494_().m_123342_() < accessor.m_6018_().m_151558_()) {
                structure.add(Pair.of(newPos, Blocks.f_50086_.m_49966_().rotate(accessor, newPos, rotation)));
                // Up to three blocks above each step are queued as f_50016_. This only happens
                // where m_60795_ is false, so existing blocks of that kind are not rewritten.
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(1)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(1), Blocks.f_50016_.m_49966_()));
                }
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(2)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(2), Blocks.f_50016_.m_49966_()));
                }
                if(!accessor.m_6018_().m_8055_(newPos.m_6630_(3)).m_60795_()){
                    structure.add(Pair.of(newPos.m_6630_(3), Blocks.f_50016_.m_49966_()));
                }
                switch (rotation) {
                    case CLOCKWISE_180 -> newPos = newPos.m_122019_().m_7494_();
                    case CLOCKWISE_90 -> newPos = newPos.m_122029_().m_7494_();
                    case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122024_().m_7494_();
                    default -> newPos = newPos.m_122012_().m_7494_();
                }
            }

            // The stairs are only queued here and built over time. The f_50705_ block and the
            // chest below are set at once, so they can appear before the stairs reach them.
            StructureBuilder.addStructureToBuild(player, structure);
            StructureBuilder.startBuilding();

            setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50705_.m_49966_(), accessor);

            // The chest is rotated the opposite way to the stairs: it uses m_6350_ directly, while
            // the stairs use m_6350_().m_122424_().
            setBlockAndUpdate(newPos, Blocks.f_50087_.m_49966_().rotate(accessor,  newPos, PositionUtil.getOppositeToDirection(player.m_6350_())), accessor);
            if (accessor.m_6018_().m_7702_(newPos) instanceof ChestBlockEntity chestEntity) {
                ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
            }

            MiniChad.PLAYER_MESSAGE.title(player, "§6Stairway to Heaven!");
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnDescendingStairs(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // The chest sits one below m_151558_ above the broken block's x and z. The player is sent
        // one block above it once the queued stairs are done.
        BlockPos newPos = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 1, pos.m_123343_());
        // The stair rotation and the chest rotation are swapped compared with
        // spawnAscendingStairs. The side moves in the switches are mirrored as well, so
        // CLOCKWISE_180 steps with m_122012_ here but with m_122019_ when ascending.
        Rotation rotation = PositionUtil.getOppositeToDirection(player.m_6350_());

        BlockPos tpPos = newPos.m_7494_();

        setBlockAndUpdate(newPos.m_7495_(), Blocks.f_50705_.m_49966_(), accessor);
        setBlockAndUpdate(newPos, Blocks.f_50087_.m_49966_().rotate(accessor,  newPos, PositionUtil.getOppositeToDirection(player.m_6350_().m_122424_())), accessor);
        if (accessor.m_6018_().m_7702_(newPos) instanceof ChestBlockEntity chestEntity) {
            BlockPos chestPos = newPos;

            // Any click on the chest spawns a CustomPrimedTnt at the chest centre with a fuse of
            // 40.
            InteractionHandler.addInteraction(player, chestPos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, (interaction) -> {
                CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), player.f_19853_);
                Vec3 tntPos = PositionUtil.getBlockCenter(chestPos);
                tnt.m_6034_(tntPos.f_82479_, tntPos.f_82480_, tntPos.f_82481_);
                tnt.setFuse(40);
                accessor.m_7967_(tnt);
            });

            ContainerUtil.setLootTableAndAddItems(chestEntity, BuiltInLootTables.f_78764_, RandomUtil.getRandomEnchantedTool(), RandomUtil.getRandomEnchantedBook());
        }

        // The first stair is one step to the side of and one below the chest. Stairs continue
        // while the block under the next step passes m_60795_ and is not below the world.
        switch (rotation) {
            case CLOCKWISE_180 -> newPos = newPos.m_122012_().m_7495_();
            case CLOCKWISE_90 -> newPos = newPos.m_122024_().m_7495_();
            case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122029_().m_7495_();
            default -> newPos = newPos.m_122019_().m_7495_();
        }

        List<Pair<BlockPos, BlockState>> structure = new ArrayList<>();
        while(newPos.m_123342_() > accessor.m_6018_().m_141937_() && accessor.m_6018_().m_8055_(newPos.m_7495_()).m_60795_()) {
            structure.add(Pair.of(newPos, Blocks.f_50086_.m_49966_().rotate(accessor,  newPos, rotation)));
            switch (rotation) {
                case CLOCKWISE_180 -> newPos = newPos.m_122012_().m_7495_();
                case CLOCKWISE_90 -> newPos = newPos.m_122024_().m_7495_();
                case COUNTERCLOCKWISE_90 -> newPos = newPos.m_122029_().m_7495_();
                default -> newPos = newPos.m_122019_().m_7495_();
            }
        }
        MiniChad.PLAYER_MESSAGE.title(player, "§4Stairway from Heaven...");

        StructureBuilder.addStructureToBuild(player, structure);
        StructureBuilder.startBuilding();
        StructureBuilder.tpPlayerWhenDone(tpPos);
    }

    private static void spawnNetherStarOrDragonEgg(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Each of the two drops has an even chance. It spawns half a block above the block centre
        // with an upward push of 0.25 and carries the float tag.
        if (RandomUtil.randomPercentages(50)) {
            ItemStack netherStar = new ItemStack(Items.f_42686_);
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, netherStar);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
        } else {
            ItemStack dragonEgg = new ItemStack(Blocks.f_50260_);
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, dragonEgg);
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
        }
    }

    private static void spawnRandomEXP(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // There are 350 to 600 orbs, each worth 1 to 15, for a total of 350 to 9000.
        int amount = RandomUtil.randomBetweenIncluding(350, 600);
        for (int i = 0; i < amount; i++) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ExperienceOrb orb = new ExperienceOrb(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_, newPos.f_82481_, RandomUtil.randomBetweenIncluding(1, 15));
            orb.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
            accessor.m_7967_(orb);
        }
    }

    private static void convertFoodToGoldenApple(BreakInfos infos) {
        Player player = infos.getPlayer();

        int amount = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack item = player.m_150109_().f_35974_.get(i);
            int count = item.m_41613_();
            // Every slot passing m_41472_ becomes f_42436_ with the same count. Slots already
            // holding f_42437_ are left as they are. amount counts converted slots, not items.
            if (item.m_41720_().m_41472_() && item.m_41720_() != Items.f_42437_) {
                player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42436_, count));
                amount++;
            }
        }

        // If no slot was converted, a stack of 16 is handed out instead.
        if (amount <= 0) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42436_, 16));
        }

        MiniChad.PLAYER_MESSAGE.title(player, "§6You are now golden!");
    }

    private static void convertFoodToEnchantedGoldenApple(BreakInfos infos) {
        Player player = infos.getPlayer();

        int amount = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack item = player.m_150109_().f_35974_.get(i);
            int count = item.m_41613_();
            // Unlike convertFoodToGoldenApple, there is no exclusion here, so stacks of f_42437_
            // are rewritten to themselves.
            if (item.m_41720_().m_41472_()) {
                player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42437_, count));
                amount++;
            }
        }

        if (amount <= 0) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42437_, 16));
        }

        MiniChad.PLAYER_MESSAGE.title(player, "§6You are now GOLDEN!");
    }

    private static void spawnAncientDebris(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // There are 6 to 12 separate item entities of one item each, rather than one stack.
        int amount = RandomUtil.randomBetweenIncluding(6, 12);
        for (int i = 0; i < amount; i++) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            ItemStack ancientDebris = new ItemStack(Items.f_42792_);
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_, newPos.f_82480_ + 0.5, newPos.f_82481_, ancientDebris);
            itemEntity.m_20256_(new Vec3(0, 0.25, 0));
            EntityTag.setTag(itemEntity, "minichad.should_float");
            accessor.m_7967_(itemEntity);
        }
    }

    private static void spawnDiamondBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        BlockState diamond = Blocks.f_50090_.m_49966_();
        setBlockAndUpdate(pos, diamond, accessor, true);
    }

    private static void spawnRandomEntity(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        // Candidates must pass m_20654_. They must not be one of the three listed types, the mod's
        // own MINI_CHAD type, or tagged as bosses. Their key must not contain "fishingvalley" in
        // any letter case.
        List<EntityType<?>> entityTypes = ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(candidate -> candidate.m_20654_()
                && candidate != EntityType.f_20565_
                && candidate != EntityType.f_20496_
                && candidate != EntityType.f_20532_
                && candidate != MiniChadRegistry.MINI_CHAD.get()
                && !candidate.m_204039_(Tags.EntityTypes.BOSSES)
                && !candidate.m_142225_().toString().toLowerCase().contains("fishingvalley")).toList();
        EntityType<?> entityType = RandomUtil.randomFromList(entityTypes);
        Entity entity = entityType.m_20615_(accessor.m_6018_());
        // Types are redrawn until the instance is a Mob. Rejected instances are created but never
        // added to the level.
        while(!(entity instanceof Mob)) {
            entityType = RandomUtil.randomFromList(entityTypes);
            entity = entityType.m_20615_(accessor.m_6018_());
        }
        if (entity instanceof Mob mob) {
            Vec3 newPos = PositionUtil.getBlockCenter(pos);
            mob.m_146884_(newPos);
            mob.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            mob.m_6593_(Component.m_237113_(name));
            mob.m_20340_(true);
            accessor.m_7967_(mob);
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void revengeOfTheDolphins(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        BlockPos oceanPos = PositionUtil.getClosestOceanPos(accessor.m_6018_(), pos);

        // Besides the level check, oceanPos is compared to pos by reference. Only the very object
        // passed in counts as no ocean found.
        if (accessor.m_6018_().m_46472_() == Level.f_46428_ && oceanPos != pos) {
            player.m_8127_();
            player.m_6021_(oceanPos.m_123341_(), oceanPos.m_123342_(), oceanPos.m_123343_());

            int amount = RandomUtil.randomBetweenIncluding(10, 20);
            for (int i = 0; i < amount; i++) {
                Dolphin dolphin = new Dolphin(EntityType.f_20559_, accessor.m_6018_());
                // Spawn spots are searched within 5 blocks of the player's position after the
                // teleport.
                BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), player.m_20183_(), 5);
                // The dolphin goes to the block corner of pos2, not its centre as in the other
                // spawns.
                dolphin.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
                dolphin.m_6518_(accessor, accessor.m_6436_(player.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                dolphin.m_6593_(Component.m_237113_(getRandomWhitelistName()));
                dolphin.m_20340_(true);
                dolphin.m_6710_(player);
                dolphin.m_21561_(true);
                EntityTag.setTag(dolphin, "minichad.revenge");
                accessor.m_7967_(dolphin);
            }
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void growPlayer(BreakInfos infos) {
        Player player = infos.getPlayer();

        // The title below is shown even when the player lacks the scale capability.
        player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(playerScale -> {
            growScale(player, playerScale);
        });

        MiniChad.PLAYER_MESSAGE.title(player, "§3You are now a giant!");
    }

    private static void shrinkPlayer(BreakInfos infos) {
        Player player = infos.getPlayer();

        // The title below is shown even when the player lacks the scale capability.
        player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(playerScale -> {
            shrinkScale(player, playerScale);
        });

        MiniChad.PLAYER_MESSAGE.title(player, "§4You are so small!");
    }

    private static void spawnBedrockBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();

        BlockState state = Blocks.f_50752_.m_49966_();
        BlockState sign = Blocks.f_50095_.m_49966_();

        setBlockAndUpdate(pos, state, accessor, true);

        BlockPos signPos = pos.m_7494_();
        // The rotation property takes 16 steps and is floor((180 + m_146908_) * 16 / 360 + 0.5) &
        // 15. At 0 this is floor(8.5) = 8. At -90 it is floor(4.5) = 4. At 170 it is floor(16.06)
        // = 16, and & 15 wraps that to 0.
        BlockPos finalSignPos = setBlockAndUpdate(signPos, sign.m_61124_(StandingSignBlock.f_56987_, Mth.m_14107_((180 + player.m_146908_()) * 16 / 360 + 0.5D) & 15), accessor, true);
        // Later steps use the position returned by setBlockAndUpdate, not signPos. Any click on
        // the sign is cancelled, so it cannot be edited or broken through this handler.
        InteractionHandler.addInteraction(player, finalSignPos, Blocks.f_50095_, InteractionType.ANY_CLICK_BLOCK, false, interaction -> interaction.setCancelled(true));
        if (accessor.m_6018_().m_7702_(finalSignPos) instanceof SignBlockEntity signEntity) {
            signEntity.m_59739_(DyeColor.GREEN);
            signEntity.m_59732_(1, Component.m_237113_(name).m_130940_(ChatFormatting.WHITE));
            signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.WHITE));
            signEntity.m_155722_(true);
        }
    }

    private static void spawnBedrockTrap(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();

        BlockPos pos = player.m_20183_();
        BlockPos position = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 7, pos.m_123343_());

        // The structure goes 7 below m_151558_ over the player's x and z, facing m_20154_. EMPTY
        // means placement failed, and the default break runs instead.
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "bedrock_trap", position, player.m_20154_());

        if (settings != CustomStructureSettings.EMPTY) {
            MiniChad.PLAYER_MESSAGE.title(player, "§3New Home!");
            Vec3 newPosition = settings.center();
            player.m_8127_();
            player.m_6021_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);
            // The sound is played three times at once, each with its own pitch between 0.8 and
            // 1.2.
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_12392_, SoundSource.MASTER, 1F, RandomUtil.randomBetween(0.8F, 1.2F));
            int amount = RandomUtil.randomBetweenIncluding(5, 10);
            for (int i = 0; i < amount; i++) {
                Slime slime = new Slime(EntityType.f_20526_, accessor.m_6018_());
                slime.m_146884_(newPosition);
                slime.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                slime.m_6593_(Component.m_237113_(getRandomWhitelistName()));
                slime.m_20340_(true);
                slime.m_7839_(1, true);
                // The base value of attribute f_22276_ is forced to 1.0 on each slime when that
                // attribute exists.
                AttributeInstance HEALTH = slime.m_21051_(Attributes.f_22276_);
                if (HEALTH != null) {
                    HEALTH.m_22100_(1.0D);
                }
                accessor.m_7967_(slime);
            }

            // pos was read before the teleport, so this tag stores where the player stood, not the
            // trap centre. The two numbers are passed as given.
            EntityTag.setTag(player, "minichad.slime_bedrock_trap", 601L, 600L, pos);
        } else {
            doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnBedrockMaze(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Taken before any teleport, so the exit sends the player back to where they stood when
        // the block broke, one block higher.
        BlockPos ogPos = player.m_20183_();

        if (player instanceof ServerPlayer) {
            MiniChad.sendMSGToClient(new MessageJourneyMap(1), (ServerPlayer) player);
        }

        // The maze goes at the broken block's x and z, with y set 4 above the value from
        // m_141937_, not at the broken block's height.
        int y = accessor.m_6018_().m_141937_() + 4;
        BlockPos newPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
        String mazeName = RandomUtil.randomBool() ? "bedrock_maze" : "bedrock_maze2";

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), mazeName, newPos, player.m_20154_(), CustomStructureManager.StructureOptions.defaultOptions()
                .processAirBlocks(true)
                .replaceBlock(Blocks.f_50752_,
                        RandomUtil.randomPercentages(30.0)
                                ? Blocks.f_50752_
                                : RandomUtil.getRandomUnbreakableGlazedTerracotta()));

        // EMPTY means no structure was placed. The ordinary break runs instead, so the player is
        // never moved or tagged for a maze that does not exist.
        if (settings != CustomStructureSettings.EMPTY) {
            if (player instanceof ServerPlayer) {
                try {
                    if (!player.m_7500_() && !player.m_5833_()) { // only store the items of players who are neither creative nor spectator
                        // spawn a double chest to store the player's items
                        BlockState CHEST = Blocks.f_50087_.m_49966_();
                        BlockPos firstPos = MiniChadBlockManager.setBlockAndUpdate(pos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.LEFT), accessor, true);
                        BlockPos secondPos = MiniChadBlockManager.setBlockAndUpdate(firstPos.m_122029_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), accessor, true);

                        // setBlockAndUpdate with true returns where the block actually went, which
                        // may differ from the requested spot. If the second chest is not exactly
                        // the m_122029_ neighbour of the first, both are reset to SINGLE so
                        // neither is left as half of a double chest with no partner.
                        if (!secondPos.equals(firstPos.m_122029_())) {
                            MiniChadBlockManager.setBlockAndUpdate(firstPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor); // chests not side by side, use single chests
                            MiniChadBlockManager.setBlockAndUpdate(secondPos, CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor); // chests not side by side, use single chests
                        }

                        // Slots 0 up to the chest size go into the chest at secondPos, and slots
                        // from 27 on go into the one at firstPos. With 27 slots per chest, that is
                        // player slots 0-26 and 27-53. Each slot is emptied right after its stack
                        // is placed, so no item ends up in both places.
                        BlockEntity blockEntity = accessor.m_6018_().m_7702_(secondPos);

                        if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move items while keeping inventory
                            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                                ItemStack stack = player.m_150109_().m_8020_(i);
                                if (!stack.m_41619_()) {
                                    chestBlockEntity.m_6836_(i, stack);
                                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                                }
                            }
                        }

                        blockEntity = accessor.m_6018_().m_7702_(firstPos);
                        if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move items while keeping inventory
                            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                                ItemStack stack = player.m_150109_().m_8020_(i + 27);
                                if (!stack.m_41619_()) {
                                    chestBlockEntity.m_6836_(i, stack);
                                    player.m_150109_().m_6836_(i + 27, ItemStack.f_41583_);
                                }
                            }
                        }

                        // Curios
                        if (Mods.isCuriosLoaded()) {
                            if (CuriosUtil.playerHasCuriosItems(player)) {
                                // Curios items get their own single chest next to pos, placed only
                                // when the player has any, so no empty chest is left behind.
                                BlockPos thirdPos = MiniChadBlockManager.setBlockAndUpdate(pos.m_122024_(), CHEST.m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), accessor, true);
                                blockEntity = accessor.m_6018_().m_7702_(thirdPos);

                                if (blockEntity instanceof ChestBlockEntity chestBlockEntity) { // move curios items while keeping inventory
                                    CuriosUtil.putCuriosItemsInChest(player, chestBlockEntity);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error("Error while setting up bedrock maze" + e.getMessage());
                }

                EntityTag.setTag(player, "minichad.in_maze");

                // Every chest inside the placed structure's bounding box is filled and becomes an
                // exit. Clicking any one of them removes the tag, returns the player, reverts the
                // structure and shows the end title.
                BlockUtil.getAllBlocksInAABB(settings.boundingBox()).stream()
                        .filter(blockPos -> accessor.m_6018_().m_8055_(blockPos).m_60734_() instanceof ChestBlock)
                        .forEach(blockPos -> {
                    BlockEntity blockEntity = accessor.m_6018_().m_7702_(blockPos);
                    if (blockEntity instanceof ChestBlockEntity chestBlockEntity) {
                        ContainerUtil.fillContainerWith(chestBlockEntity, new ItemStack(Items.f_42110_), true);
                        LogHelper.debug("Found chest at: " + blockPos);

                        accessor.m_6018_().m_46597_(blockPos, chestBlockEntity.m_58900_());
                        // Each exit is registered for this player only. The reverse order inside
                        // the callback (return the player, then revert) keeps the player from
                        // being inside the maze blocks while they are removed.
                        InteractionHandler.addInteraction(player, blockPos, Blocks.f_50087_, InteractionType.ANY_CLICK_BLOCK, interaction -> {
                            MiniChad.sendMSGToClient(new MessageLoadingScreen(0), (ServerPlayer) player);
                            EntityTag.removeTag(player, "minichad.in_maze");
                            player.f_19853_.m_46473_().m_6180_("bedrock_maze_end");

                            player.m_6021_(ogPos.m_123341_(), ogPos.m_123342_() + 1, ogPos.m_123343_());
                            if (player instanceof ServerPlayer) {
                                MiniChad.sendMSGToClient(new MessageJourneyMap(1), (ServerPlayer) player);
                            }

                            player.f_19853_.m_46473_().m_7238_();
                            player.f_19853_.m_46473_().m_6180_("bedrock_maze_end2");
                            settings.revertStructure();
                            player.f_19853_.m_46473_().m_7238_();
                            MiniChad.sendMSGToClient(new MessageLoadingScreen(1), (ServerPlayer) player);

                            MiniChad.PLAYER_MESSAGE.title(player, "§3Well Played!");
                        });
                    }
                });

                accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.MASTER, 1.0F, 1.0F);

                Vec3 center = settings.center();
                player.m_8127_();
                // Lands the player one block below the structure's reported centre.
                player.m_6021_(center.f_82479_, center.f_82480_ - 1, center.f_82481_);
                MiniChad.PLAYER_MESSAGE.title(player, "§3Good Luck!");
            }
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnBitcoin(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(),
                "btc",
                pos,
                player.m_20154_(),
                CustomStructureManager.StructureOptions.defaultOptions().forceNoMirror(true));

        if (settings != CustomStructureSettings.EMPTY) {

            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.MASTER, 1.0F, 1.0F);
            BlockUtil.getAllBlocksInAABB(settings.boundingBox()).stream()
                    .filter(blockPos -> accessor.m_6018_().m_8055_(blockPos).m_60734_() == Blocks.f_50074_)
                    .forEach(blockPos -> {
                        // Any matching block in the structure reverts the whole structure, and the
                        // click on it is cancelled.
                        InteractionHandler.addInteraction(player, blockPos, Blocks.f_50074_, InteractionType.ANY_CLICK_BLOCK, interaction -> {
                            interaction.setCancelled(true);
                            settings.revertStructure();
                        });
                    });
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnFakeEmeraldBlock(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        setBlockAndUpdate(pos, MiniChadRegistry.FAKE_EMERALD_BLOCK.get().m_49966_(), accessor, true);
    }

    private static void spawnAnvilsFromTheSky(BreakInfos infos) {
        // Only runs in the Level.f_46428_ dimension; elsewhere the ordinary break is used.
        if (infos.getAccessor().m_6018_().m_46472_() != Level.f_46428_) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Offsets 0 to 9 above pos are cleared first, so the block set at offset 10 has an open
        // column down to the break spot.
        for (int i = 0; i < 10; i++) {
            setBlockAndUpdate(pos.m_6630_(i), Blocks.f_50016_.m_49966_(), accessor);
        }

        setBlockAndUpdate(pos.m_6630_(10), Blocks.f_50324_.m_49966_(), accessor);
        EntityTag.setTag(player, "minichad.anvils_from_sky", 300L, 16L);
        MiniChad.PLAYER_MESSAGE.title(player, Component.m_237115_("minichad.message.run_forest")
                .m_130940_(ChatFormatting.DARK_AQUA));
    }

    private static void shuffleInventory(BreakInfos infos) {
        Player player = infos.getPlayer();

        // With fewer than 12 non-empty stacks the shuffle would barely show, so the ordinary break
        // runs instead.
        if (player.m_150109_().f_35974_.stream().filter(itemStack -> !itemStack.m_41619_()).count() < 12) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        // Stacks are collected before the list is cleared; the list is then the only holder of the
        // items. Any stack that finds no random slot is dropped so nothing is lost.
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : player.m_150109_().f_35974_) {
            if (!item.m_41619_()) {
                items.add(item);
            }
        }
        player.m_150109_().f_35974_.clear(); // Remove all items from the inventory

        for (ItemStack item : items) {
            if (!RandomUtil.addItemToRandomInventorySlot(player, item)) {
                player.m_36176_(item, false);
            }
        }

        // Armour is reversed top to bottom. Index 3 goes to FEET and index 0 to HEAD, while 2 and
        // 1 trade places between LEGS and CHEST.
        ItemStack head = player.m_150109_().f_35975_.get(3);
        ItemStack chest = player.m_150109_().f_35975_.get(2);
        ItemStack legs = player.m_150109_().f_35975_.get(1);
        ItemStack feet = player.m_150109_().f_35975_.get(0);

        player.m_150109_().f_35975_.clear();

        if (head != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.FEET, head);
        }

        if (chest != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.LEGS, chest);
        }

        if (legs != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.CHEST, legs);
        }

        if (feet != ItemStack.f_41583_) {
            player.m_8061_(EquipmentSlot.HEAD, feet);
        }

        MiniChad.PLAYER_MESSAGE.title(player, Component.m_237115_("minichad.message.shuffle_inventory")
                .m_130940_(ChatFormatting.DARK_AQUA));
    }

    private static void enchantRandomItem(BreakInfos infos) {
        Player player = infos.getPlayer();

        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : player.m_150109_().f_35974_) {
            if (!item.m_41619_()) {
                items.add(item);
            }
        }

        if (items.isEmpty()) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        // Both bounds are included, so any index from 0 to size - 1 can be picked.
        ItemStack item = items.get(RandomUtil.randomBetweenIncluding(0, items.size() - 1));
        if (!item.m_41619_()) {
            RandomUtil.forceRandomEnchantOn(item);
            MiniChad.PLAYER_MESSAGE.sendMessage(player, Component.m_237115_("minichad.message.random_enchant")
                    .m_130940_(ChatFormatting.DARK_AQUA));
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnPoorMansBeacon(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "fake_beacon", pos, player.m_20154_());
        if (settings != CustomStructureSettings.EMPTY) {
            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1.0F, 1.0F);
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnTrollGlass(BreakInfos infos) {
        Player player = infos.getPlayer();

        ItemStack glass = new ItemStack(Items.f_42184_);
        // A blank name with both tooltip lists emptied leaves the glass with no visible label.
        glass.m_41714_(Component.m_237113_(""));
        glass.m_41651_(player, TooltipFlag.Default.NORMAL).clear();
        glass.m_41651_(player, TooltipFlag.Default.ADVANCED).clear();

        // Slots below 9 are never picked. Each retry excludes every slot already tried. The loop
        // ends on an empty slot, on -1 (no candidate left), or after as many tries as the list has
        // slots.
        int slot = RandomUtil.randomBetween(9, player.m_150109_().f_35974_.size());
        List<Integer> excludes = new ArrayList<>();
        excludes.add(slot);
        int count = 0;

        while (slot != -1 && !player.m_150109_().f_35974_.get(slot).m_41619_() && count < player.m_150109_().f_35974_.size()) {
            slot = RandomUtil.randomBetween(9, player.m_150109_().f_35974_.size(), excludes);
            excludes.add(slot);
            count++;
        }

        // Glass is placed only on a real slot that is either empty or was reached before the try
        // limit. Otherwise the ordinary break runs.
        if (slot != -1 && (count < player.m_150109_().f_35974_.size() || player.m_150109_().f_35974_.get(slot).m_41619_())) {
            player.m_150109_().f_35974_.set(slot, glass);

            MiniChad.PLAYER_MESSAGE.title(player, Component.m_237113_("You feel a bit heavier...")
                    .m_130940_(ChatFormatting.DARK_AQUA));
        } else {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
        }
    }

    private static void spawnBeeSwarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();

        // Draws 15 to 20 bees, both included, each with a random name. About 12% of them are
        // pointed at the breaking player.
        int amount = RandomUtil.randomBetweenIncluding(15,20);
        for (int i = 0; i < amount; i++) {
            Bee bee = new Bee(EntityType.f_20550_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos, 5);
            bee.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            bee.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            bee.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            bee.m_20340_(true);
            if (RandomUtil.randomPercentages(12.0)) {
                bee.m_6925_(player.m_20148_());
                bee.m_6710_(player);
                bee.m_7870_(6000);
            }
            accessor.m_7967_(bee);
        }

        // Spawn one last bee carrying the given name
        Bee bee = new Bee(EntityType.f_20550_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos, 5);
        bee.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        bee.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        bee.m_6593_(Component.m_237113_(name));
        bee.m_20340_(true);
        accessor.m_7967_(bee);
    }

    private static void spawnDroopyBalls(BreakInfos infos) {
        // With the family-friendly filter on for this player, the ordinary break runs instead.
        if (MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER)) {
            MiniChadBlockManager.doMiniChadBlockBreak(infos);
            return;
        }

        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        int amount = RandomUtil.randomBetweenIncluding(54,108);
        for (int i = 0; i < amount; i++) {
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            Vec3 newPos = PositionUtil.getBlockCenter(pos2);
            ItemStack droopyBalls = new ItemStack(Items.f_151079_);
            droopyBalls.m_41714_(Component.m_237113_("Droopy Balls").m_130940_(ChatFormatting.LIGHT_PURPLE));
            // The index is written only when m_41783_ returns a tag. It gives every stack a
            // distinct "number", from 0 to amount - 1, so no two carry identical data.
            if (droopyBalls.m_41783_() != null) {
                droopyBalls.m_41783_().m_128405_("number", i);
            }

            // Each item starts 1 to 5 blocks above the centre of a random spot within 5 blocks of
            // pos.
            ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_ , newPos.f_82480_ + RandomUtil.randomBetween(1, 5), newPos.f_82481_, droopyBalls);
            itemEntity.m_20334_(0.0D,0.33D,0.0D);
            accessor.m_7967_(itemEntity);
        }
    }

    private static void spawnRandomItem(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        Vec3 newPos = PositionUtil.getBlockCenter(pos);

        ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPos.f_82479_ , newPos.f_82480_ + 0.5, newPos.f_82481_,
                new ItemStack(RandomUtil.randomItem()));

        // Aims the item at the player. The unit vector from item to player is scaled to 0.33, then
        // 0.33 is added upward. A player level with the item along +x gives (0.33, 0.33, 0).
        Vec3 delta = player.m_20182_().m_82546_(itemEntity.m_20182_()).m_82541_().m_82490_(0.33);
        itemEntity.m_20256_(delta.m_82520_(0.0D, 0.33D, 0.0D));
        EntityTag.setTag(itemEntity, "minichad.should_float");
        accessor.m_7967_(itemEntity);

        MiniChad.PLAYER_MESSAGE.title(player, "§3Free random item!");
    }

    private static void spawnPrimedTNT(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Half the time, 15 to 20 random spots within 3 blocks get f_50227_ placed under them,
        // where the block there can be replaced. Spots may repeat, so fewer distinct blocks can
        // result.
        if (RandomUtil.randomPercentages(50.0)) {
            int amount = RandomUtil.randomBetweenIncluding(15, 20);

            for (int i = 0; i < amount; i++) {
                BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 3);
                if (BlockUtil.canReplace(accessor.m_6018_().m_8055_(pos2.m_7495_()))) {
                    setBlockAndUpdate(pos2.m_7495_(), Blocks.f_50227_.m_49966_(), accessor);
                }
            }
        }

        CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), accessor.m_6018_());
        EntityTag.setTag(tnt, "minichad.should_float");

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        tnt.m_146884_(newPos);
        // The tnt entity always spawns at the broken block's centre, whether or not the extra
        // blocks were placed.
        tnt.setFuse(20);
        accessor.m_7967_(tnt);
    }

    private static void spawnBatSwarm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();

        int amount = RandomUtil.randomBetweenIncluding(15,20);
        for (int i = 0; i < amount; i++) {
            Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
            // Bats are spread around a point 2 blocks above pos, and one extra bat carrying the
            // given name follows the 15 to 20 random-named ones.
            BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos.m_6630_(2), 5);
            bat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
            bat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            bat.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            bat.m_20340_(true);
            accessor.m_7967_(bat);
        }

        // Spawn one last bat carrying the given name
        Bat bat = new Bat(EntityType.f_20549_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableAirBlockPosInRange(accessor.m_6018_(), pos.m_6630_(2), 5);
        bat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()));
        bat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        bat.m_6593_(Component.m_237113_(name));
        bat.m_20340_(true);
        accessor.m_7967_(bat);
    }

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
        BlockPos composterPos = PositionUtil.getPlaceablePosInDirection(accessor.m_6018_(), pos, villager, 5, 6);
        setBlockAndUpdate(composterPos, Blocks.f_50715_.m_49966_(), accessor, true);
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
                    structure.add(Pair.of(blockPos, RandomUtil.randomStainedGlassPane().m_49966_()));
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
        setBlockAndUpdate(pos.m_7494_(), sign.m_61124_(StandingSignBlock.f_56987_, Mth.m_14107_((180.0F + player.m_146908_()) * 16.0F / 360.0F + 0.5D) & 15), accessor);
        // The sign text is only written when the block entity at the sign position is a
        // SignBlockEntity. Otherwise the sign stays blank.
        if (accessor.m_6018_().m_7702_(pos.m_7494_()) instanceof SignBlockEntity signEntity) {
            signEntity.m_59739_(DyeColor.BLUE);
            signEntity.m_59732_(1, Component.m_237113_("PixelWanderer").m_130940_(ChatFormatting.DARK_PURPLE));
            signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.DARK_PURPLE));
            signEntity.m_155722_(true);
        }
    }

    private static void spawnMrRainbow(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        Sheep sheep = new Sheep(EntityType.f_20520_, accessor.m_6018_());
        // Sheep are placed at the integer coordinates of pos, not at the block centre that the
        // item drops use through getBlockCenter.
        sheep.m_146884_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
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
        sheep.m_146884_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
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
            sheep.m_146884_(new Vec3(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_()));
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
        ItemEntity potatoEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), potato);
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
        Player player = infos.getPlayer();
        LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(accessor.m_6018_());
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
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        int amount = RandomUtil.randomBetweenIncluding(10, 15);
        for (int i = 0; i < amount; i++) {
            Allay allay = new Allay(EntityType.f_217014_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            allay.m_146884_(new Vec3(pos2.m_123341_(), (double) pos2.m_123342_() + 2, pos2.m_123343_()));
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
        allay.m_146884_(new Vec3(pos2.m_123341_(), (double) pos2.m_123342_() + 2, pos2.m_123343_()));
        allay.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        allay.m_6593_(Component.m_237113_(name));
        allay.m_20340_(true);
        accessor.m_7967_(allay);
    }

    private static void spawnStupidTNTBalloons(MiniChadBlockManager.BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        // Spawns 12 to 20 TNT allays within a range of 12, each 5 blocks above the spawnable
        // position it got. Unlike spawnStupidBalloons, no tag is set and there is no extra named
        // allay.
        int amount = RandomUtil.randomBetweenIncluding(12, 20);
        for (int i = 0; i < amount; i++) {
            TNTAllay allay = new TNTAllay(MiniChadRegistry.TNT_ALLAY.get(), accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 12);
            allay.m_146884_(new Vec3(pos2.m_123341_(), (double) pos2.m_123342_() + 5, pos2.m_123343_()));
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
        LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(accessor.m_6018_());
        if (lightningbolt != null) {
            lightningbolt.m_20219_(Vec3.m_82539_(player.m_20183_()));
            lightningbolt.m_20879_(null);
            accessor.m_6018_().m_7967_(lightningbolt);
            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_12521_, SoundSource.MASTER, 1.0F, 1.0F);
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
            thrownEgg.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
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
        ItemEntity cookieEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), cookie);
        EntityTag.setTag(cookieEntity, "minichad.should_float");
        cookieEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        accessor.m_7967_(cookieEntity);
        return;
    }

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
    AttributeModifier damageModifier = new AttributeModifier("Weapon modifier", 32, AttributeModifier.Operation.ADDITION);
    sword.m_41643_(Attributes.f_22281_, damageModifier, EquipmentSlot.MAINHAND);
    AttributeModifier speedModifier = new AttributeModifier("Weapon modifier", 16, AttributeModifier.Operation.ADDITION);
    sword.m_41643_(Attributes.f_22283_, speedModifier, EquipmentSlot.MAINHAND);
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

    ItemEntity bowEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, bow);
    EntityTag.setTag(bowEntity, "minichad.should_float");
    bowEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    accessor.m_7967_(bowEntity);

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
    AttributeModifier damageModifier = new AttributeModifier("Weapon modifier", 28, AttributeModifier.Operation.ADDITION);
    trident.m_41643_(Attributes.f_22281_, damageModifier, EquipmentSlot.MAINHAND);
    AttributeModifier speedModifier = new AttributeModifier("Weapon modifier", 14, AttributeModifier.Operation.ADDITION);
    trident.m_41643_(Attributes.f_22283_, speedModifier, EquipmentSlot.MAINHAND);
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
      // Picks are independent, so the same piece can be drawn more than once; each drop gets its
      // own copy.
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
      ItemEntity itemEntity = new ItemEntity(accessor.m_6018_(), newPosition.f_82479_, newPosition.f_82480_ + 0.5, newPosition.f_82481_, item.m_41777_());
      itemEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
      EntityTag.setTag(itemEntity, "minichad.should_float");
      accessor.m_7967_(itemEntity);
    }
  }

    
    private static void goCaving(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        // Only works in the Level.f_46428_ dimension. Elsewhere it falls back to a normal break
        // and sends no loading-screen messages.
        if(accessor.m_6018_().m_46472_()!= Level.f_46428_)
        {
            doMiniChadBlockBreak(infos);
            return;
        }
        Player player = infos.getPlayer();
        // Loading screen 0 opens before the slow cave search. Message 1 below closes it on both
        // branches, so any new early return after this point must send 1 too.
        MiniChad.sendMSGToClient(new MessageLoadingScreen(0), (ServerPlayer) player);
        BlockPos pos = PositionUtil.getNearestCaveEntrance(accessor.m_6018_(), player.m_20183_());
        
        if(pos != player.m_20183_())
        {
            pos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 20, player);
            // 20 * 120 ticks is 2400 ticks, two minutes at 20 ticks per second.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 20 * 120, 1));
            boolean hasPickaxe = false;
            // The scan stops at the first qualifying tool. The enchanted kind qualifies only at
            // level 15 or more, which matches the one handed out below.
            for (ItemStack stack : player.m_150109_().f_35974_)
            {
                if(stack.m_41720_() == Items.f_42390_ || stack.m_41720_() == Items.f_42395_)
                {
                    hasPickaxe = true;
                    break;
                }
                if (stack.m_41720_() == Items.f_42385_ && stack.getAllEnchantments().containsKey(Enchantments.f_44986_) && stack.getAllEnchantments().get(Enchantments.f_44986_) >= 15)
                {
                    hasPickaxe = true;
                    break;
                }
            }
            
            // A pickaxe is given only when none qualifies, so repeated triggers do not pile them
            // up.
            if(!hasPickaxe)
            {
                ItemStack pickaxe = new ItemStack(Items.f_42385_, 1);
                pickaxe.m_41663_(Enchantments.f_44986_, 15);
                player.m_150109_().m_36054_(pickaxe);
            }
            
            Vec3 newPosition = PositionUtil.getBlockCenter(pos);
            player.m_8127_();
            player.m_6021_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);
        }else
        {
            doMiniChadBlockBreak(infos);
        }
        MiniChad.sendMSGToClient(new MessageLoadingScreen(1), (ServerPlayer) player);
    }

    
    public static void spawnArmageddon(BreakInfos infos)
    {
        Player player = infos.getPlayer();
        MiniChad.PLAYER_MESSAGE.title(player, "§4Armageddon!");
        EntityTag.setTag(player, "minichad.armageddon", 1200L, 5L);
    }

    
    private static void spawnFrogPlague(BreakInfos infos)
    {
        Player player = infos.getPlayer();
        MiniChad.PLAYER_MESSAGE.title(player, "§aFrog Plague!");
        EntityTag.setTag(player, "minichad.frog_plague", 400L, 1L);
    }

    
    private static void spawnDirtPP(BreakInfos infos)
    {
        // With the family-friendly filter on, this outcome turns into a normal block break.
        if(MiniChad.getBooleanConfig(infos.getPlayer(), Cfg.ENABLE_FAMILY_FRIENDLY_FILTER))
        {
            doMiniChadBlockBreak(infos);
            return;
        }
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        
        BlockState dirt = Blocks.f_50493_.m_49966_();
        BlockState sign = Blocks.f_50158_.m_49966_();
        
        boolean ew = RandomUtil.randomBool();
        
        Level level = accessor.m_6018_();
        setBlockAndUpdate(pos, dirt, accessor);
        setBlockAndUpdate(pos.m_7494_(), dirt, accessor);
        setBlockAndUpdate(pos.m_7494_().m_7494_(), dirt, accessor);
        // A coin flip picks one of two layouts. Each branch puts its sign on the side whose
        // rotation matches it, so keep the offset and the Rotation paired when editing.
        if(ew)
        {
            setBlockAndUpdate(pos.m_122029_(), dirt, accessor);
            setBlockAndUpdate(pos.m_122024_(), dirt, accessor);
            setBlockAndUpdate(pos.m_122012_(), sign.rotate(level, pos.m_122012_(), Rotation.NONE), accessor);
            // The sign's text is written only if a sign entity exists there. If setBlockAndUpdate
            // refused the spot, the placement stays a bare shape with no sign.
            if (accessor.m_6018_().m_7702_(pos.m_122012_()) instanceof SignBlockEntity signEntity)
            {
                signEntity.m_59739_(DyeColor.BLUE);
                signEntity.m_59732_(1, Component.m_237113_(name).m_130940_(ChatFormatting.DARK_PURPLE));
                signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.DARK_PURPLE));
                signEntity.m_155722_(true);
            }
        }else
        {
            setBlockAndUpdate(pos.m_122012_(), dirt, accessor);
            setBlockAndUpdate(pos.m_122019_(), dirt, accessor);
            setBlockAndUpdate(pos.m_122029_(), sign.rotate(level, pos.m_122029_(), Rotation.CLOCKWISE_90), accessor);
            if (accessor.m_6018_().m_7702_(pos.m_122029_()) instanceof SignBlockEntity signEntity)
            {
                signEntity.m_59739_(DyeColor.BLUE);
                signEntity.m_59732_(1, Component.m_237113_(name).m_130940_(ChatFormatting.DARK_PURPLE));
                signEntity.m_59732_(2, Component.m_237113_("was here").m_130940_(ChatFormatting.DARK_PURPLE));
                signEntity.m_155722_(true);
            }
        }
    }

    
    private static void spawnWishingWell(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "wishing_well", pos, player.m_20154_());
        // EMPTY is compared by reference as the "placement failed" signal. On failure the outcome
        // falls back to a normal break.
        if(settings != CustomStructureSettings.EMPTY)
        {
            // Every MiniChadBlockBE inside the placed structure inherits the breaker's name, count
            // and tier.
            BlockUtil.getAllBlocksInAABB(settings.boundingBox()).forEach(blockPos ->
            {
                BlockEntity blockEntity = accessor.m_6018_().m_7702_(blockPos);
                if (blockEntity instanceof MiniChadBlockBE miniChadBlockBE)
                {
                    miniChadBlockBE.setName(name);
                    miniChadBlockBE.setCount(infos.getCount());
                    miniChadBlockBE.setTier(infos.getTier());
                }
            });
    
            ItemStack coin = new ItemStack(Items.f_42587_, 1);
            ItemUtil.addColoredName(coin, "Coin", ChatFormatting.GOLD);
            player.m_150109_().m_36054_(coin);
            MiniChad.PLAYER_MESSAGE.title(player, "§3Make A Wish!");
            accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.MASTER, 1.0F, 1.0F);
        }else
        {
            doMiniChadBlockBreak(infos);
        }
    }

    
    private static void spawnObsidianTrap(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        Player player = infos.getPlayer();
        // Built around the player rather than the broken block, and the player is then moved to
        // its centre.
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "obsidian_trap", player.m_20183_(), player.m_20154_());
        if(settings != CustomStructureSettings.EMPTY)
        {
            double x, y, z;
            x = settings.center().f_82479_;
            y = settings.center().f_82480_;
            z = settings.center().f_82481_;
            player.m_8127_();
            player.m_6021_(x, y, z);
            accessor.m_6018_().m_5594_(null, player.m_20183_(), SoundEvents.f_11671_, SoundSource.MASTER, 1.0F, 1.0F);
        }else
            doMiniChadBlockBreak(infos);
    }

    
    private static void spawnSkyHouse(BreakInfos infos)
    {
        if(infos.getAccessor().m_6018_().m_46472_()!= Level.f_46428_)
        {
            doMiniChadBlockBreak(infos);
            return;
        }
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
    
        MiniChad.sendMSGToClient(new MessageLoadingScreen(0), (ServerPlayer) player);
    
        // Places the house six blocks below the m_151558_ value, e.g. 314 when it returns 320,
        // above the broken block's column.
        BlockPos position = new BlockPos(pos.m_123341_(), accessor.m_6018_().m_151558_() - 6, pos.m_123343_());
        // Chests get the loot table, random tools and a book, plus the listed extra item.
        CustomStructureSettings settings = CustomStructureManager.placeStructure(accessor.m_6018_(), "sky_house", position, player.m_20154_(),
                CustomStructureManager.StructureOptions.defaultOptions().populateChests(true).
                lootTable(BuiltInLootTables.f_78743_).
                addRandomToolsAndBookToChests().loots(List.of(new ItemStack(Items.f_42447_))));
        if(settings != CustomStructureSettings.EMPTY)
        {
            MiniChad.PLAYER_MESSAGE.title(player, "§3New Home!");
            Vec3 newPosition = settings.center();
            player.m_8127_();
            player.m_6021_(newPosition.f_82479_, newPosition.f_82480_, newPosition.f_82481_);
            accessor.m_6018_().m_5594_(null, new BlockPos(newPosition), SoundEvents.f_11671_, SoundSource.MASTER, 1.0F, 1.0F);
        }else
            doMiniChadBlockBreak(infos);
        
        // Sent after both success and fallback, so the screen opened above always closes.
        MiniChad.sendMSGToClient(new MessageLoadingScreen(1), (ServerPlayer) player);
    }

    
    private static void spawnStarterKit(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        ItemStack sword = new ItemStack(Items.f_42383_, 1);
        RandomUtil.setRandomEnchantsOn(sword);
    
        ItemStack pickaxe = new ItemStack(Items.f_42385_, 1);
        RandomUtil.setRandomEnchantsOn(pickaxe);
    
        ItemStack shovel = new ItemStack(Items.f_42384_, 1);
        RandomUtil.setRandomEnchantsOn(shovel);
    
        ItemStack axe = new ItemStack(Items.f_42386_, 1);
        RandomUtil.setRandomEnchantsOn(axe);
    
        ItemStack armorPiece = new ItemStack(RandomUtil.randomFromList(List.of(Items.f_42469_,
                Items.f_42470_, Items.f_42468_,  Items.f_42471_)), 1);
        RandomUtil.setRandomEnchantsOn(armorPiece);
    
        // Items spawn at the block's integer corner coordinates, not its centre.
        ItemEntity swordEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sword);
        ItemEntity pickaxeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pickaxe);
        ItemEntity shovelEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), shovel);
        ItemEntity axeEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), axe);
        ItemEntity armorPieceEntity = new ItemEntity(accessor.m_6018_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), armorPiece);
    
        swordEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        pickaxeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        shovelEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        axeEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
        armorPieceEntity.m_20256_(RandomUtil.randomItemSpawnLowVelocity());
    
        // Tagged before being added to the world, so the tag is present from the entity's first
        // tick.
        EntityTag.setTag(List.of(swordEntity, pickaxeEntity, shovelEntity, axeEntity, armorPieceEntity), "minichad.should_float");
        accessor.m_7967_(swordEntity);
        accessor.m_7967_(pickaxeEntity);
        accessor.m_7967_(shovelEntity);
        accessor.m_7967_(axeEntity);
        accessor.m_7967_(armorPieceEntity);
    }

    
    private static void spawnTNTTrap(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos blockPosition = infos.getPos();
        Player player = infos.getPlayer();
        
        MiniChad.PLAYER_MESSAGE.title(player, "§oMove carefully...");
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 20 * 120, 1));
        BlockPos pos = player.m_20183_();
        BlockState TNT = Blocks.f_50077_.m_49966_();
        BlockState PRESSURE_PLATE = Blocks.f_50326_.m_49966_();
        int radius = 10;
        for(int x = -radius; x <= radius; x++)
        {
            for(int z = -radius; z <= radius; z++)
            {
                double y = PositionUtil.getPlaceableTopYRelative(accessor.m_6018_(), PRESSURE_PLATE, pos.m_7918_(x, 0, z));
                
                // Subtracting the player's Y makes the result's absolute Y equal to the surface
                // height found for that column.
                BlockPos blockPos = pos.m_7637_(x, y - pos.m_123342_(), z);
                // The loop covers a 21 by 21 square, but only columns closer than radius - 2 (8
                // blocks) count, which gives a disc. The player's own column is left free.
                if(!blockPos.equals(pos) && PositionUtil.flatDistanceBetween(pos, blockPos) < radius - 2)
                {
                    // About one plate in five hides TNT two blocks under it.
                    if(RandomUtil.randomPercentages(20))
                        setBlockAndUpdate(blockPos.m_6625_(2), TNT, accessor);
                    setBlockAndUpdate(blockPos, PRESSURE_PLATE, accessor);
                }
            }
        }
        
        // The broken block's own position is written directly with flag 2, skipping the guards in
        // setBlockAndUpdate, so it always becomes a pressure plate.
        accessor.m_6018_().m_7731_(blockPosition, PRESSURE_PLATE, 2);
        // One trigger in four also drops 30 to 50 chickens, each four blocks above a spawnable
        // spot within 5 of the player.
        if(RandomUtil.randomPercentages(25))
        {
            int amount = RandomUtil.randomBetweenIncluding(30, 50);
            for(int i = 0; i < amount; i++)
            {
                Chicken chicken = new Chicken(EntityType.f_20555_, accessor.m_6018_());
                BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
                chicken.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_() + 4, pos2.m_123343_()));
                chicken.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                accessor.m_7967_(chicken);
            }
        }
    }

    
    private static void spawnASuperChargedCreeper(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        Player player = infos.getPlayer();
        
        Creeper creeper = new Creeper(EntityType.f_20558_, accessor.m_6018_());
        
        // Loaded as saved data before positioning, so the position set next is not overwritten.
        // The same tag is passed to the spawn finaliser as well.
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("powered", true);
        tag.m_128376_("Fuse", (short) 10);
        tag.m_128344_("ExplosionRadius", (byte) 8);
        creeper.m_20258_(tag);
        creeper.m_146884_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        // Each angle is derived from the player's matching angle with 180.
        creeper.m_5616_(Mth.m_14118_(180, yHeadRot));
        creeper.m_5618_(Mth.m_14118_(180, yBodyRot));
        creeper.m_146922_(Mth.m_14118_(180, yRot));
        creeper.m_21567_(yYaw);
    
        creeper.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, tag);
        creeper.m_6593_(Component.m_237113_(name));
        creeper.m_20340_(true);
        accessor.m_7967_(creeper);
    }

    
    private static void spawnGaryTheCow(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos position = infos.getPos();
        Player player = infos.getPlayer();
        Cow gary = new Cow(EntityType.f_20557_, accessor.m_6018_());
        gary.m_146884_(new Vec3(position.m_123341_(), position.m_123342_(), position.m_123343_()));
    
        float yHeadRot = player.m_6080_();
        float yBodyRot = player.f_20883_;
        float yRot = player.f_19859_;
        float yYaw = player.f_20901_;
        gary.m_5616_(Mth.m_14118_(180, yHeadRot));
        gary.m_5618_(Mth.m_14118_(180, yBodyRot));
        gary.m_146922_(Mth.m_14118_(180, yRot));
        gary.m_21567_(yYaw);
    
        gary.m_6518_(accessor, accessor.m_6436_(position), MobSpawnType.MOB_SUMMONED, null, null);
        gary.m_6593_(Component.m_237113_("Gary"));
        gary.m_20340_(true);
        gary.m_20331_(true);
        accessor.m_7967_(gary);
        // The two numbers differ by one, 61 and 60.
        EntityTag.setTag(gary, "minichad.gary", 60L + 1L, 60L);
    }

    
    private static void spawnCats(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        String name = infos.getName();
        // 15 to 30 cats get whitelist names, then one more gets the breaker's name, 16 to 31 in
        // all.
        int amount = RandomUtil.randomBetweenIncluding(15, 30);
        for(int i = 0; i < amount; i++)
        {
            Cat cat = new Cat(EntityType.f_20553_, accessor.m_6018_());
            BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            cat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_() + 2, pos2.m_123343_()));
            // Difficulty is taken at the broken block's position, not at each cat's spawn spot.
            cat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            cat.m_6593_(Component.m_237113_(getRandomWhitelistName()));
            cat.m_20340_(true);
            accessor.m_7967_(cat);
        }
    
        Cat cat = new Cat(EntityType.f_20553_, accessor.m_6018_());
        BlockPos pos2 = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
        cat.m_146884_(new Vec3(pos2.m_123341_(), pos2.m_123342_() + 2, pos2.m_123343_()));
        cat.m_6518_(accessor, accessor.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        cat.m_6593_(Component.m_237113_(name));
        cat.m_20340_(true);
        accessor.m_7967_(cat);
    }

    
    private static void addWeightedOutcome(String name, int weight, OutcomeCategory category)
    {
        OUTCOMES.addOutcome(name, weight, category);
    }

    
    private static String getRandomOutcome()
    {
        return OUTCOMES.getRandomOutcome();
    }

    
    private static String getRandomOutcome(OutcomeCategory... categories)
    {
        return OUTCOMES.getRandomOutcome(categories);
    }

    
    public static void addToWhitelist(String name)
    {
        WHITELIST.add(name);
    }

    
    private static void spawnFireworks(Player player)
    {
        // Governed by the client config flag. When it is off, nothing spawns.
        if (MiniChadClientConfig.enableFireworks)
        {
            SafeFireworkRocketEntity firework = new SafeFireworkRocketEntity(EntityType.f_20451_, player.f_19853_);
            // Colours are 0xRRGGBB values: three primary colours and one fade colour.
            firework.m_7378_(NBTHelper.makeFireworksTag(4, 1, 1, new int[]{0xB3312C, 0x7B2FBE, 0x6689D3}, new int[]{0xF0F0F0}, 3, 1, 5));
            firework.setLifeTime(5);
            firework.m_6034_(player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_);
            player.f_19853_.m_7967_(firework);
        }
    }

    
    /**
     * Guards every block write in this class. It leaves a position untouched if it holds a
     * MiniChadBlock, if it has any block entity, or if its state's m_60800_ value is -1 or lower.
     * Structures built through it can therefore come out with gaps.
     */
    public static void setBlockAndUpdate(BlockPos pos, BlockState state, ServerLevelAccessor accessor)
    {
        if (accessor.m_8055_(pos).m_60734_() instanceof MiniChadBlock)
            return;
        if (accessor.m_7702_(pos) != null)
            return;
        if(accessor.m_8055_(pos).m_60800_(accessor, pos) <= -1.0f)
            return;
        accessor.m_6018_().m_46597_(pos, state);
    }

    private static void setBlockAndUpdate(BlockPos pos, BlockState state, ServerLevelAccessor accessor, Options options) {
        // forcePlaceBlocks wins over removeBedrock. It goes to the climbing overload with force on
        // and drops the position it returns.
        if(options.forcePlaceBlocks) {
            setBlockAndUpdate(pos, state, accessor, true);
            return;
        }

        // With removeBedrock, an occupied spot is skipped rather than moved. With neither flag
        // set, the block is placed with no checks at all.
        if(options.removeBedrock) {
            if(accessor.m_8055_(pos).m_60734_() instanceof MiniChadBlock) {
                return;
            }

            if(accessor.m_7702_(pos) != null) {
                return;
            }
        }

        accessor.m_6018_().m_46597_(pos, state);
    }

    /**
     * Returns the position actually used, which can differ from pos when force moved it.
     */
    public static BlockPos setBlockAndUpdate(BlockPos pos, BlockState state, ServerLevelAccessor accessor, boolean force) {
        BlockPos newPos = pos;
        // The loop runs only when force is true, so without force the block lands at pos even if
        // that spot is taken. With force it steps via m_7494_ while the spot holds a
        // MiniChadBlock, has an m_7702_ result or an m_60800_ value of -1.0 or less. It stops once
        // m_123342_ reaches m_151558_ and places there, blocked or not.
        while ((accessor.m_8055_(newPos).m_60734_() instanceof MiniChadBlock || accessor.m_7702_(newPos) != null || accessor.m_8055_(newPos).m_60800_(accessor, newPos) <= -1.0F) && force && newPos.m_123342_() < accessor.m_6018_().m_151558_())
            newPos = newPos.m_7494_();

        accessor.m_6018_().m_46597_(newPos, state);
        return newPos;
    }

    public static void setBlockAndUpdate(BlockPos pos, BlockState state, Level level) {
        // Unlike the accessor overloads, this one never moves the block. A blocked spot, including
        // an m_60800_ value of -1.0 or less, leaves the level unchanged.
        if((level.m_8055_(pos).m_60734_() instanceof MiniChadBlock) || (level.m_7702_(pos) != null) || (level.m_8055_(pos).m_60800_(level, pos) <= -1.0F)) return;

        level.m_46597_(pos, state);
    }

    /**
     * Spawns a single mini chad block in front of the player
     */
    public static void spawnMiniChadBlock(Entity entity, String name, int tier, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos target = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, 0, 3);
        BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());

        if(player.f_19853_.m_46597_(target, state)) {
            if(player.f_19853_.m_7702_(target) instanceof MiniChadBlockBE be) {
                be.setName(name);
                be.setTier(tier);
                be.setCount(giftCount);

                // The sync message follows the setters so clients receive the values just stored.
                MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, target, tier, giftCount, name));

                if(enableFireworks) {
                    spawnFireworks(player);
                }

                // Block info is recorded only on a ServerLevel.
                if(entity.f_19853_ instanceof ServerLevel level) {
                    MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                }
            }
        }
    }

    public static void spawnMiniChadBlocks(Entity entity, List<String> names, int tier, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        // The spread grows with the square root of the list size. For example, 10 names give (3,
        // 4) and 1 name gives (1, 2).
        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(names.size()), (int)Math.sqrt(names.size()) + 1);
        BlockPos position = start;
        int i = 0;
        for(String name : names) {
            i++;
            // Unlike the count-based loops, i is raised before use, so the first name passes 4
            // here, then 6, 8 and so on. The count-based loops pass 2 first. Each position is
            // taken from the previous one, so placement order decides the layout.
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(giftCount);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, giftCount, name));

                    if(entity.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                    }
                }
            }
        }

        // Fireworks fire once per batch here. The big-block loop instead fires them for each block
        // placed.
        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    public static void spawnMiniChadBlocks(Player player, List<MiniChadBlockInfo> toRespawn, boolean enableFireworks) {
        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(toRespawn.size()), (int)Math.sqrt(toRespawn.size()) + 1);
        BlockPos position = start;
        int i = 0;
        for(MiniChadBlockInfo info : toRespawn) {
            i++;
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(info.getName());
                    be.setTier(info.getTier());
                    be.setCount(info.getCount());
                    // The big-block flag is only ever set to true, never cleared.
                    if(info.isBigBlock()) {
                        be.setBigBlock(true);
                    }

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, info.getTier(), info.getCount(), info.getName()));

                    if(player.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), info);
                    }
                }
            }
        }

        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    /**
     * count sets how many blocks are placed, while giftCount is what each block stores.
     */
    public static void spawnMiniChadBlocks(Entity entity, String name, int tier, int count, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(count), (int)Math.sqrt(count) + 1);
        BlockPos position = start;
        for(int i = 0; i < count; i++) {
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(giftCount);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, giftCount, name));

                    if(entity.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                    }
                }
            }
        }

        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    public static void spawnBigMiniChadBlock(Entity entity, String name, int tier, int count, boolean enableFireworks) {
        // Uses 20 as the count needed per big block.
        spawnBigMiniChadBlock(entity, name, tier, count, 20, enableFireworks);
    }

    public static void spawnBigMiniChadBlock(Entity entity, String name, int tier, int count, int countForSpawn, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        // Each big block stands for countForSpawn of the count, rounded down. For example, 45 with
        // 20 gives 2 blocks, while a count below countForSpawn gives 0 and places nothing. A
        // countForSpawn of 0 throws ArithmeticException. Every block still stores the full count,
        // not its share.
        int amount = Math.floorDiv(count, countForSpawn);
        LogHelper.debug("Spawning " + amount + " big mini chad blocks");

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(amount), (int)Math.sqrt(amount) + 1);
        BlockPos position = start;
        for(int i = 0; i < amount; i++) {
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(count);
                    be.setBigBlock(true);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, count, name));


                    if(enableFireworks) {
                        spawnFireworks(player);
                    }

                    if(player.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, count, true);
                    }
                }
            }
        }
    }

    public static String getRandomWhitelistName() {
        // An empty WHITELIST makes get throw IndexOutOfBoundsException whatever index is drawn.
        return WHITELIST.get(RandomUtil.randomBetweenIncluding(0, WHITELIST.size() - 1));
    }

    public static List<String> getOutcomes() {
        return OUTCOMES.getAll();
    }

    // Returns the forced outcome once, then clears it
    private static String getForcedOutcome() {
        String result = forcedOutcome;
        forcedOutcome = "";
        return result;
    }

    public static void setForcedOutcome(String name) {
        forcedOutcome = name;
    }

    private static void shrinkScale(Player player, PlayerScaleCapability scale) {
            // The scale is set before synchronize so the sync sends the new value.
            scale.setScale(0.1F);
            scale.synchronize(player);
        }

    
    private static void growScale(Player player, PlayerScaleCapability scale) {
            scale.setScale(6.5F);
            scale.synchronize(player);
        }

    public static class BreakInfos {
        final ServerLevelAccessor accessor;
        final Level level;
        final BlockPos pos;
        final Player player;
        String name;
        final int count;
        final int tier;
        final int patreonTier;
        final boolean bigBlock;
        String outcome;
        public BreakInfos(Level level, BlockPos pos, Player player, String name, int count, int tier, int patreonTier, boolean bigBlock) {
            this.level = level;
            this.pos = pos;
            this.player = player;
            this.name = name;
            this.count = count;
            this.tier = tier;
            this.patreonTier = patreonTier;
            this.bigBlock = bigBlock;
            this.outcome = "";

            // accessor is null whenever m_20194_ returns null, so callers of getAccessor must
            // handle null.
            if(player.m_20194_() != null) {
                accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            } else {
                accessor = null;
            }
        }
        /**
         * Same as the other constructor except that outcome is supplied instead of starting empty.
         */
        public BreakInfos(Level level, BlockPos pos, Player player, String name, int count, int tier, int patreonTier, boolean bigBlock, String outcome) {
            this.level = level;
            this.pos = pos;
            this.player = player;
            this.name = name;
            this.count = count;
            this.tier = tier;
            this.patreonTier = patreonTier;
            this.bigBlock = bigBlock;
            this.outcome = outcome;

            if(player.m_20194_() != null) {
                accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            } else {
                accessor = null;
            }
        }

        /**
         * name is the only field that can change after construction; outcome is fixed here.
         */
        public void updateName(String name) {
            this.name = name;
        }

        public ServerLevelAccessor getAccessor() {
            return accessor;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Player getPlayer() {
            return player;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getTier() {
            return tier;
        }

        public int getPatreonTier() {
            return patreonTier;
        }

        public boolean isBigBlock() {
            return bigBlock;
        }

        public String getOutcome() { return outcome; }
    }

}
