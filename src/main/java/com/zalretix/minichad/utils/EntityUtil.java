package com.zalretix.minichad.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityUtil
{
    private static final double STEP = 0.1D;

    public static Entity spawnEntity(ServerLevelAccessor accessor, String id, String name, Vec3 pos)
    {
        return spawnEntity(accessor, id, name, pos, null);
    }

    /** Creates the entity of that registry id, applies the NBT, names and places it, then adds it; null when that fails. */
    public static Entity spawnEntity(ServerLevelAccessor accessor, String id, String name, Vec3 pos, CompoundTag nbt)
    {
        Entity entity = getEntity(accessor, id);
        if (entity == null) return null;
        if (nbt != null)
        {
            CompoundTag data = entity.m_20240_(new CompoundTag());
            data.m_128391_(nbt.m_6426_());
            entity.m_20258_(data);
        }
        entity.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        entity.m_6593_(Component.m_237113_(name));
        entity.m_20340_(true);
        if (entity instanceof Mob mob)
            mob.m_6518_(accessor, accessor.m_6436_(new BlockPos(pos)), MobSpawnType.MOB_SUMMONED, null, null);
        return accessor.m_7967_(entity) ? entity : null;
    }

    /** A new entity of that registry id, not added to the level; null when the id is unknown. */
    public static Entity getEntity(ServerLevelAccessor accessor, String id)
    {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key == null || !ForgeRegistries.ENTITY_TYPES.containsKey(key)) return null;
        return ForgeRegistries.ENTITY_TYPES.getValue(key).m_20615_(accessor.m_6018_());
    }

    /** Turns the entity's body, head and view towards the player's eyes. */
    public static void setEntityRotationTowards(LivingEntity entity, Player player)
    {
        double dx = player.m_20185_() - entity.m_20185_();
        double dy = player.m_20188_() - entity.m_20188_();
        double dz = player.m_20189_() - entity.m_20189_();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.m_146922_(yaw);
        entity.m_146926_(pitch);
        entity.m_5616_(yaw);
        entity.m_5618_(yaw);
    }

    /** True when no solid block lies on the line between the two entities' eyes. */
    public static boolean entity1CanSeeEntity2(Entity entity1, Entity entity2)
    {
        return firstSolidBetween(entity1, entity2) == null;
    }

    /** The first solid block on the line between the eyes; the block at the midpoint when there is none. */
    public static BlockPos getBlockInBetween(Entity entity1, Entity entity2)
    {
        BlockPos pos = firstSolidBetween(entity1, entity2);
        return pos != null ? pos : new BlockPos(eyes(entity1).m_82549_(eyes(entity2)).m_82490_(0.5D));
    }

    private static Vec3 eyes(Entity entity)
    {
        return new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    private static BlockPos firstSolidBetween(Entity entity1, Entity entity2)
    {
        Level level = entity1.f_19853_;
        Vec3 from = eyes(entity1), to = eyes(entity2);
        double length = from.m_82554_(to);
        for (double d = 0.0D; d <= length; d += STEP)
        {
            BlockPos pos = new BlockPos(from.m_82549_(to.m_82546_(from).m_82490_(d / Math.max(length, 1.0E-6D))));
            if (PositionUtil.isSolid(level.m_8055_(pos))) return pos;
        }
        return null;
    }
}
