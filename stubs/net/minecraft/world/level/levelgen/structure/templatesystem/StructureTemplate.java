// Stand-in: Minecraft's structure template; the stand-in reads it from a plain JSON layout (StructureTemplateManager).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.Vec3;

/**
 * Holds the blocks and entities read by the JSON loader and places them with mirror then rotation
 * about the origin, running processors on each block; unlike Minecraft, placement ignores the
 * settings' pivot and random.
 */
public class StructureTemplate {
    final List<StructureBlockInfo> blocks = new ArrayList<>();
    final List<EntityInfo> entities = new ArrayList<>();
    Vec3i size = Vec3i.f_123288_;

    public static class StructureBlockInfo {
        public final BlockPos f_74675_;
        public final BlockState f_74676_;
        public final CompoundTag f_74677_;

        public StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
            this.f_74675_ = pos;
            this.f_74676_ = state;
            this.f_74677_ = nbt;
        }
    }

    record EntityInfo(Vec3 pos, EntityType<?> type) {
    }

    public Vec3i m_163801_() {
        return size;
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = transform(settings, BlockPos.f_121853_).m_121955_(pos);
        BlockPos b = transform(settings, new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1)).m_121955_(pos);
        return new BoundingBox(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
    }

    /** Mirror first, then rotation about the origin, as Minecraft does with a zero pivot. */
    public static BlockPos transform(StructurePlaceSettings settings, BlockPos pos) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (settings.m_74401_() == Mirror.LEFT_RIGHT) z = -z;
        if (settings.m_74401_() == Mirror.FRONT_BACK) x = -x;
        return switch (settings.m_74404_()) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            default -> new BlockPos(x, y, z);
        };
    }

    /**
     * The pivot argument reaches only the processors; positions here turn about the origin, where
     * Minecraft uses the settings' rotation pivot.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo info : blocks) {
            BlockPos worldPos = transform(settings, info.f_74675_).m_121955_(pos);
            StructureBlockInfo current = new StructureBlockInfo(worldPos, info.f_74676_.m_60715_(settings.m_74401_()).m_60717_(settings.m_74404_()), info.f_74677_);
            for (StructureProcessor processor : settings.getProcessors()) {
                if (current == null) break;
                current = processor.m_7382_(level, pos, pivot, info, current, settings);
            }
            if (current == null) continue;
            level.m_7731_(current.f_74675_, current.f_74676_, flags);
            BlockEntity blockEntity = level.m_7702_(current.f_74675_);
            if (blockEntity != null && current.f_74677_ != null) blockEntity.m_142466_(current.f_74677_);
        }
        if (!settings.isIgnoreEntities()) {
            for (EntityInfo info : entities) {
                Entity entity = info.type().m_20615_(level.m_6018_());
                BlockPos block = transform(settings, new BlockPos(info.pos()));
                // x and z snap to the centre of the transformed block while y keeps its fraction;
                // Minecraft transforms the exact position.
                entity.m_6034_(pos.m_123341_() + block.m_123341_() + 0.5, pos.m_123342_() + info.pos().f_82480_, pos.m_123343_() + block.m_123343_() + 0.5);
                level.m_7967_(entity);
            }
        }
        return true;
    }
}
