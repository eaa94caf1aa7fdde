/*
 * An immutable record of one block's name, tier, count and big-block flag. Its package-private
 * save and load turn it into and out of a compound tag using the same four keys.
 */
package com.zalretix.minichad.block.manager;

import net.minecraft.nbt.CompoundTag;

/** One placed MiniChad block that has not been broken yet. */
public class MiniChadBlockInfo {
    private final String name;
    private final int tier;
    private final int count;
    private final boolean bigBlock;

    public MiniChadBlockInfo(String name, int tier, int count, boolean bigBlock) {
        this.name = name;
        this.tier = tier;
        this.count = count;
        this.bigBlock = bigBlock;
    }

    public String getName() {
        return name;
    }

    public int getTier() {
        return tier;
    }

    public int getCount() {
        return count;
    }

    public boolean isBigBlock() {
        return bigBlock;
    }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("name", name);
        tag.m_128405_("tier", tier);
        tag.m_128405_("count", count);
        tag.m_128379_("bigBlock", bigBlock);
        return tag;
    }

    static MiniChadBlockInfo load(CompoundTag tag) {
        // The keys match those written by save. No presence check is made, so unlike
        // MiniChadBlockBE, a missing tier or count is not set to 1 here.
        return new MiniChadBlockInfo(tag.m_128461_("name"), tag.m_128451_("tier"), tag.m_128451_("count"), tag.m_128471_("bigBlock"));
    }
}
