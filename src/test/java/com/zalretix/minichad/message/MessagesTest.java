/*
 * Sends each server-to-client message through its own static encode and decode methods, found by
 * reflection, then calls its static handle method with a PLAY_TO_CLIENT context. Each case then
 * checks the client state that message should change. Cases run in insertion order, so pairs such
 * as opening and then closing a screen or the map, or adding and then removing a vision tag,
 * depend on that order. stdout is captured into out for the cases that look for printed text.
 */
package com.zalretix.minichad.message;

import static org.junit.jupiter.api.Assertions.*;

import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.event.ClientEventHandler;
import com.zalretix.minichad.registry.MiniChadRegistry;
import journeymap.client.data.DataCache;
import journeymap.client.task.main.DeleteMapTask;
import journeymap.client.ui.UIManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Each server-to-client message goes over the wire (encode, decode) and its handler changes the client. */
class MessagesTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Test
    void eachMessageSurvivesTheWireAndChangesTheClient() throws Exception {
        ServerPlayer player = Launcher.start();
        // journeymap is marked loaded so that the map messages have a target.
        ModList.get().markLoaded("journeymap");
        Minecraft mc = Minecraft.m_91087_();
        BlockPos pos = player.m_20183_().m_7918_(5, 0, 5);
        player.m_9236_().m_46597_(pos, MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_());
        MiniChadBlockBE be = (MiniChadBlockBE) mc.f_91073_.m_7702_(pos);
        // Counters and vertical motion are read before any message is handled, so each check
        // compares against its own starting value.
        int erased = DeleteMapTask.erased, purged = DataCache.INSTANCE.purged;
        double motionY = mc.f_91074_.m_20184_().f_82480_;

        // A LinkedHashMap keeps insertion order, which the open and close pairs below rely on.
        Map<Object, BooleanSupplier> cases = new LinkedHashMap<>();
        cases.put(new MessageSyncMiniChadBE(1, pos, 2, 5, "Zed"), () -> be.getName().equals("Zed") && be.getTier() == 2 && be.getCount() == 5);
        cases.put(new MessageLoadingScreen(0), () -> mc.f_91080_ instanceof GenericDirtMessageScreen);
        cases.put(new MessageLoadingScreen(1), () -> mc.f_91080_ == null);
        cases.put(new MessageOpenOrCloseFullScreenMapJM(1), UIManager.INSTANCE::isFullscreenOpen);
        cases.put(new MessageJourneyMap(0), () -> DeleteMapTask.erased == erased + 1);
        cases.put(new MessageJourneyMap(1), () -> DataCache.INSTANCE.purged == purged + 1);
        cases.put(new MessageOpenOrCloseFullScreenMapJM(0), () -> !UIManager.INSTANCE.isFullscreenOpen());
        // The && chain short-circuits: the sound must not be printed yet, tick runs two ticks and
        // returns true, and only then must the explode sound appear.
        cases.put(new MessagePlaySoundWithDelay(0, 2, pos, 5, 1), () -> !printed("client sound") && tick(2) && printed("client sound minecraft:entity.generic.explode"));
        // Exact double equality: the handler must add 2.5 to the vertical motion and do nothing
        // else.
        cases.put(new MessageSyncPlayerBlastoff(2.5), () -> mc.f_91074_.m_20184_().f_82480_ == motionY + 2.5);
        cases.put(new MessageAddParticle(ParticleTypes.f_123813_, 1, 70, 3, 0, 0.5, 0), () -> printed("client particle minecraft:explosion at 1 70 3"));
        cases.put(new MessageSyncClientTag("minichad.vision.green", true), () -> ClientEventHandler.CLIENT_TAGS.contains("minichad.vision.green") && mc.f_91063_.effect() != null);
        // Removing by the prefix minichad.vision. must clear every tag that starts with it and
        // leave no effect.
        cases.put(new MessageRemoveClientTag("minichad.vision."), () -> ClientEventHandler.CLIENT_TAGS.stream().noneMatch(t -> t.startsWith("minichad.vision.")) && mc.f_91063_.effect() == null);
        cases.put(new MessageShakeCamera(60, 1.8f), () -> ClientEventHandler.shakeTicks == 60 && ClientEventHandler.shakeStrength == 1.8f);

        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            for (Map.Entry<Object, BooleanSupplier> c : cases.entrySet()) {
                Object copy = overTheWire(c.getKey());
                NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
                // handle is static and takes the message plus a context supplier; the supplier
                // returns the same context every time, so its handled flag can be read afterwards.
                copy.getClass().getMethod("handle", copy.getClass(), Supplier.class).invoke(null, copy, (Supplier<NetworkEvent.Context>) () -> context);
                // Every handler must mark its packet handled, whatever else it does.
                assertTrue(context.getPacketHandled(), copy.getClass().getSimpleName());
                assertTrue(c.getValue().getAsBoolean(), copy.getClass().getSimpleName() + " did not reach the client");
            }
        } finally {
            System.setOut(stdout);
        }
    }

    /** Encodes, decodes, and checks the copy encodes to the same bytes with nothing left over. */
    private static Object overTheWire(Object msg) throws Exception {
        Class<?> type = msg.getClass();
        byte[] bytes = encode(msg);
        // The bytes are copied into a new buffer, so decode reads only what encode wrote.
        FriendlyByteBuf buf = new FriendlyByteBuf().writeBytes(bytes);
        Object copy = type.getMethod("decode", FriendlyByteBuf.class).invoke(null, buf);
        // Zero readable bytes means decode consumed exactly what encode wrote, and the re-encoded
        // copy must match the original byte for byte.
        assertEquals(0, buf.readableBytes(), type.getSimpleName());
        assertArrayEquals(bytes, encode(copy), type.getSimpleName());
        return copy;
    }

    private static byte[] encode(Object msg) throws Exception {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        msg.getClass().getMethod("encode", msg.getClass(), FriendlyByteBuf.class).invoke(null, msg, buf);
        return buf.readBytes(buf.readableBytes());
    }

    private boolean printed(String text) {
        return out.toString().contains(text);
    }

    /**
     * Returns true so it can sit inside a BooleanSupplier's && chain, as in the delayed sound
     * case.
     */
    private static boolean tick(int n) {
        Launcher.tick(n);
        return true;
    }
}
