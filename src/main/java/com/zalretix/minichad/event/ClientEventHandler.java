/*
 * Client-side glue for the mod's server messages and the YouTube listener. Logging in starts a
 * fresh daemon listener thread, and logging out stops it and clears tags, pending sounds and
 * shake. At the end of each client tick, work queued by other threads runs, the tick counter
 * advances, the shake counts down and due delayed sounds play. The camera event adds random jitter
 * while shaking. The remaining static methods each apply one change: block entity sync, loading
 * screen, JourneyMap actions, upward pushes, particles and vision shaders tied to client tags.
 */
package com.zalretix.minichad.event;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageYouTubeMember;
import com.zalretix.minichad.youtube.YTListenThread;
import com.zalretix.minichad.youtube.YouTubeChatMessage;
import journeymap.client.data.DataCache;
import journeymap.client.task.main.DeleteMapTask;
import journeymap.client.ui.UIManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Client state the server's messages drive (client tags, camera shake, delayed sounds) and the
 * YouTube listener's lifetime.
 */
@Mod.EventBusSubscriber(modid = MiniChad.MODID, value = Dist.CLIENT)
public class ClientEventHandler {
    /**
     * A tag "minichad.vision.X" selects the post shader shaders/post/X.json.
     */
    private static final String VISION = "minichad.vision.";
    // Sound ids of MessagePlaySoundWithDelay.
    private static final SoundEvent[] SOUNDS = {SoundEvents.f_11913_};
    /**
     * Only the camera shake uses it.
     */
    private static final Random RANDOM = new Random();
    // Work from other threads (the YouTube listener), run on the next client tick.
    private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<>();
    /**
     * Entries stay until clientTicks reaches their at value.
     */
    private static final List<DelayedSound> DELAYED_SOUNDS = new ArrayList<>();
    /** Tags of the local player, as EntityTag set them on the server. */
    public static final Set<String> CLIENT_TAGS = new HashSet<>();
    /**
     * Counts down one per client tick; the shake stops at 0.
     */
    public static int shakeTicks;
    /**
     * The full width of the jitter: nextFloat() - 0.5 lies in [-0.5, 0.5), so a strength of 4
     * moves each angle by -2 up to just under 2.
     */
    public static float shakeStrength;
    /**
     * Never reset, so pending sound times stay valid across logins.
     */
    private static long clientTicks;
    private static YTListenThread youTubeThread;

    /**
     * at is an absolute clientTicks value, not a delay.
     */
    private record DelayedSound(SoundEvent sound, BlockPos pos, float volume, float pitch, long at) {
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // Stops any listener still running, so a second login without logout leaves only one
        // thread.
        stopYouTube();
        youTubeThread = new YTListenThread();
        youTubeThread.setName("MiniChad YouTube");
        // A daemon thread does not keep the JVM alive when the game exits.
        youTubeThread.setDaemon(true);
        youTubeThread.start();
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        stopYouTube();
        // Resets per-server state so the next server starts with no stale tags, sounds or shake.
        CLIENT_TAGS.clear();
        DELAYED_SOUNDS.clear();
        shakeTicks = 0;
    }

