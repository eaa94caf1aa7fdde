// Stand-in: Minecraft's ClientGamePacketListener (a marker here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
