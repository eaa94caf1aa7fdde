// Stand-in: Forge's FMLEnvironment (the launcher is a development client).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static boolean production = false;
    public static Dist dist = Dist.CLIENT;
}
