// Stand-in: Minecraft's ClientboundSetTitlesAnimationPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {
    @Override
    public String toString() { return "title times: " + fadeIn + " " + stay + " " + fadeOut; }
}
