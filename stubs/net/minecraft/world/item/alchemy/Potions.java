// Stand-in: Minecraft's Potions (the plain ones), registered into Forge's POTIONS.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion f_43598_ = reg("empty");
    public static final Potion f_43599_ = reg("water");

    private static Potion reg(String id) {
        Potion p = new Potion();
        ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", id), p);
        return p;
    }
}
