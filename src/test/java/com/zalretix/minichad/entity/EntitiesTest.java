/*
 * Puts mod entities and goal-driven mobs straight into the shared server level and advances ticks
 * through Launcher, then checks what changed. Each test works at its own x, so mobs or explosions
 * from one test stay away from the others; playerAt and spawn fix the player and mob positions
 * before ticking.
 */
package com.zalretix.minichad.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.zalretix.minichad.entity.ai.goal.FishingTargetGoal;
import com.zalretix.minichad.entity.ai.goal.RainbowSheepGoal;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.entity.projectile.SafeFireworkRocketEntity;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.utils.NBTHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's entities and goals acting over server ticks; each test works at its own x. */
class EntitiesTest {
    private static ServerPlayer player;
    private static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        player = Launcher.start("--config", "target/no-config");
        level = player.m_9236_();
    }

    /** Player to (x, 64, 0), still and at full health. */
    private static void playerAt(double x) {
        Launcher.command("tp " + x + " 64 0.5");
        player.m_20256_(Vec3.f_82478_);
        player.m_21153_(20.0F);
    }

    private static <T extends Mob> T spawn(T mob, double x) {
        // The position is set first because the value passed to m_6518_ is read at mob.m_20183_().
        mob.m_6034_(x, 64, 0.5);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(mob);
        return mob;
    }

    @Test
    void primedTntExplodesWhenTheFuseRunsOut() {
        playerAt(1000.5);
        CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), level);
        // The TNT sits at x -99.5, far from the player at 1000.5; with a fuse of 10 it is still
        // present after 9 ticks and gone after 11.
        tnt.m_146884_(new Vec3(-99.5, 64, 0.5));
        tnt.setFuse(10);
        level.m_7967_(tnt);
        Launcher.tick(9);
        assertFalse(tnt.isRemoved());
        // The block under the TNT passes m_60795_ only after the explosion, which shows the
        // explosion changed the world.
        assertFalse(level.m_8055_(new BlockPos(-100, 63, 0)).m_60795_());
        Launcher.tick(2);
        assertTrue(tnt.isRemoved());
        assertTrue(level.m_8055_(new BlockPos(-100, 63, 0)).m_60795_());
    }

    @Test
    void safeFireworkBurstsWithoutHarm() {
        playerAt(100.5);
        SafeFireworkRocketEntity firework = new SafeFireworkRocketEntity(EntityType.f_20451_, level);
        firework.m_7378_(NBTHelper.makeFireworksTag(4, 1, 1, new int[]{0xB3312C, 0x7B2FBE, 0x6689D3}, new int[]{0xF0F0F0}, 3, 1, 5));
        // With a lifetime of 5 and 10 ticks run, the firework must be removed by then, and the
        // player, set to 20 health by playerAt, must still have 20.
        firework.setLifeTime(5);
        firework.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        level.m_7967_(firework);
        Launcher.tick(10);
        assertTrue(firework.isRemoved());
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void aggressiveMiniWardenHurtsThePlayer() {
        playerAt(200.5);
        MiniWarden warden = new MiniWarden(MiniChadRegistry.MINI_WARDEN.get(), level);
        warden.setIsAggressive(true);
        warden.m_6710_(player);
        spawn(warden, 202.5);
        Launcher.tick(40);
        // The warden is removed before the health assertion, so it is gone even if that assertion
        // fails.
        warden.m_146870_();
        assertTrue(player.m_21223_() < 20.0F);
    }

    /** The stand-in creeper would walk up to the player first, so this one stands still. */
    @Test
    void fishingCreeperPullsThePlayer() {
        playerAt(300.5);
        Creeper creeper = new Creeper(EntityType.f_20558_, level);
        creeper.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42523_));
        creeper.f_21345_.m_25352_(3, new FishingTargetGoal(creeper));
        creeper.m_6710_(player);
        // Setting this attribute to 0 keeps the creeper at x 308.5, eight blocks from the player,
        // so any movement of the player comes from the goal.
        creeper.m_21051_(Attributes.f_22279_).m_22100_(0);
        spawn(creeper, 308.5);
        Launcher.tick(25);
        creeper.m_146870_();
        // The player must have moved more than one block toward the creeper within 25 ticks.
        assertTrue(player.m_20185_() > 301.5, "player x " + player.m_20185_());
    }

    @Test
    void rainbowSheepChangesColour() {
        Sheep sheep = spawn(new Sheep(EntityType.f_20520_, level), 400.5);
        sheep.m_29855_(DyeColor.WHITE);
        // The goal is added at priority 0 to a white sheep; after 25 ticks the colour must no
        // longer be white.
        sheep.f_21345_.m_25352_(0, new RainbowSheepGoal(sheep));
        Launcher.tick(25);
        assertNotEquals(DyeColor.WHITE, sheep.m_29874_());
    }

    @Test
    void tntAllayTurnsIntoPrimedTnt() {
        playerAt(500.5);
        TNTAllay allay = new TNTAllay(MiniChadRegistry.TNT_ALLAY.get(), level);
        spawn(allay, 502.5);
        Launcher.tick(3);
        // The box around x 502.5 collects the TNT the allay became; it is removed before the
        // assertions so nothing is left to explode afterwards.
        var tnts = level.m_6443_(CustomPrimedTnt.class, new AABB(495, 55, -8, 510, 75, 8), e -> true);
        tnts.forEach(CustomPrimedTnt::m_146870_);
        assertTrue(allay.isRemoved());
        assertEquals(1, tnts.size());
    }
}
