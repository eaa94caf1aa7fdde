// Stand-in: net.minecraft.world.level.Explosion: a plain sphere explosion (breaks what its strength beats, hurts and pushes entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.HostOutput;

public class Explosion {
    public enum BlockInteraction { NONE, BREAK, DESTROY }

    private final Level level;
    @Nullable private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction interaction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
        this(level, source, x, y, z, radius, false, BlockInteraction.DESTROY);
    }

    /** Picks the blocks to break and hurts and pushes the entities in reach. */
    public void m_46061_() {
        // Blocks are picked by distance and resistance alone, with no rays or randomness, unlike
        // vanilla, which casts rays whose strength falls off through each block.
        if (interaction != BlockInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos c = new BlockPos(x, y, z);
            for (int dx = -r; dx <= r; dx++)
                for (int dy = -r; dy <= r; dy++)
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos p = c.m_7918_(dx, dy, dz);
                        double d = Math.sqrt(p.m_203198_(x - 0.5, y - 0.5, z - 0.5));
                        BlockState s = level.m_8055_(p);
                        if (d > radius || s.m_60795_() || s.m_60800_(level, p) < 0) continue;
                        float resistance = s.m_60734_().explosionResistance();
                        if (!s.m_60819_().m_76178_()) resistance = Math.max(resistance, 100);
                        if (radius - d * 0.75 - (resistance + 0.3) * 0.3 > 0) toBlow.add(p);
                    }
        }
        double reach = radius * 2;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity e : level.m_45933_(source, box)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1) continue;
            Vec3 dir = new Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z);
            double len = dir.m_82553_();
            if (len == 0) continue;
            double impact = 1 - dist;
            // Damage here lacks vanilla's line-of-sight factor, and the push lacks its Blast
            // Protection reduction.
            e.m_6469_(new DamageSource("explosion", source), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
            Vec3 push = dir.m_82490_(impact / len);
            e.m_20256_(e.m_20184_().m_82549_(push));
        }
    }

    /** Breaks the chosen blocks (and lights fires if asked). */
    public void m_46075_(boolean particles) {
        // The particles flag is ignored and broken blocks drop nothing here, unlike vanilla.
        HostOutput.line("sound minecraft:entity.generic.explode at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
        HostOutput.count("explosion");
        for (BlockPos p : toBlow) {
            boolean tnt = level.m_8055_(p).m_60734_() == Blocks.f_50077_;
            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
            if (tnt) { PrimedTnt t = new PrimedTnt(level, p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, null); t.m_32085_(10 + level.f_46441_.m_188503_(20)); level.m_7967_(t); }
        }
        if (fire) {
            for (BlockPos p : toBlow)
                if (level.f_46441_.m_188503_(3) == 0 && level.m_8055_(p).m_60795_() && !level.m_8055_(p.m_7495_()).m_60795_())
                    level.m_7731_(p, Blocks.f_50083_.m_49966_(), 3);
        }
    }
}
