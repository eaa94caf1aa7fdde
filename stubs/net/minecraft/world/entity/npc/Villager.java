// Stand-in: Minecraft's Villager (villager data and experience).
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData data;
    private int xp;

    public Villager(EntityType<? extends Villager> type, Level level) { this(type, level, VillagerType.f_35821_); }

    public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
        super(type, level);
        data = new VillagerData(villagerType, VillagerProfession.f_35585_, 1);
    }

    public VillagerData m_7141_() { return data; }
    public void m_34375_(VillagerData d) { data = d; }
    public void m_35546_(int experience) { xp = experience; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Flat entries, no type; Minecraft nests type, profession and level in one VillagerData
        // compound.
        tag.m_128359_("Profession", data.m_35571_().toString());
        tag.m_128405_("Level", data.m_35576_());
        tag.m_128405_("Xp", xp);
    }
}
