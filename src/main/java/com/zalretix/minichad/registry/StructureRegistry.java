/*
 * Looks up a named structure template on the current server the first time it is requested and
 * caches it with a placement offset. Later requests for the same name reuse the cached object. A
 * name outside the fixed set, or a call made while no server is running, returns null without
 * touching the cache.
 */
package com.zalretix.minichad.registry;

import com.zalretix.minichad.world.level.levelgen.structure.CustomStructure;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The mod's structures by name, loaded once from data/minichad/structures through the server's
 * template manager. Each is centred on the requested position, except the roller coaster, whose
 * track starts there.
 */
public class StructureRegistry {
    /**
     * A name must appear in this set to be loaded, so a new template file also needs its name
     * added here.
     */
    private static final Set<String> NAMES = Set.of("wishing_well", "obsidian_trap", "sky_house", "diamond_beacon", "fake_beacon",
            "fountain", "roller_coaster", "8x8_tank", "squid_tank", "cobweb_trap", "bedrock_trap", "bedrock_maze", "bedrock_maze2", "btc");
    /**
     * HashMap.computeIfAbsent records nothing when the function returns null, so a template that
     * failed to load is looked up again on the next request.
     */
    private static final Map<String, CustomStructure> STRUCTURES = new HashMap<>();

    public static CustomStructure getStructureByName(String name) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (!NAMES.contains(name) || server == null) return null;
        return STRUCTURES.computeIfAbsent(name, key -> server.m_236738_().m_230407_(new ResourceLocation("minichad", key)).map(template -> {
            Vec3i size = template.m_163801_();
            // Integer division truncates, so a template 9 wide and 7 deep gets offset (-4, 0, -3).
            // The roller coaster uses the fixed Vec3i constant instead of centring.
            Vec3i offset = key.equals("roller_coaster") ? Vec3i.f_123288_ : new Vec3i(-size.m_123341_() / 2, 0, -size.m_123343_() / 2);
            return new CustomStructure(template, offset);
        }).orElse(null));
    }
}
