// Stand-in: the host's launcher (Forge's loader and a Minecraft server), reduced to what the mod needs to run.
package net.minecraftforge.launch;

public class Launcher {
    public static void main(String[] args) {
        System.out.println("MiniChad host stand-in");
    }
}
