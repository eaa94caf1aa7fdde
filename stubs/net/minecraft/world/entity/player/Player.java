// Stand-in: Minecraft's Player (inventory, experience, abilities, food, drops; tick posts Forge PlayerTickEvent START/END).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.launch.HostOutput;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile profile;
    public int f_36078_, f_36079_;
    public float f_36080_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    public GameProfile m_36316_() { return profile; }
    @Override public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    @Override public Component m_5446_() { return m_7755_(); }
    @Override public String m_6302_() { return profile.getName(); }
    /**
     * Eye height is 0.9 of the pose's height, so 1.62 for a standing height of 1.8; Minecraft's
     * Player uses a fixed height for each pose instead, such as 1.27 when crouching and 0.4 when
     * swimming.
     */
    @Override protected float m_6380_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.9F; }

    public Inventory m_150109_() { return inventory; }
    /**
     * Always false in this stub, whereas Minecraft's client and server players answer from the
     * game mode.
     */
    public boolean m_7500_() { return false; }
    @Override public boolean m_6673_(net.minecraft.world.damagesource.DamageSource s) { return m_7500_() || m_5833_() || super.m_6673_(s); }
    /**
     * Always false here, while Minecraft's players report spectator mode from their game mode.
     */
    @Override public boolean m_5833_() { return false; }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /**
     * includeName is ignored and the throw has no random spread; Minecraft's Player sets the
     * thrower when includeName is true and adds a small random offset to the velocity.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeName) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        e.m_32010_(40);
        e.m_20256_(m_20154_().m_82490_(0.3));
        f_19853_.m_7967_(e);
        return e;
    }

    /**
     * Writes the message to host output, where Minecraft's base Player does nothing and
     * ServerPlayer sends it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        HostOutput.line((actionBar ? "actionbar: " : "chat: ") + message.getString());
    }

    // experience
    public void m_6756_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0; f_36079_ = 0; }
    }
    // equipment lives in the inventory
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** A player is not removed on death: it is told, and back at full health where it stands. */
    @Override
    protected void onDeath() {
        // The inventory and experience are kept, while Minecraft's death drops them unless
        // keepInventory is on.
        HostOutput.line("death: " + profile.getName());
        m_21153_(m_21233_());
        m_21219_();
        m_7311_(0);
        resetDeath();
    }
}
