// Stand-in: Minecraft's DiggerItem.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamage;

    /**
     * speed is ignored, while Minecraft builds an attack-speed modifier from it.
     */
    public DiggerItem(float damage, float speed, Tier tier, Properties p) {
        super(tier, p);
        attackDamage = damage + tier.m_6631_();
    }

}
