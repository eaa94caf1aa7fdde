/*
 * Builds the nested NBT of a firework rocket entity. One explosion compound goes into an
 * Explosions list, under Fireworks, inside the item's tag. That item sits under FireworksItem,
 * next to the entity's Life and LifeTime values.
 */
package com.zalretix.minichad.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class NBTHelper
{
    /** The saved data of a firework rocket entity: one explosion, its flight, count and lifetime. */
    public static CompoundTag makeFireworksTag(int type, int flicker, int trail, int[] colors, int[] fadeColors, int flight, int count, int lifeTime)
    {
        CompoundTag explosion = new CompoundTag();
        // Type, Flicker, Trail, Flight and Count are cast to byte, so values above 127 wrap; for
        // example, 200 becomes -56.
        explosion.m_128344_("Type", (byte) type);
        explosion.m_128344_("Flicker", (byte) flicker);
        explosion.m_128344_("Trail", (byte) trail);
        // The colour arrays are cloned, so later changes to the caller's arrays do not reach the
        // tag.
        explosion.m_128385_("Colors", colors.clone());
        explosion.m_128385_("FadeColors", fadeColors.clone());
        ListTag explosions = new ListTag();
        explosions.add(explosion);
        CompoundTag fireworks = new CompoundTag();
        fireworks.m_128344_("Flight", (byte) flight);
        fireworks.m_128365_("Explosions", explosions);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Fireworks", fireworks);
        CompoundTag item = new CompoundTag();
        // The firework data sits under the item's "tag" key, beside its id and Count.
        item.m_128359_("id", "minecraft:firework_rocket");
        item.m_128344_("Count", (byte) count);
        item.m_128365_("tag", tag);
        CompoundTag rocket = new CompoundTag();
        rocket.m_128365_("FireworksItem", item);
        rocket.m_128405_("Life", 0);
        rocket.m_128405_("LifeTime", lifeTime);
        return rocket;
    }
}
