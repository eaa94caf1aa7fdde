// Stand-in: Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19318_ = new DamageSource("generic");
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    public static final DamageSource f_19319_ = new DamageSource("magic");
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19307_ = new DamageSource("onFire");
    public static final DamageSource f_19313_ = new DamageSource("starve");
    public static final DamageSource f_19315_ = new DamageSource("fall");
    /**
     * Only a message id and one entity are kept; Minecraft's flags, such as bypassing armor or
     * being fire, are absent here.
     */
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId) { this(msgId, null); }

    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    public static DamageSource m_19344_(Player player) { return new DamageSource("player", player); }

    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource("mob", mob); }

    public String m_19385_() { return msgId; }

    public Entity m_7639_() { return entity; }

    /**
     * Same entity as m_7639_; Minecraft tells direct and causing entity apart.
     */
    public Entity m_7640_() { return entity; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
