// Stand-in: Minecraft's structure template manager; reads data/<namespace>/structures/<path>.json from the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Template layout: {"palette": {"#": "minecraft:bedrock", ...}, "layers": [[row, ...], ...],
 * "entities": [{"id": "minecraft:minecart", "pos": [x, y, z]}]}. Layers go up in y, rows go along
 * z and characters along x; a space leaves the world's block as it is.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        InputStream in = StructureTemplateManager.class.getResourceAsStream("/data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".json");
        if (in == null) return Optional.empty();
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject palette = json.getAsJsonObject("palette");
        JsonArray layers = json.getAsJsonArray("layers");
        StructureTemplate template = new StructureTemplate();
        int sizeX = 0, sizeZ = 0;
        for (int y = 0; y < layers.size(); y++) {
            JsonArray rows = layers.get(y).getAsJsonArray();
            sizeZ = Math.max(sizeZ, rows.size());
            for (int z = 0; z < rows.size(); z++) {
                String row = rows.get(z).getAsString();
                sizeX = Math.max(sizeX, row.length());
                for (int x = 0; x < row.length(); x++) {
                    String key = String.valueOf(row.charAt(x));
                    if (key.equals(" ")) continue;
                    var block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(palette.get(key).getAsString()));
                    // Each block gets its default state and no block-entity data, where Minecraft
                    // templates store full states and NBT.
                    template.blocks.add(new StructureTemplate.StructureBlockInfo(new BlockPos(x, y, z), block.m_49966_(), null));
                }
            }
        }
        // Size is the longest row by the layer count by the most rows in any layer; layers
        // ["##","#"] and ["###"] give 3, 2, 2.
        template.size = new Vec3i(sizeX, layers.size(), sizeZ);
        if (json.has("entities")) {
            for (JsonElement element : json.getAsJsonArray("entities")) {
                JsonArray pos = element.getAsJsonObject().getAsJsonArray("pos");
                template.entities.add(new StructureTemplate.EntityInfo(new Vec3(pos.get(0).getAsDouble(), pos.get(1).getAsDouble(), pos.get(2).getAsDouble()),
                        ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(element.getAsJsonObject().get("id").getAsString()))));
            }
        }
        return Optional.of(template);
    }
}
