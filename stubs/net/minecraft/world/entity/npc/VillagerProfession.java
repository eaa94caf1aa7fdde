// Stand-in: Minecraft's VillagerProfession.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String f_35600_) {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none");
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer");

    @Override
    public String toString() { return f_35600_; }
}
