// Stand-in: Forge's ForgeConfigSpec: values with defaults, read from a plain "key = value" file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = values;
    }

    /** Launcher plumbing: "a.b = v" lines, or "[a]" then "b = v"; unknown keys are ignored. */
    public void load(Path file) {
        if (!Files.isRegularFile(file)) return;
        try {
            String section = "";
            for (String line : Files.readAllLines(file)) {
                line = line.strip();
                if (line.startsWith("[") && line.endsWith("]")) section = line.substring(1, line.length() - 1).strip() + ".";
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) continue;
                String key = line.substring(0, eq).strip();
                ConfigValue<?> v = values.getOrDefault(section + key, values.get(key));
                if (v != null) v.parse(line.substring(eq + 1).strip().replaceAll("^\"(.*)\"$", "$1"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /**
         * The comment text is dropped here; Forge keeps it for the written config file.
         */
        public Builder comment(String... comment) { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.put(value.key, value);
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(name, defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String key;
        final T defaultValue;
        T value;

        ConfigValue(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        void parse(String text) {
            Object d = defaultValue;
            value = (T) (d instanceof Boolean ? Boolean.valueOf(text) : d instanceof Integer ? Integer.valueOf(text)
                    : d instanceof Double ? Double.valueOf(text) : d instanceof Long ? Long.valueOf(text) : text);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue) { super(key, defaultValue); }
    }
}
