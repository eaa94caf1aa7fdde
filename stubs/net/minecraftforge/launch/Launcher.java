// Stand-in: the host's launcher (Forge's loader and a Minecraft server), reduced to what the mod needs to run.
package net.minecraftforge.launch;

import com.mojang.authlib.GameProfile;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.registry.MiniChadRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Launcher {
    private static final String MOD_PACKAGE = "com/zalretix/minichad";
    private static MinecraftServer server;
    private static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (Exception | LinkageError e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            print();
        }
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(Minecraft.getInstance().f_91074_));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        System.exit(0);
    }

    /** Everything before the commands (also for tests); later calls return the same player. */
    public static synchronized ServerPlayer start(String... args) throws Exception {
        if (player != null) return player;
        List<String> mods = new ArrayList<>();
        Path config = Path.of("config");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--mods")) {
                for (String id : args[i + 1].split(",")) if (!id.isBlank()) mods.add(id.strip());
            } else if (args[i].equals("--config")) config = Path.of(args[i + 1]);
        }
        FMLEnvironment.production = false;
        FMLEnvironment.dist = Dist.CLIENT;
        FMLPaths.CONFIGDIR.set(config);
        mods.forEach(ModList.get()::markLoaded);
        loadMod(config);
        System.out.println("mods loaded: " + String.join(", ", mods) + "; outcomes: " + MiniChadBlockManager.getOutcomes().size());
        startServer();
        print();
        return player;
    }

    /** n ticks of the server, then the client. */
    public static void tick(int n) {
        // Server and client tick in lockstep on the caller's thread, one server tick then one
        // client tick, whereas in Minecraft the integrated server runs on its own thread at its
        // own pace.
        for (int i = 0; i < n; i++) {
            server.tickServer();
            Minecraft.getInstance().tick();
        }
    }

    /** The loader's part: finds and constructs the @Mod class, then fires registry, setup and config events. */
    private static void loadMod(Path config) throws Exception {
        List<Class<?>> classes = scan();
        // Only the first @Mod class in class-name order is found and constructed, whereas Forge's
        // loader constructs the @Mod class of each mod listed in the mods.toml files.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class under " + MOD_PACKAGE));
        String modId = modClass.getAnnotation(Mod.class).value();
        ModList.get().markLoaded(modId);
        ModLoadingContext.get().setActiveNamespace(modId);
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(FMLEnvironment.dist) && (s.modid().isEmpty() || s.modid().equals(modId)))
                s.bus().bus().get().register(c);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        OtherMods.register();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        // Every registered config, SERVER ones included, is read here from the config folder
        // before any server exists, whereas Forge reads SERVER configs from the world's
        // serverconfig folder when a server starts.
        for (ModConfig c : ModConfig.CONFIGS) {
            c.load(config);
            modBus.post(new ModConfigEvent.Loading(c));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        ModLoadingContext.get().setActiveNamespace("minecraft");
    }

    /** Every class of the mod on the classpath (directories and jars), loaded without initialising. */
    private static List<Class<?>> scan() throws IOException {
        ClassLoader loader = Launcher.class.getClassLoader();
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(loader.getResources(MOD_PACKAGE))) {
            if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(MOD_PACKAGE) && n.endsWith(".class")).forEach(names::add);
            } else {
                Path root;
                try {
                    root = Paths.get(url.toURI());
                } catch (Exception e) {
                    continue;
                }
                Path base = root.getParent().getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(base.relativize(p).toString().replace('\\', '/')));
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return classes;
    }

    /** A server with a flat overworld, one player "Player" on it, and the in-process client playing as them. */
    private static void startServer() {
        server = new MinecraftServer("world");
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        ServerLevel level = server.m_129783_();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player");
        player = new ServerPlayer(server, level, profile);
        double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0);
        player.m_6034_(0.5, y, 0.5);
        player.f_19861_ = true;
        PacketDistributor.clientPlayer = player;
        server.m_6846_().add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Minecraft.getInstance().join(level, profile, 0.5, y, 0.5);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(Minecraft.getInstance().f_91074_));
        System.out.println("Player at 0.5 " + y + " 0.5 in " + level.m_46472_().m_135782_());
    }

    /** One command line, as read from standard input. */
    public static void command(String line) {
        String[] a = (line = line.strip()).split("\\s+");
        ServerLevel level = player.m_9236_();
        switch (a[0]) {
            case "spawn" -> {
                int tier = Integer.parseInt(a[2]);
                int count = a.length > 3 ? Integer.parseInt(a[3]) : 1;
                int gifts = a.length > 4 ? Integer.parseInt(a[4]) : 1;
                boolean fireworks = MiniChadClientConfig.enableFireworks;
                if (a[1].contains(",")) MiniChadBlockManager.spawnMiniChadBlocks(player, List.of(a[1].split(",")), tier, gifts, fireworks);
                else if (count > 1) MiniChadBlockManager.spawnMiniChadBlocks(player, a[1], tier, count, gifts, fireworks);
                else MiniChadBlockManager.spawnMiniChadBlock(player, a[1], tier, gifts, fireworks);
            }
            case "big" -> MiniChadBlockManager.spawnBigMiniChadBlock(player, a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), MiniChadClientConfig.enableFireworks);
            case "break" -> {
                BlockPos pos = a.length >= 4 ? pos(a, 1) : nearestMiniChadBlock(level);
                if (pos == null) System.out.println("no MiniChad block near the player");
                else System.out.println("break " + id(level.m_8055_(pos)) + " at " + str(pos) + ": " + player.f_8941_.destroyBlock(pos));
            }
            case "outcome" -> MiniChadBlockManager.setForcedOutcome(a.length > 1 ? line.substring(line.indexOf(' ') + 1).strip() : "");
            case "whitelist" -> MiniChadBlockManager.addToWhitelist(a[1]);
            case "click" -> System.out.println("click " + str(pos(a, 1)) + ": " + player.f_8941_.useItemOn(pos(a, 1)));
            case "chat" -> {
                String text = line.substring(line.indexOf(' ') + 1).strip();
                ServerChatEvent event = new ServerChatEvent(player, text, Component.m_237113_("<Player> " + text));
                if (!MinecraftForge.EVENT_BUS.post(event)) server.m_6846_().m_240416_(event.getComponent(), false);
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "tp" -> player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "fill" -> {
                BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[7])).m_49966_();
                for (BlockPos p : BlockPos.m_121940_(pos(a, 1), pos(a, 4))) level.m_46597_(p, state);
            }
            case "look" -> look(level);
            default -> System.out.println("unknown command; use spawn, big, break, outcome, whitelist, click, chat, tick, tp, fill, look, quit");
        }
    }

    private static void look(ServerLevel level) {
        System.out.printf("Player at %.2f %.2f %.2f in %s, facing %s, health %.1f%n", player.m_20185_(), player.m_20186_(), player.m_20189_(),
                player.f_19853_.m_46472_().m_135782_(), player.m_6350_(), player.m_21223_());
        BlockPos feet = player.m_20183_();
        System.out.println("standing on " + id(level.m_8055_(feet.m_7495_())));
        for (BlockPos p : BlockPos.m_121940_(feet.m_7918_(-3, -1, -3), feet.m_7918_(3, 2, 3)))
            if (!level.m_8055_(p).equals(level.generated(p))) System.out.println("  block " + str(p) + " " + id(level.m_8055_(p)));
        for (Entity e : level.m_6249_(player, new AABB(feet).m_82400_(16), e -> true))
            System.out.printf("  entity %s%s at %.1f %.1f %.1f%n", EntityType.m_20613_(e.m_6095_()),
                    e.m_8077_() ? " \"" + e.m_7770_().getString() + "\"" : "", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    private static BlockPos nearestMiniChadBlock(ServerLevel level) {
        Block block = MiniChadRegistry.MINI_CHAD_BLOCK.get();
        BlockPos feet = player.m_20183_(), best = null;
        for (BlockPos p : BlockPos.m_121940_(feet.m_7918_(-16, -16, -16), feet.m_7918_(16, 16, 16)))
            if (level.m_8055_(p).m_60734_() == block && (best == null || p.m_123331_(feet) < best.m_123331_(feet))) best = p;
        return best;
    }

    /** Prints what the last command changed: blocks set by type, entities added, items given, effects. */
    private static void print() {
        HostOutput.drain().forEach((what, n) -> System.out.println("  " + what + " x" + n));
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static String str(BlockPos p) {
        return p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_();
    }

    private static ResourceLocation id(BlockState s) {
        return ForgeRegistries.BLOCKS.getKey(s.m_60734_());
    }
}
