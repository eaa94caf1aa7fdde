// Stand-in: the other mods the mod checks for: their entity types, item and block as plain vanilla-like types.
package net.minecraftforge.launch;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers each mod's ids using vanilla classes (Monster, Cow, Dolphin, Parrot, Creeper,
 * PrimedTnt, SwordItem, a plain Block), whereas the real mods register their own entity, item and
 * block classes with their own behaviour.
 */
final class OtherMods {
    /** Registers the stand-ins of each loaded mod (alexsmobs, projecte, mobz, forcecraft, creeperoverhaul, alexs_armoury, yaum). */
    static void register() {
        if (loaded("alexsmobs")) {
            entity("alexsmobs:grizzly_bear", Monster::new, MobCategory.CREATURE, 1.6F, 1.8F, EntityType.f_20501_);
            entity("alexsmobs:centipede_head", Monster::new, MobCategory.MONSTER, 0.9F, 0.9F, EntityType.f_20501_);
            entity("alexsmobs:hammerhead_shark", Dolphin::new, MobCategory.WATER_CREATURE, 2.4F, 1.2F, EntityType.f_20559_);
            entity("alexsmobs:skelewag", Monster::new, MobCategory.MONSTER, 2.0F, 1.2F, EntityType.f_20501_);
            entity("alexsmobs:bison", Cow::new, MobCategory.CREATURE, 1.4F, 1.8F, EntityType.f_20557_);
            entity("alexsmobs:seagull", Parrot::new, MobCategory.CREATURE, 0.45F, 0.6F, null);
            entity("alexsmobs:elephant", Cow::new, MobCategory.CREATURE, 3.1F, 3.5F, EntityType.f_20557_);
        }
        if (loaded("projecte")) OtherMods.<PrimedTnt>entity("projecte:nova_cataclysm_primed", PrimedTnt::new, MobCategory.MISC, 0.98F, 0.98F, null);
        if (loaded("mobz")) entity("mobz:dwarf", Monster::new, MobCategory.MONSTER, 0.6F, 1.4F, EntityType.f_20501_);
        if (loaded("forcecraft")) entity("forcecraft:creeper_tot", Creeper::new, MobCategory.MONSTER, 0.45F, 0.85F, EntityType.f_20558_);
        if (loaded("creeperoverhaul")) entity("creeperoverhaul:snowy_creeper", Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F, EntityType.f_20558_);
        if (loaded("alexs_armoury"))
            ForgeRegistries.ITEMS.register("alexs_armoury:diamond_dagger", new SwordItem(Tiers.DIAMOND, 1, -1.6F, new Item.Properties()));
        if (loaded("yaum"))
            ForgeRegistries.BLOCKS.register("yaum:sound_muffler", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    }

    private static boolean loaded(String id) {
        return ModList.get().isLoaded(id);
    }

    /**
     * Width and height set the hitbox; attributesOf names a vanilla type whose default attributes
     * are copied, or null for none, so stats come from that vanilla type rather than from the mod.
     */
    private static <T extends Entity> void entity(String id, EntityType.EntityFactory<T> factory, MobCategory category, float w, float h, EntityType<?> attributesOf) {
        EntityType<T> type = EntityType.Builder.m_20704_(factory, category).m_20699_(w, h).m_20712_(new ResourceLocation(id).m_135815_());
        ForgeRegistries.ENTITY_TYPES.register(id, type);
        if (attributesOf != null) DefaultAttributes.put(type, DefaultAttributes.m_22297_(attributesOf));
    }
}
