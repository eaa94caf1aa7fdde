/*
 * Runs the server side of the mod's entity tags. At the end of each server tick, every living
 * entity in each level gets its marker-tag behaviour and then EntityTag.tick; after all levels,
 * Countdown.tick runs once. Event hooks cancel attacks on invulnerable entities, spawn a fresh
 * entity of the same type where a spawns_on_death entity died, and drop the lock on logout. fire()
 * holds the one-shot or repeating effect of each timed tag, using the small spawn, TNT, firework
 * and sound helpers at the end.
 */
package com.zalretix.minichad.event;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.manager.Countdown;
import com.zalretix.minichad.block.manager.EntityTag;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.entity.projectile.SafeFireworkRocketEntity;
import com.zalretix.minichad.message.MessageRemoveClientTag;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.BlockUtil;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.NBTHelper;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Drives EntityTag: once per server tick every entity gets its marker behaviour and its timed
 * tags advanced; then the countdowns tick. The effect of each timed tag is in fire().
 */
@Mod.EventBusSubscriber(modid = "minichad")
public class EntityTagHandler {
    /**
     * The client uses the same prefix to map vision tags to shaders.
     */
    private static final String VISION = "minichad.vision.";
    /**
     * Vision tags last while any live zombie with exactly this custom name remains.
     */
    private static final String VISION_ZOMBIE = "Vision Isn't Real";

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        for (ServerLevel level : server.m_129785_()) {
            // A copy, because tag effects spawn and remove entities during the loop.
            List<Entity> entities = new ArrayList<>();
            level.m_8583_().forEach(entities::add);
            for (Entity entity : entities) {
                if (entity.m_6084_()) markers(entity);
                // Checked again, since markers can remove the entity.
                if (entity.m_6084_()) EntityTag.tick(entity);
            }
        }
        // Runs once per server tick, after all levels.
        Countdown.tick();
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Cancelling the attack event keeps the entity from taking hits at all.
        if (event.getEntity().m_19880_().contains("minichad.invulnerable")) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        // Only on the server side. The new entity is fresh, with none of the dead one's data, and
        // spawn ignores a null result.
        if (!dead.f_19853_.m_5776_() && dead.m_19880_().contains("minichad.spawns_on_death")) {
            spawn(dead.f_19853_, dead.m_6095_().m_20615_(dead.f_19853_), dead.m_20182_());
        }
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Keeps a player from coming back still locked.
        if (event.getEntity().m_19880_().contains("minichad.locked")) EntityTag.removeTag(event.getEntity(), "minichad.locked");
    }

    /** The behaviour of marker tags that needs the entity's tick. */
    private static void markers(Entity entity) {
        Set<String> tags = entity.m_19880_();
        // Most entities carry no tags, so they skip all checks.
        if (tags.isEmpty()) return;
        Level level = entity.f_19853_;
        if (tags.contains("minichad.should_float") && (entity.m_20069_() || entity.m_20077_())) {
            Vec3 motion = entity.m_20184_();
            // Raises the vertical speed to at least 0.1: a fall at -0.3 becomes 0.1 upward, and a
            // rise at 0.5 is kept.
            entity.m_20256_(new Vec3(motion.f_82479_, Math.max(motion.f_82480_, 0.1D), motion.f_82481_));
        }
        if (tags.contains("minichad.tour")) {
            if (!entity.m_20160_()) {
                // The 20-tick age leaves time to mount before an unridden entity is removed.
                if (entity.f_19797_ > 20) entity.m_146870_();
            } else {
                double yaw = Math.toRadians(entity.m_146908_());
                // Drives along the facing yaw at 0.3 a tick, keeping vertical speed: yaw 0 gives
                // +z, yaw 90 gives -x.
                entity.m_20256_(new Vec3(-Math.sin(yaw) * 0.3D, entity.m_20184_().f_82480_, Math.cos(yaw) * 0.3D));
            }
        }
        if (tags.contains("minichad.phoenix")) {
            // Applied every tick, so the value is refreshed for as long as a player stays within
            // the box grown by 0.5.
            level.m_45976_(Player.class, entity.m_20191_().m_82400_(0.5D)).forEach(player -> player.m_20254_(3));
        }
        if (entity instanceof Mob mob) {
            LivingEntity target = mob.m_5448_();
            // Retargets only when there is no live target, choosing the nearest player within 32
            // blocks.
            if (tags.contains("minichad.angry") && (target == null || !target.m_6084_())) {
                Player player = level.m_45930_(mob, 32.0D);
                if (player != null) mob.m_6710_(player);
            }
            // Squared distance under 4 means within 2 blocks; the hit happens once per 20 ticks of
            // the mob's age.
            if (tags.contains("minichad.revenge") && target != null && mob.m_20280_(target) < 4.0D && mob.f_19797_ % 20 == 0) {
                mob.m_7327_(target);
            }
            if (tags.contains("minichad.giant")) {
                Player player = level.m_45930_(mob, 32.0D);
                if (player != null) {
                    // Retargets every tick to the nearest player, steering at 0.25 horizontally
                    // and hitting within 5 blocks (25 squared) once a second.
                    mob.m_6710_(player);
                    Vec3 way = player.m_20182_().m_82546_(mob.m_20182_()).m_82541_();
                    mob.m_20256_(new Vec3(way.f_82479_ * 0.25D, mob.m_20184_().f_82480_, way.f_82481_ * 0.25D));
                    if (mob.m_20280_(player) < 25.0D && mob.f_19797_ % 20 == 0) mob.m_7327_(player);
                }
            }
        }
        if (entity instanceof Player player) {
            if (tags.contains("minichad.locked")) {
                // Zeroes motion every tick; the 40-tick effect at level 255 is reapplied only when
                // missing.
                player.m_20256_(Vec3.f_82478_);
                if (!player.m_21023_(MobEffects.f_19597_)) player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 255, false, false, false));
            }
            // Reached at or above 3 below m_151558_(); the tag is removed so the title shows once.
            if (tags.contains("minichad.stairway_to_armageddon") && player.m_20186_() >= level.m_151558_() - 3) {
                EntityTag.removeTag(player, "minichad.stairway_to_armageddon");
                MiniChad.PLAYER_MESSAGE.title(player, "§aYou made it!");
            }
            // The zombie check scans the whole level, so it runs once per 20 ticks of player age.
            if (player.f_19797_ % 20 == 0 && level instanceof ServerLevel serverLevel) {
                List<String> visions = tags.stream().filter(tag -> tag.startsWith(VISION)).toList();
                if (!visions.isEmpty() && !visionZombiesAlive(serverLevel)) {
                    visions.forEach(tag -> EntityTag.removeTag(player, tag));
                    // One message clears every vision tag on the client, matching
                    // removeClientTags.
                    if (player instanceof ServerPlayer serverPlayer) MiniChad.sendMSGToClient(new MessageRemoveClientTag(VISION), serverPlayer);
                }
            }
        }
    }

    /** Runs the effect of a timed tag at elapsed tick t (t = i, 2i, ... for interval tags, every tick otherwise). */
    public static void fire(Entity entity, String tag, long t, @Nullable BlockPos pos) {
        // t is unused by most cases; only shoots_totem reads it.
        Level level = entity.f_19853_;
        BlockPos at = entity.m_20183_();
        switch (tag) {
            case "minichad.honk_tuna" -> sound(entity, "minecraft:item.goat_horn.sound.0");
            case "minichad.long_slow_fall" -> {
                // Ends once on the ground; in the air, the 6000-tick effect is reapplied only when
                // missing.
                if (entity.m_20096_()) EntityTag.removeTag(entity, tag);
                else if (entity instanceof LivingEntity living && !living.m_21023_(MobEffects.f_19591_)) living.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 6000, 255, false, false, false));
            }
            case "minichad.shoots_totem" -> {
                // Throws one totem every 20 elapsed ticks, along the entity's look vector.
                if (t % 20 == 0) {
                    ItemEntity totem = new ItemEntity(level, entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), new ItemStack(Items.f_42747_));
                    totem.m_20256_(entity.m_20154_());
                    level.m_7967_(totem);
                }
            }
            case "minichad.alpacalypse" -> {
                for (int n = 0; n < 3; n++) {
                    Llama llama = new Llama(EntityType.f_20466_, level);
                    // Three llamas on spawnable spots within 8 blocks, each aimed at the entity if
                    // it is living.
                    llama.m_146884_(PositionUtil.getBlockCenter(PositionUtil.getSpawnableBlockPosInRange(level, at, 8)));
                    if (entity instanceof LivingEntity living) llama.m_6710_(living);
                    level.m_7967_(llama);
                }
            }
            case "minichad.vanilla_kick" -> {
                // The lock tag is removed before the kick.
                EntityTag.removeTag(entity, "minichad.locked");
                if (entity instanceof ServerPlayer player) player.f_8906_.m_9942_(Component.m_237113_("Time to go back to vanilla..."));
            }
            case "minichad.explosive_diarrhea" -> {
                Vec3 look = entity.m_20154_();
                // Spawns one block behind the entity, horizontally opposite its look, with a
                // 40-tick fuse.
                tnt(level, new Vec3(entity.m_20185_() - look.f_82479_, entity.m_20186_(), entity.m_20189_() - look.f_82481_), 40);
            }
            case "minichad.lava_rain" -> {
                BlockPos sky = PositionUtil.getSpawnableBlockPosInRange(level, at, 10).m_6630_(20);
                // Places only into an empty spot 20 blocks above a random spot within 10, so no
                // block is overwritten.
                if (level.m_8055_(sky).m_60795_()) level.m_46597_(sky, Blocks.f_49991_.m_49966_());
            }
            case "minichad.potatas_cooking" -> level.m_7967_(new ItemEntity(level, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), new ItemStack(Items.f_42674_, 3)));
            // The rocket's life is random, 20 to 40 ticks.
            case "minichad.big_firework_show" -> firework(level, around(entity, 10), RandomUtil.randomBetweenIncluding(20, 40));
            case "minichad.tiny_firework_show" -> firework(level, entity.m_20182_(), 10);
            case "minichad.tnt_in_the_sky" -> tnt(level, around(entity, 8).m_82520_(0, 20, 0), 80);
            case "minichad.puffer_fish_rain" -> spawn(level, EntityType.f_20516_.m_20615_(level), around(entity, 8).m_82520_(0, 15, 0));
            // The cast holds because these effects run on the server level.
            case "minichad.elephant" -> EntityUtil.spawnEntity((ServerLevel) level, "alexsmobs:elephant", "Elephant", around(entity, 6).m_82520_(0, 10, 0));
            case "minichad.midas_touch" -> {
                BlockState below = level.m_8055_(at.m_7495_());
                // Skips empty spots, blocks already of the target type and any block that
                // BlockUtil refuses to replace.
                if (!below.m_60795_() && below.m_60734_() != Blocks.f_50074_ && BlockUtil.canReplace(below)) level.m_46597_(at.m_7495_(), Blocks.f_50074_.m_49966_());
            }
            case "minichad.cheliddas_touch" -> {
                BlockState poppy = Blocks.f_50112_.m_49966_();
                // Placed only into an empty spot where the poppy can stay.
                if (level.m_8055_(at).m_60795_() && poppy.m_60710_(level, at)) level.m_46597_(at, poppy);
            }
            case "minichad.slime_bedrock_trap" -> {
                // Without a stored position, the trap does nothing.
                if (pos != null) entity.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            }
            case "minichad.anvils_from_sky" -> {
                BlockPos sky = at.m_6630_(20);
                // The anvil falls from 20 blocks up, and only into an empty spot.
                if (level.m_8055_(sky).m_60795_()) level.m_46597_(sky, Blocks.f_50322_.m_49966_());
            }
            // Spot within 30 blocks; spawn ignores a null entity.
            case "minichad.lightning_storm" -> spawn(level, EntityType.f_20465_.m_20615_(level), PositionUtil.getBlockCenter(PositionUtil.getSpawnableBlockPosInRange(level, at, 30)));
            case "minichad.stupid_balloon" -> {
                sound(entity, "minecraft:block.bubble_column.bubble_pop");
                // Plays the pop, then removes the entity, so it fires once.
                entity.m_146870_();
            }
            case "minichad.armageddon" -> {
                BlockPos strike = PositionUtil.getSpawnableBlockPosInRange(level, at, 20);
                // A coin flip between lightning at the spot and TNT 10 blocks above it with a
                // 40-tick fuse.
                if (RandomUtil.randomBool()) spawn(level, EntityType.f_20465_.m_20615_(level), PositionUtil.getBlockCenter(strike));
                else tnt(level, PositionUtil.getBlockCenter(strike.m_6630_(10)), 40);
            }
            case "minichad.frog_plague" -> {
                // A 25% chance per firing; the frog appears 0 to 5 blocks above a spot within 8.
                if (RandomUtil.randomPercentages(25)) {
                    BlockPos spot = PositionUtil.getSpawnableBlockPosInRange(level, at, 8).m_6630_(RandomUtil.randomBetweenIncluding(0, 5));
                    spawn(level, EntityUtil.getEntity((ServerLevel) level, "minecraft:frog"), PositionUtil.getBlockCenter(spot));
                }
            }
            case "minichad.gary" -> sound(entity, "minecraft:entity.cow.ambient");
            // Unknown tags do nothing.
            default -> {
            }
        }
    }

    private static boolean visionZombiesAlive(ServerLevel level) {
        for (Entity entity : level.m_8583_()) {
            // The custom name must match exactly, and only live zombies count.
            if (entity instanceof Zombie && entity.m_6084_() && entity.m_7770_() != null && VISION_ZOMBIE.equals(entity.m_7770_().getString())) return true;
        }
        return false;
    }

    private static Vec3 around(Entity entity, int range) {
        // Integer offsets on x and z, each from -range to range; y is kept, so range 8 gives 17
        // choices per axis.
        return new Vec3(entity.m_20185_() + RandomUtil.randomBetweenIncluding(-range, range), entity.m_20186_(), entity.m_20189_() + RandomUtil.randomBetweenIncluding(-range, range));
    }

    private static void spawn(Level level, @Nullable Entity entity, Vec3 pos) {
        // Null-safe, so lookups that find no entity type are skipped.
        if (entity == null) return;
        entity.m_146884_(pos);
        level.m_7967_(entity);
    }

    private static void tnt(Level level, Vec3 pos, int fuse) {
        CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), level);
        tnt.m_146884_(pos);
        // The fuse is set before spawning, so the TNT enters the world already counting down.
        tnt.setFuse(fuse);
        level.m_7967_(tnt);
    }

    private static void firework(Level level, Vec3 pos, int lifeTime) {
        SafeFireworkRocketEntity rocket = new SafeFireworkRocketEntity(EntityType.f_20451_, level);
        // The firework data goes in first, and setLifeTime then saves, edits and reloads it. This
        // also resets the rocket's own age from "Life", so with lifeTime 10 it bursts on its 11th
        // server tick.
        rocket.m_7378_(NBTHelper.makeFireworksTag(RandomUtil.randomBetweenIncluding(0, 4), 1, 1, new int[]{RandomUtil.randomIntColor()}, new int[]{RandomUtil.randomIntColor()}, 1, 1, lifeTime));
        rocket.setLifeTime(lifeTime);
        rocket.m_146884_(pos);
        level.m_7967_(rocket);
    }

    private static void sound(Entity entity, String id) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(id));
        // An unknown id is skipped. The null player means no one is left out of hearing it.
        if (sound != null) entity.f_19853_.m_5594_(null, entity.m_20183_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
