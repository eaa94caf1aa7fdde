/*
 * Sets up the mod. The constructor attaches the registries, both configs and this instance to the
 * mod event bus, and puts the title helper and GameEvents on the Forge game bus. Common setup
 * registers every network message on one channel with consecutive ids, then runs the dispense and
 * block-manager setup. The other mod-bus handlers add entity attributes, register the scale
 * capability and refresh the client config. The static helpers send through the channel to one
 * player or to all players, and GameEvents gives each player a scale that is applied whenever its
 * size is recomputed.
 */
package com.zalretix.minichad;

import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.zalretix.minichad.capabilities.PlayerScaleCapability;
import com.zalretix.minichad.capabilities.PlayerScaleCapabilityProvider;
import com.zalretix.minichad.config.Cfg;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.entity.GiantSilverfish;
import com.zalretix.minichad.entity.MiniChadEntity;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.entity.TNTAllay;
import com.zalretix.minichad.message.*;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.registry.MobEffectRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(MiniChad.MODID)
public class MiniChad {
    public static final String MODID = "minichad";
    /**
     * True outside a production environment. LogHelper.debug prints only while this is true, and
     * since the field is public and not final it can be changed at runtime.
     */
    public static boolean debug = !FMLEnvironment.production;
    /**
     * One shared instance. The constructor registers it on the game bus so its server-tick handler
     * drains the delayed titles queued on it.
     */
    public static final PlayerMessage PLAYER_MESSAGE = new PlayerMessage();

    /**
     * A peer is accepted only when its version string equals this one, so both sides must carry
     * the same value.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public MiniChad() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        MiniChadRegistry.register(modBus);
        MobEffectRegistry.MOB_EFFECTS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Cfg.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MiniChadClientConfig.SPEC);
        modBus.register(this);

        MinecraftForge.EVENT_BUS.register(PLAYER_MESSAGE);
        MinecraftForge.EVENT_BUS.register(new GameEvents());
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event) {
        // Ids start at 0 and rise by one in registration order, so the twelve messages below take
        // ids 0 to 11. Both sides must register the same classes in the same order, and inserting
        // a message anywhere but the end shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, MessageSyncMiniChadBE.class, MessageSyncMiniChadBE::encode, MessageSyncMiniChadBE::decode, MessageSyncMiniChadBE::handle);
        CHANNEL.registerMessage(id++, MessageLoadingScreen.class, MessageLoadingScreen::encode, MessageLoadingScreen::decode, MessageLoadingScreen::handle);
        CHANNEL.registerMessage(id++, MessageJourneyMap.class, MessageJourneyMap::encode, MessageJourneyMap::decode, MessageJourneyMap::handle);
        CHANNEL.registerMessage(id++, MessageOpenOrCloseFullScreenMapJM.class, MessageOpenOrCloseFullScreenMapJM::encode, MessageOpenOrCloseFullScreenMapJM::decode, MessageOpenOrCloseFullScreenMapJM::handle);
        CHANNEL.registerMessage(id++, MessagePlaySoundWithDelay.class, MessagePlaySoundWithDelay::encode, MessagePlaySoundWithDelay::decode, MessagePlaySoundWithDelay::handle);
        CHANNEL.registerMessage(id++, MessageSyncPlayerBlastoff.class, MessageSyncPlayerBlastoff::encode, MessageSyncPlayerBlastoff::decode, MessageSyncPlayerBlastoff::handle);
        CHANNEL.registerMessage(id++, MessageAddParticle.class, MessageAddParticle::encode, MessageAddParticle::decode, MessageAddParticle::handle);
        CHANNEL.registerMessage(id++, MessageRemoveClientTag.class, MessageRemoveClientTag::encode, MessageRemoveClientTag::decode, MessageRemoveClientTag::handle);
        CHANNEL.registerMessage(id++, MessageShakeCamera.class, MessageShakeCamera::encode, MessageShakeCamera::decode, MessageShakeCamera::handle);
        CHANNEL.registerMessage(id++, MessageSyncPlayerScale.class, MessageSyncPlayerScale::encode, MessageSyncPlayerScale::decode, MessageSyncPlayerScale::handle);
        CHANNEL.registerMessage(id++, MessageSyncClientTag.class, MessageSyncClientTag::encode, MessageSyncClientTag::decode, MessageSyncClientTag::handle);
        CHANNEL.registerMessage(id++, MessageYouTubeMember.class, MessageYouTubeMember::encode, MessageYouTubeMember::decode, MessageYouTubeMember::handle);
        // These run during common setup, after the messages are on the channel.
        MiniChadRegistry.registerDispenseBehaviours();
        MiniChadBlockManager.init();
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // Each of the four mob types gets the attribute set built from its own createAttributes
        // builder.
        event.put(MiniChadRegistry.MINI_CHAD.get(), MiniChadEntity.createAttributes().m_22265_());
        event.put(MiniChadRegistry.MINI_WARDEN.get(), MiniWarden.createAttributes().m_22265_());
        event.put(MiniChadRegistry.GIANT_SILVERFISH.get(), GiantSilverfish.createAttributes().m_22265_());
        event.put(MiniChadRegistry.TNT_ALLAY.get(), TNTAllay.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The capability type must be registered here before the token in
        // PlayerScaleCapabilityProvider can resolve.
        event.register(PlayerScaleCapability.class);
    }

    @SubscribeEvent
    public void onConfigLoad(ModConfigEvent.Loading event) {
        onConfig(event.getConfig());
    }

    @SubscribeEvent
    public void onConfigReload(ModConfigEvent.Reloading event) {
        onConfig(event.getConfig());
    }

    /**
     * This is reached for every config of the mod on load and on reload. Only the client spec
     * keeps copies in static fields that need refreshing; the common spec is read through its
     * values directly.
     */
    private static void onConfig(ModConfig config) {
        if (config.getSpec() == MiniChadClientConfig.SPEC) {
            MiniChadClientConfig.refresh();
        }
    }

    public static void sendMSGToClient(Object msg, ServerPlayer player) {
        // Only the given player's connection receives the message.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendMSGToAllClients(Object msg) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), msg);
    }

    public static boolean getBooleanConfig(Player player, ForgeConfigSpec.BooleanValue key) {
        // The result is the config value itself, the same for every player.
        return key.get();
    }

    /** Handlers on the Forge (game) bus. */
    public static class GameEvents {
        @SubscribeEvent
        public void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get the scale capability; other entities get nothing.
            if (event.getObject() instanceof Player) {
                event.addCapability(PlayerScaleCapabilityProvider.ID, new PlayerScaleCapabilityProvider());
            }
        }

        /** Sizes a player by its scale whenever its dimensions are refreshed. */
        @SubscribeEvent
        public void onEntitySize(EntityEvent.Size event) {
            if (event.getEntity() instanceof Player player) {
                // If the capability is absent nothing happens. A scale of exactly 1.0 skips the
                // call and keeps the event's size; any other scale replaces the new size with one
                // rescaled by it, and the true flag lets Forge update the eye height to match.
                player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(scale -> {
                    if (scale.getScale() != 1.0F) {
                        event.setNewSize(event.getNewSize().m_20388_(scale.getScale()), true);
                    }
                });
            }
        }
    }
}
