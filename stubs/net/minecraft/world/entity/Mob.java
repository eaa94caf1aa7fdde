// Stand-in: Minecraft's Mob (goals, target, leash, persistence, spawn finalisation, no-AI flag).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;
    private Entity leashHolder;
    private boolean persistent, noAi, aggressive, leftHanded;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() { }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }

    /**
     * The broadcast flag is ignored; Minecraft then sends a leash packet.
     */
    public void m_21463_(Entity holder, boolean broadcast) { leashHolder = holder; }

    public void m_21561_(boolean b) { aggressive = b; }

    public boolean m_7327_(Entity target) {
        // Base attack damage only; Minecraft also adds enchantment bonus, knockback and fire
        // aspect.
        return target.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /**
     * Ignores both arguments; Minecraft stores the slot's drop chance.
     */
    public void m_21409_(EquipmentSlot slot, float chance) { }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        // Shields, elytra and heads all map to MAINHAND here, unlike Minecraft.
        return stack.m_41720_() instanceof ArmorItem a ? a.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public boolean m_21540_(ItemStack stack) {
        EquipmentSlot slot = m_147233_(stack);
        // Always equips and returns true; Minecraft does so only when the new item beats the
        // current one.
        if (slot == EquipmentSlot.MAINHAND && !m_6844_(slot).m_41619_() && m_6844_(EquipmentSlot.OFFHAND).m_41619_()) slot = EquipmentSlot.OFFHAND;
        m_8061_(slot, stack);
        m_21409_(slot, 2.0F);
        persistent = true;
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!noAi && !isRemoved()) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
        if (target != null && !target.m_6084_()) target = null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistent);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("PersistenceRequired")) persistent = tag.m_128471_("PersistenceRequired");
        if (tag.m_128441_("NoAI")) noAi = tag.m_128471_("NoAI");
    }
}
