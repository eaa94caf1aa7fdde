// Stand-in: net.minecraft.world.level.storage.loot.LootContext (level, random and parameters of a loot roll).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    /**
     * Kept with no getter here, unlike Minecraft's LootContext, which lets loot functions and
     * conditions read its parameters.
     */
    private final Map<LootContextParam<?>, Object> params;

    LootContext(ServerLevel level, RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.params = params;
    }

    public RandomSource m_230907_() { return random; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private RandomSource random;

        public Builder(ServerLevel level) { this.level = level; }

        public Builder m_78965_(long seed) {
            if (seed != 0L) random = RandomSource.m_216335_(seed);
            return this;
        }

        public <T> Builder m_78972_(LootContextParam<T> p, T value) { params.put(p, value); return this; }

        public <T> Builder m_78984_(LootContextParam<T> p, @Nullable T value) {
            if (value == null) params.remove(p);
            else params.put(p, value);
            return this;
        }

        public LootContext m_78975_(LootContextParamSet set) {
            for (LootContextParam<?> p : set.m_81394_())
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter " + p);
            for (LootContextParam<?> p : params.keySet())
                if (!set.m_81395_().contains(p)) throw new IllegalArgumentException("Parameter not allowed in this set: " + p);
            return new LootContext(level, random != null ? random : level.m_213780_(), new HashMap<>(params));
        }
    }
}
