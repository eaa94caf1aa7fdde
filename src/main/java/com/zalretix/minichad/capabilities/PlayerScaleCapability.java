package com.zalretix.minichad.capabilities;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.message.MessageSyncPlayerScale;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

/** The size a player is drawn and collides at (1 = normal). */
public class PlayerScaleCapability {
    private float scale = 1.0F;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Resizes the player here and sends the scale to the clients that see it. */
    public void synchronize(Player player) {
        player.m_6210_();
        if (player instanceof ServerPlayer serverPlayer) {
            MiniChad.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer),
                    new MessageSyncPlayerScale(serverPlayer.m_20148_(), scale));
        }
    }
}
