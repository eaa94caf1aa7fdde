// Stand-in: Minecraft's client, a plain in-process one: player, level, screen, sounds, post effects.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import java.util.concurrent.Executor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.launch.HostOutput;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public static Minecraft getInstance() { return INSTANCE; }

    /** Plumbing (launcher): joins the client to a level, which it mirrors, as the given player. */
    public void join(Level serverLevel, GameProfile profile, double x, double y, double z) {
        f_91073_ = new ClientLevel(serverLevel);
        f_91074_ = new LocalPlayer(f_91073_, profile);
        f_91074_.m_6034_(x, y, z);
    }

    /** Plumbing (launcher): one client tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        // Uses a fixed 427 by 240 size, where Minecraft uses the window's scaled size and may swap
        // a null screen for a title or death screen.
        if (screen != null) screen.m_6575_(this, 427, 240);
        HostOutput.line("client screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    public SoundManager m_91106_() { return soundManager; }

    /**
     * Always true here; Minecraft checks the calling thread.
     */
    public boolean m_18695_() { return true; }

    @Override
    public void execute(Runnable task) { task.run(); }

}
