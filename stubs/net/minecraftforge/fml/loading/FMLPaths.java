// Stand-in: Forge's FMLPaths (only the folders used; the launcher sets them).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private Path path;

    FMLPaths(String path) {
        this.path = Path.of(path);
    }

    public Path get() {
        return path;
    }

    /** Launcher plumbing. */
    public void set(Path path) {
        this.path = path;
    }
}
