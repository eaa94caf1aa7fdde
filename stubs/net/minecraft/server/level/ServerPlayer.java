// Stand-in: Minecraft's ServerPlayer (connection, game mode, messages, teleports between levels).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.launch.HostOutput;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0, profile);
        f_8924_ = server;
        f_8941_ = new ServerPlayerGameMode(this);
        f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }

    @Override public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
    @Override public MinecraftServer m_20194_() { return f_8924_; }
    @Override public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }

    @Override public void m_213846_(Component c) { f_8906_.m_9829_(new ClientboundSystemChatPacket(c, false)); }
    @Override public void m_5661_(Component c, boolean actionBar) { f_8906_.m_9829_(new ClientboundSystemChatPacket(c, actionBar)); }

    /** Moves the player to another level (or within its own) at that place. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_8127_();
        if (level != f_19853_) {
            Level old = f_19853_;
            if (old != null) old.removeEntity(this);
            f_19853_ = level;
            level.m_7967_(this);
            // Prints a host line; Minecraft tells the client through a respawn packet instead.
            HostOutput.line("dimension: " + level.m_46472_().m_135782_());
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    public ServerPlayer m_5489_(ServerLevel level) {
        double scale = level.m_46472_() == Level.f_46429_ ? 0.125 : f_19853_.m_46472_() == Level.f_46429_ ? 8 : 1;
        int x = (int) Math.floor(m_20185_() * scale), z = (int) Math.floor(m_20189_() * scale);
        // The end always puts the player at x 100, z 0 on the surface height; Minecraft places end
        // arrivals on an obsidian platform it builds.
        if (level.m_46472_() == Level.f_46430_) { x = 100; z = 0; }
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
        m_8999_(level, x + 0.5, y, z + 0.5, m_146908_(), m_146909_());
        return this;
    }
}
