// Stand-in: Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final EquipmentSlot f_40377_;
    protected final ArmorMaterial f_40378_;

    /**
     * Builds no armor, toughness or knockback attribute modifiers from the material, unlike
     * Minecraft's ArmorItem.
     */
    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties p) {
        super(p.m_41499_(material.m_7366_(slot)));
        f_40378_ = material;
        f_40377_ = slot;
    }

    public EquipmentSlot m_40402_() { return f_40377_; }
    @Override public int m_6473_() { return f_40378_.m_6646_(); }
}
