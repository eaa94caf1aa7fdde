// Stand-in: Forge's SimpleChannel: messages are encoded, decoded and handled in-process on the receiving side.
package net.minecraftforge.network.simple;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.launch.HostOutput;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        // Messages are keyed by class alone, so the index routes nothing, unlike Forge, which
        // sends it as the packet's discriminator.
        codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer, networkDirection));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.isDelivered()) deliver(message, target.getDirection());
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass().getName());
        if (codec.direction.isPresent() && codec.direction.get() != direction)
            throw new IllegalStateException(message.getClass().getSimpleName() + " sent " + direction + ", registered " + codec.direction.get());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder.accept(message, buf);
        M decoded = codec.decoder.apply(buf);
        boolean toClient = direction == NetworkDirection.PLAY_TO_CLIENT;
        if (toClient) HostOutput.line("client <- " + message.getClass().getSimpleName());
        NetworkEvent.Context context = new NetworkEvent.Context(direction, toClient ? null : PacketDistributor.clientPlayer);
        codec.handler.accept(decoded, () -> context);
    }
}
