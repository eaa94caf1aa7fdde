// Stand-in: Minecraft's HoeItem.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Properties p) { super(damage, speed, tier, p); }
}
