// Stand-in: Minecraft's SoundEvents, with the sounds in use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11671_ = register("block.anvil.land");
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11932_ = register("entity.firework_rocket.launch");
    public static final SoundEvent f_11986_ = register("entity.elder_guardian.curse");
    public static final SoundEvent f_12287_ = register("block.portal.travel");
    public static final SoundEvent f_12392_ = register("entity.shulker.teleport");
    public static final SoundEvent f_12447_ = register("block.stone.place");
    public static final SoundEvent f_12512_ = register("entity.tnt.primed");
    public static final SoundEvent f_12521_ = register("item.trident.thunder");
    public static final SoundEvent f_12642_ = register("entity.witch.celebrate");

    static { // looked up by id (ForgeRegistries.SOUND_EVENTS) by the mod's EntityTagHandler
        register("item.goat_horn.sound.0");
        register("block.bubble_column.bubble_pop");
        register("entity.cow.ambient");
    }

    /**
     * Only these sound ids get registered here, whereas Minecraft registers every vanilla sound.
     */
    private static SoundEvent register(String id) {
        SoundEvent e = new SoundEvent(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e);
        return e;
    }
}
