// Stand-in: Minecraft's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;

    /**
     * The speed argument is ignored here; vanilla builds attack modifiers from it.
     */
    public SwordItem(Tier tier, int damage, float speed, Properties p) {
        super(tier, p);
        attackDamage = damage + tier.m_6631_();
    }

}
