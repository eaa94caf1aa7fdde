/*
 * A slow allay that hunts the nearest player within 16 blocks on the server side. Each tick it
 * either steers straight at that player or, once the player is close, swaps itself for the mod's
 * primed TNT with a short fuse and removes itself.
 */
package com.zalretix.minichad.entity;

import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import com.zalretix.minichad.registry.MiniChadRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The "Stupid TNT Balloon": an allay that drifts towards the nearest player within 16 blocks and,
 * once within 3 blocks, turns into primed TNT.
 */
public class TNTAllay extends Allay {
    public TNTAllay(EntityType<TNTAllay> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22280_, 0.1D)
                .m_22268_(Attributes.f_22279_, 0.1D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The super tick runs first, so the allay keeps its normal behaviour; the hunting logic
        // below runs only where m_5776_ is false and only while the allay is alive.
        if (this.f_19853_.m_5776_() || !this.m_6084_()) return;
        Player player = this.f_19853_.m_45930_(this, 16.0D);
        if (player == null) return;
        // The 9.0 is compared with a squared distance, so this fires within 3 blocks.
        if (this.m_20280_(player) < 9.0D) {
            CustomPrimedTnt tnt = new CustomPrimedTnt(MiniChadRegistry.CUSTOM_PRIMED_TNT.get(), this.f_19853_);
            tnt.m_146884_(this.m_20182_());
            // The 20-tick fuse gives the player a short moment to run after the swap.
            tnt.setFuse(20);
            this.f_19853_.m_7967_(tnt);
            // The allay goes away as the TNT appears, so each allay triggers only one blast.
            this.m_146870_();
        } else {
            // Sets the velocity rather than adding to it: the unit vector towards the player times
            // 0.1; a player due east gives (0.1, 0, 0) per tick.
            this.m_20256_(player.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.1D));
        }
    }
}
