/*
 * A pathfinding mob whose goals only keep it afloat and turn its head toward a nearby player or at
 * random; it has no goal that walks it anywhere. initGnome records the owner, name, tier, count,
 * home position and type, and setGnome sets a separate flag. All of these are written to and read
 * back from the entity's saved data alongside the superclass data.
 */
package com.zalretix.minichad.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small mob standing for a viewer; set up as a gnome it stays where it was put and looks at
 * players.
 */
public class MiniChadEntity extends PathfinderMob {
    /**
     * The owner is kept as a UUID only and stays null until initGnome or a load sets it.
     */
    private UUID owner;
    private String chadName = "";
    private int tier;
    private int count;
    private BlockPos home = BlockPos.f_121853_;
    private String type = "";
    private boolean gnome;

    public MiniChadEntity(EntityType<MiniChadEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: floating comes first, then looking at a player within 8 blocks, then
        // looking around at random.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    /**
     * This does not set the gnome flag; setGnome has to be called separately.
     */
    public void initGnome(Player owner, String name, int tier, int count, BlockPos pos, String type) {
        this.owner = owner.m_20148_();
        this.chadName = name;
        this.tier = tier;
        this.count = count;
        this.home = pos;
        this.type = type;
    }

    public void setGnome(boolean gnome) {
        this.gnome = gnome;
    }

    /** Takes the player's yaw; turnAround adds 180 degrees so the mob faces the player. */
    public void copyRotationFrom(Player player, boolean turnAround) {
        // For example, a player yaw of 30 gives 210 with turnAround and 30 without; the sum is not
        // wrapped into a range.
        float yaw = player.m_146908_() + (turnAround ? 180.0F : 0.0F);
        this.m_146922_(yaw);
        this.m_5616_(yaw);
        this.m_5618_(yaw);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Owner is written only when set, so an entity that was never given one saves without the
        // key.
        if (owner != null) tag.m_128359_("Owner", owner.toString());
        tag.m_128359_("ChadName", chadName);
        tag.m_128405_("Tier", tier);
        tag.m_128405_("Count", count);
        tag.m_128405_("HomeX", home.m_123341_());
        tag.m_128405_("HomeY", home.m_123342_());
        tag.m_128405_("HomeZ", home.m_123343_());
        tag.m_128359_("Type", type);
        tag.m_128379_("Gnome", gnome);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Owner is read only when present, and a malformed string makes UUID.fromString throw; the
        // other keys are read without a presence check.
        if (tag.m_128441_("Owner")) owner = UUID.fromString(tag.m_128461_("Owner"));
        chadName = tag.m_128461_("ChadName");
        tier = tag.m_128451_("Tier");
        count = tag.m_128451_("Count");
        // Home is rebuilt from the three ints that the save method writes separately.
        home = new BlockPos(tag.m_128451_("HomeX"), tag.m_128451_("HomeY"), tag.m_128451_("HomeZ"));
        type = tag.m_128461_("Type");
        gnome = tag.m_128471_("Gnome");
    }
}
