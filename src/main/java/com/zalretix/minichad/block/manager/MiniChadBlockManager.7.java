package com.zalretix.minichad.block.manager;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageShakeCamera;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.ContainerUtil;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.ItemUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.entity.DropperBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class MiniChadBlockManager
{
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
            String name2 = getRandomWhitelistName();
            spider.m_6593_(Component.m_237113_(name2));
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
        accessor.m_6018_();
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
                    ContainerUtil.fillContainerWithRandomOf(chestBlockEntity, (Predicate<Item>) item -> {
                        return item.m_41472_() && !item.equals(Items.f_42437_);
                    }, true);
                }

                BlockEntity hopperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (hopperEntity instanceof HopperBlockEntity hopperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(hopperBlockEntity, (Predicate<Item>) item -> {
                        return item.m_41472_() && !item.equals(Items.f_42437_);
                    }, true);
                }

                BlockEntity dropperEntity = accessor.m_6018_().m_7702_(blockPos);

                if (dropperEntity instanceof DropperBlockEntity dropperBlockEntity)
                {
                    ContainerUtil.fillContainerWithRandomOf(dropperBlockEntity, (Predicate<Item>) item -> {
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
}
