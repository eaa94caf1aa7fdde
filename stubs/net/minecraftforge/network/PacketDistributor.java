// Stand-in: Forge's PacketDistributor; the launcher's one client gets a message if its player is among the targets.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.function.Function;
import java.util.function.Supplier;

public class PacketDistributor<T> {
    /** The player the launcher's client plays as (on the server side); set by the launcher. */
    public static ServerPlayer clientPlayer;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, p -> p == clientPlayer);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, v -> true);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, v -> true);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, e -> true);

    private final NetworkDirection direction;
    private final Function<T, Boolean> reachesClient;

    private PacketDistributor(NetworkDirection direction, Function<T, Boolean> reachesClient) {
        this.direction = direction;
        this.reachesClient = reachesClient;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, direction == NetworkDirection.PLAY_TO_SERVER || reachesClient.apply(input.get()));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public static class PacketTarget {
        final NetworkDirection direction;
        final boolean delivered;

        PacketTarget(NetworkDirection direction, boolean delivered) {
            this.direction = direction;
            this.delivered = delivered;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Whether the launcher's process holds a receiver for it. */
        public boolean isDelivered() {
            return delivered;
        }
    }
}
