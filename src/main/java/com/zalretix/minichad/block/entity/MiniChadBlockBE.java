/*
 * Stores the values that MiniChadBlock reads when it is broken and writes them to and reads them
 * from the block's saved tag. Each setter stores its value and then calls m_6596_. Name and
 * outcome are never null, since null becomes an empty string.
 */
package com.zalretix.minichad.block.entity;

import com.zalretix.minichad.registry.MiniChadRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The viewer a MiniChad block stands for: name, tier, gift count, big block flag and an optional
 * preset outcome.
 */
public class MiniChadBlockBE extends BlockEntity {
    /**
     * These defaults hold until a setter or a load replaces them: tier and count 1, big-block off.
     */
    private String name = "";
    private int tier = 1;
    private int count = 1;
    private boolean bigBlock;
    private String outcome = "";

    public MiniChadBlockBE(BlockPos pos, BlockState state) {
        super(MiniChadRegistry.MINI_CHAD_BLOCK_BE.get(), pos, state);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Null is stored as an empty string, so getName never returns null.
        this.name = name == null ? "" : name;
        m_6596_();
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        // There is no range check; zero or negative tiers are kept as given.
        this.tier = tier;
        m_6596_();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        m_6596_();
    }

    public boolean isBigBlock() {
        return bigBlock;
    }

    public void setBigBlock(boolean bigBlock) {
        this.bigBlock = bigBlock;
        m_6596_();
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome == null ? "" : outcome;
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // The superclass writes its own data first; the five fields follow under the keys the load
        // method reads back.
        super.m_183515_(tag);
        tag.m_128359_("name", name);
        tag.m_128405_("tier", tier);
        tag.m_128405_("count", count);
        tag.m_128379_("bigBlock", bigBlock);
        tag.m_128359_("outcome", outcome);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        name = tag.m_128461_("name");
        // Tier and count are checked for presence and fall back to 1, matching the field defaults;
        // a tag saved before these keys existed still loads with 1.
        tier = tag.m_128441_("tier") ? tag.m_128451_("tier") : 1;
        count = tag.m_128441_("count") ? tag.m_128451_("count") : 1;
        bigBlock = tag.m_128471_("bigBlock");
        outcome = tag.m_128461_("outcome");
    }
}
