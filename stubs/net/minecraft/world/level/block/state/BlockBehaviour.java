// Stand-in: net.minecraft.world.level.block.state.BlockBehaviour (block behaviour hooks and Properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds a block's Properties and its default hooks; unlike Minecraft, whose default rotate and
 * mirror return the state unchanged, this stub turns or reflects every direction property and any
 * 0-to-15 integer property named "rotation".
 */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public Material material() { return f_60439_.material; }
    public float destroyTime() { return f_60439_.destroyTime; }
    public float m_155943_() { return f_60439_.destroyTime; }
    public float explosionResistance() { return f_60439_.explosionResistance; }
    public boolean isAirBlock() { return f_60439_.isAir; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}

    public void m_6861_(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.Block from, BlockPos fromPos, boolean moving) {}

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** Turns every direction property, and a 16-step "rotation" property, as vanilla blocks do. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        for (Property<?> p : state.m_61147_()) {
            if (p instanceof DirectionProperty dp) state = state.m_61124_(dp, rotation.m_55954_(state.m_61143_(dp)));
            else if (p instanceof IntegerProperty ip && ip.max == 15 && p.m_61708_().equals("rotation"))
                state = state.m_61124_(ip, rotation.m_55949_(state.m_61143_(ip), 16));
        }
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        for (Property<?> p : state.m_61147_()) {
            if (p instanceof DirectionProperty dp) state = state.m_61124_(dp, mirror.m_54848_(state.m_61143_(dp)));
            else if (p instanceof IntegerProperty ip && ip.max == 15 && p.m_61708_().equals("rotation"))
                state = state.m_61124_(ip, mirror.m_54843_(state.m_61143_(ip), 16));
        }
        return state;
    }

    public static class Properties {
        Material material;
        float destroyTime, explosionResistance;
        boolean hasCollision = true, canOcclude = true, isAir;

        private Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; }
        public Properties m_60978_(float f) { return m_60913_(f, f); }
        public Properties m_60996_() { isAir = true; return this; }
    }
}
