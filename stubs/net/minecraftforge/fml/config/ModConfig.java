// Stand-in: Forge's ModConfig: a registered spec and the file it is read from.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() {
            return name().toLowerCase();
        }
    }

    /** Every config registered, in order. */
    public static final List<ModConfig> CONFIGS = new ArrayList<>();

    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() { return spec; }

    /** Launcher plumbing: reads the config file from the folder (or the given file itself) into the spec. */
    public void load(Path folder) {
        spec.load(Files.isRegularFile(folder) ? folder : folder.resolve(fileName));
    }
}
