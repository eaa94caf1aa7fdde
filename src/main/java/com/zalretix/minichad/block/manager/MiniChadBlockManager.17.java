package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.MiniChadBlock;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.entity.projectile.SafeFireworkRocketEntity;
import com.zalretix.minichad.message.MessageLoadingScreen;
import com.zalretix.minichad.twitch.OutcomeCategory;
import com.zalretix.minichad.twitch.WeightedOutcomeList;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.NBTHelper;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

public class MiniChadBlockManager
{
    /**
     * Filled through addToWhitelist. Duplicates are kept, since it is a plain list.
     */
    private static final List<String> WHITELIST = new ArrayList<>();
    /**
     * Shared by all callers. addWeightedOutcome appends to it and both getRandomOutcome variants
     * draw from it.
     */
    private static final WeightedOutcomeList OUTCOMES = new WeightedOutcomeList();
    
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
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();
        Player player = infos.getPlayer();
        MiniChad.PLAYER_MESSAGE.title(player, "§4Armageddon!");
        EntityTag.setTag(player, "minichad.armageddon", 1200L, 5L);
    }
    
    private static void spawnFrogPlague(BreakInfos infos)
    {
        ServerLevelAccessor accessor = infos.getAccessor();
        Level level = accessor.m_6018_();
        BlockPos pos = infos.getPos();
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
        Level level = accessor.m_6018_();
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
        return OUTCOMES.getRandomOutCome(categories);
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
}