    private static void stopYouTube() {
        // Tolerates a null thread, so it can be called at any time.
        if (youTubeThread != null) youTubeThread.stopThread();
        youTubeThread = null;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Without this phase check, everything below would run twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Drains until the queue is empty; tasks added during the drain also run in this tick.
        for (Runnable task; (task = TASKS.poll()) != null; ) {
            try {
                task.run();
            } catch (Exception e) {
                LogHelper.error("Client task failed: " + e);
            }
        }
        // Counted before the sound check: at clientTicks 100, delay 0 or 1 gives at 100 or 101,
        // and both play on the next tick; delay 2 plays a tick later.
        clientTicks++;
        if (shakeTicks > 0) shakeTicks--;
        Minecraft mc = Minecraft.m_91087_();
        DELAYED_SOUNDS.removeIf(s -> {
            if (s.at > clientTicks) return false;
            // With no level, the due sound is still removed, not kept for later.
            if (mc.f_91073_ != null)
                mc.f_91073_.m_7785_(s.pos.m_123341_() + 0.5, s.pos.m_123342_() + 0.5, s.pos.m_123343_() + 0.5, s.sound, SoundSource.BLOCKS, s.volume, s.pitch, false);
            return true;
        });
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicks <= 0) return;
        event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5F) * shakeStrength);
        event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5F) * shakeStrength);
        event.setRoll(event.getRoll() + (RANDOM.nextFloat() - 0.5F) * shakeStrength);
    }

    /** Called on the YouTube thread: the server rewards the member, from the game thread. */
    public static void newMember(YouTubeChatMessage ytMsg) {
        try {
            // A null chat message becomes ""; any exception here is logged.
            MessageYouTubeMember msg = new MessageYouTubeMember(ytMsg.getAuthorDisplayName(), tierOf(ytMsg.getLevel()), ytMsg.getCount(),
                    MiniChadClientConfig.enableFireworks, ytMsg.getMessage() == null ? "" : ytMsg.getMessage().getString());
            // The message is built on the listener thread but sent from the client tick.
            TASKS.add(() -> MiniChad.CHANNEL.sendToServer(msg));
        } catch (Exception e) {
            LogHelper.error("YouTube member event not handled: " + e);
        }
    }

    /** The member level is the channel's own text: its first digit, from 1 to 3, is the tier; none gives 1. */
    public static int tierOf(String level) {
        // Example: "Level 2" gives 2, "Tier 7" gives 3, "0" gives 1, and "10" gives 1 because only
        // the first digit counts.
        for (char c : level.toCharArray())
            if (Character.isDigit(c)) return Math.max(1, Math.min(3, c - '0'));
        return 1;
    }

    public static void syncMiniChadBE(int op, BlockPos pos, int tier, int count, String name) {
        Minecraft mc = Minecraft.m_91087_();
        // Only op 1 is handled, and only when a MiniChadBlockBE sits at pos.
        if (op == 1 && mc.f_91073_ != null && mc.f_91073_.m_7702_(pos) instanceof MiniChadBlockBE be) {
            be.setTier(tier);
            be.setCount(count);
            be.setName(name);
            LogHelper.debug("Client: MiniChad block at " + pos + " is " + name + ", tier " + tier + ", count " + count);
        }
    }

    public static void loadingScreen(boolean open) {
        Minecraft mc = Minecraft.m_91087_();
        // Closing only clears this screen type, so any other open screen is left alone.
        if (open) mc.m_91152_(new GenericDirtMessageScreen(Component.m_237115_("multiplayer.downloadingTerrain")));
        else if (mc.f_91080_ instanceof GenericDirtMessageScreen) mc.m_91152_(null);
    }

    public static void journeyMapData(int op) {
        // Checked first so that the JourneyMap nested class is never touched when the mod is
        // absent.
        if (!Mods.isJourneyMapLoaded()) return;
        // Op 0 erases; every other value refreshes.
        if (op == 0) JourneyMap.erase();
        else JourneyMap.refresh();
    }

    public static void fullScreenMap(boolean open) {
        if (Mods.isJourneyMapLoaded()) JourneyMap.fullScreen(open);
    }

    public static void playSoundWithDelay(int soundId, int delay, BlockPos pos, float volume, float pitch) {
        // SOUNDS has one entry, so only id 0 is accepted; other ids are ignored.
        if (soundId >= 0 && soundId < SOUNDS.length)
            DELAYED_SOUNDS.add(new DelayedSound(SOUNDS[soundId], pos, volume, pitch, clientTicks + delay));
    }

    public static void blastoff(double power) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // Adds power to the vertical speed only; horizontal motion is kept.
        mc.f_91074_.m_20256_(mc.f_91074_.m_20184_().m_82520_(0, power, 0));
        LogHelper.debug("Client: player pushed up by " + power);
    }

    public static void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null && particle != null) mc.f_91073_.m_7106_(particle, x, y, z, dx, dy, dz);
    }

    public static void syncClientTag(String tag, boolean add) {
        if (!add) {
            removeClientTags(tag);
        } else if (CLIENT_TAGS.add(tag) && tag.startsWith(VISION)) {
            // Example: "minichad.vision.blur" loads shaders/post/blur.json.
            Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("shaders/post/" + tag.substring(VISION.length()) + ".json"));
        }
    }

    public static void removeClientTags(String prefix) {
        // Removes every tag with the prefix. The shader is shut off only if something was removed
        // and no vision tag remains, so passing VISION clears all of them.
        if (CLIENT_TAGS.removeIf(t -> t.startsWith(prefix)) && CLIENT_TAGS.stream().noneMatch(t -> t.startsWith(VISION)))
            Minecraft.m_91087_().f_91063_.m_109086_();
    }

    public static void shakeCamera(int ticks, float strength) {
        // Replaces any shake already running rather than extending it.
        shakeTicks = ticks;
        shakeStrength = strength;
        LogHelper.debug("Client: camera shakes for " + ticks + " ticks at " + strength);
    }

    // JourneyMap's classes load only when it is present.
    private static class JourneyMap {
        static void erase() {
            // Queues a map deletion with true.
            DeleteMapTask.queue(true);
        }

        static void refresh() {
            // Purges JourneyMap's data cache.
            DataCache.INSTANCE.purge();
        }

        static void fullScreen(boolean open) {
            // Any value but true closes all JourneyMap screens.
            if (open) UIManager.INSTANCE.openFullscreenMap();
            else UIManager.INSTANCE.closeAll();
        }
    }
}
