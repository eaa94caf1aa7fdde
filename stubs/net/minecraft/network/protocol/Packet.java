// Stand-in: Minecraft's Packet; toString() is the line the host prints when it reaches the client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
