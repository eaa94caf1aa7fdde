package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.event.EntityTagHandler;
import com.zalretix.minichad.message.MessageSyncClientTag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Tags an entity. The tag goes into the entity's own tags (m_19880_); a timed tag also keeps its
 * elapsed ticks, duration, interval and optional position in the persistent data under TIMED, so
 * it survives saving. A timed tag fires at t = i, 2i, ... while t < d and is removed once t = d.
 */
public class EntityTag {
    public static final String TIMED = "minichad.timed_tags";

    public static void setTag(Entity entity, String tag) {
        add(entity, tag, null);
    }

    public static void setTag(Entity entity, String tag, long duration) {
        setTag(entity, tag, duration, 0L);
    }

    public static void setTag(Entity entity, String tag, long duration, long interval) {
        CompoundTag timing = new CompoundTag();
        timing.m_128356_("t", 0L);
        timing.m_128356_("d", duration);
        timing.m_128356_("i", interval);
        add(entity, tag, timing);
    }

    public static void setTag(Entity entity, String tag, long duration, long interval, BlockPos pos) {
        setTag(entity, tag, duration, interval);
        CompoundTag timing = timed(entity).m_128469_(tag);
        timing.m_128405_("x", pos.m_123341_());
        timing.m_128405_("y", pos.m_123342_());
        timing.m_128405_("z", pos.m_123343_());
    }

    public static void setTag(List<? extends Entity> entities, String tag) {
        entities.forEach(entity -> setTag(entity, tag));
    }

    public static void setTags(Entity entity, String... tags) {
        for (String tag : tags) setTag(entity, tag);
    }

    public static void removeTag(Entity entity, String tag) {
        entity.m_20137_(tag);
        if (entity.getPersistentData().m_128441_(TIMED)) timed(entity).m_128473_(tag);
        sync(entity, tag, false);
    }

    public static boolean hasTag(Entity entity, String tag) {
        return entity.m_19880_().contains(tag);
    }

    /**
     * Advances every timed tag of the entity by one tick, fires the due ones and removes the
     * expired ones. A timed tag whose vanilla tag was removed elsewhere is dropped.
     */
    public static void tick(Entity entity) {
        if (!entity.getPersistentData().m_128441_(TIMED)) return;
        CompoundTag all = timed(entity);
        for (String tag : new ArrayList<>(all.m_128431_())) {
            if (!all.m_128441_(tag)) continue;
            if (!hasTag(entity, tag)) {
                all.m_128473_(tag);
                continue;
            }
            CompoundTag timing = all.m_128469_(tag);
            long t = timing.m_128454_("t") + 1;
            long d = timing.m_128454_("d");
            long i = Math.max(1L, timing.m_128454_("i"));
            timing.m_128356_("t", t);
            if (t >= d) {
                removeTag(entity, tag);
            } else if (t % i == 0) {
                BlockPos pos = timing.m_128441_("x") ? new BlockPos(timing.m_128451_("x"), timing.m_128451_("y"), timing.m_128451_("z")) : null;
                EntityTagHandler.fire(entity, tag, t, pos);
            }
        }
        if (all.m_128456_()) entity.getPersistentData().m_128473_(TIMED);
    }

    private static void add(Entity entity, String tag, CompoundTag timing) {
        entity.m_20049_(tag);
        if (timing != null) timed(entity).m_128365_(tag, timing);
        else if (entity.getPersistentData().m_128441_(TIMED)) timed(entity).m_128473_(tag);
        sync(entity, tag, true);
    }

    private static CompoundTag timed(Entity entity) {
        CompoundTag data = entity.getPersistentData();
        if (!data.m_128441_(TIMED)) data.m_128365_(TIMED, new CompoundTag());
        return data.m_128469_(TIMED);
    }

    private static void sync(Entity entity, String tag, boolean add) {
        if (entity instanceof ServerPlayer player && player.f_8906_ != null) {
            MiniChad.sendMSGToClient(new MessageSyncClientTag(tag, add), player);
        }
    }
}
