// Stand-in: Minecraft's ServerGamePacketListenerImpl: what is sent to the client is printed, one line a packet.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launch.HostOutput;

public class ServerGamePacketListenerImpl {
    public ServerPlayer f_9743_;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) { HostOutput.line(packet.toString()); }

    /**
     * Only prints; Minecraft also sends a disconnect packet and closes the connection.
     */
    public void m_9942_(Component reason) {
        HostOutput.line("disconnect: " + reason.getString());
    }
}
