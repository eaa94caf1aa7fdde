// Stand-in: Minecraft's EntityType: vanilla types registered into Forge's ENTITY_TYPES under their real ids; Builder for mods.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Map;
import java.util.Set;

import static net.minecraft.world.entity.MobCategory.*;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    /** Entity-type tags by id, with the ids of their members. */
    public static final Map<String, Set<String>> TAGS = Map.of("forge:bosses", Set.of("minecraft:ender_dragon", "minecraft:wither"));

    public static final EntityType<Allay> f_217014_ = reg("allay", Allay::new, CREATURE, 0.35F, 0.6F);
    public static final EntityType<Axolotl> f_147039_ = reg("axolotl", Axolotl::new, AXOLOTLS, 0.75F, 0.42F);
    public static final EntityType<Bat> f_20549_ = reg("bat", Bat::new, AMBIENT, 0.5F, 0.9F);
    public static final EntityType<Bee> f_20550_ = reg("bee", Bee::new, CREATURE, 0.7F, 0.6F);
    /**
     * Blaze and several others here, such as drowned, ender_dragon, wither and warden, are built
     * on a shared base class, where Minecraft gives each its own class with its own behavior.
     */
    public static final EntityType<Monster> f_20551_ = reg("blaze", Monster::new, MONSTER, 0.6F, 1.8F);
    public static final EntityType<Cat> f_20553_ = reg("cat", Cat::new, CREATURE, 0.6F, 0.7F);
    public static final EntityType<Spider> f_20554_ = reg("cave_spider", Spider::new, MONSTER, 0.7F, 0.5F);
    public static final EntityType<Chicken> f_20555_ = reg("chicken", Chicken::new, CREATURE, 0.4F, 0.7F);
    public static final EntityType<Cod> f_20556_ = reg("cod", Cod::new, WATER_AMBIENT, 0.5F, 0.3F);
    public static final EntityType<Cow> f_20557_ = reg("cow", Cow::new, CREATURE, 0.9F, 1.4F);
    public static final EntityType<Creeper> f_20558_ = reg("creeper", Creeper::new, MONSTER, 0.6F, 1.7F);
    public static final EntityType<Dolphin> f_20559_ = reg("dolphin", Dolphin::new, WATER_CREATURE, 0.9F, 0.6F);
    public static final EntityType<Zombie> f_20562_ = reg("drowned", Zombie::new, MONSTER, 0.6F, 1.95F);
    /**
     * Size 2 here; Minecraft's elder guardian is 1.9975 on each side.
     */
    public static final EntityType<Guardian> f_20563_ = reg("elder_guardian", Guardian::new, MONSTER, 2F, 2F);
    public static final EntityType<Mob> f_20565_ = reg("ender_dragon", Mob::new, MONSTER, 16F, 8F);
    public static final EntityType<EnderMan> f_20566_ = reg("enderman", EnderMan::new, MONSTER, 0.6F, 2.9F);
    public static final EntityType<Monster> f_20567_ = reg("endermite", Monster::new, MONSTER, 0.4F, 0.3F);
    public static final EntityType<Monster> f_20568_ = reg("evoker", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<ExperienceOrb> f_20570_ = reg("experience_orb", ExperienceOrb::new, MISC, 0.5F, 0.5F);
    public static final EntityType<LargeFireball> FIREBALL = reg("fireball", LargeFireball::new, MISC, 1F, 1F);
    public static final EntityType<FireworkRocketEntity> f_20451_ = reg("firework_rocket", FireworkRocketEntity::new, MISC, 0.25F, 0.25F);
    public static final EntityType<Animal> f_217012_ = reg("frog", Animal::new, CREATURE, 0.5F, 0.5F);
    public static final EntityType<Ghast> f_20453_ = reg("ghast", Ghast::new, MONSTER, 4F, 4F);
    public static final EntityType<Giant> f_20454_ = reg("giant", Giant::new, MONSTER, 3.6F, 12F);
    public static final EntityType<Guardian> f_20455_ = reg("guardian", Guardian::new, MONSTER, 0.85F, 0.85F);
    /**
     * Width 1.4 here, as for skeleton_horse, zombie_horse and zoglin; Minecraft uses 1.3964844.
     */
    public static final EntityType<Horse> f_20457_ = reg("horse", Horse::new, CREATURE, 1.4F, 1.6F);
    public static final EntityType<Zombie> f_20458_ = reg("husk", Zombie::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20459_ = reg("illusioner", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<ItemEntity> f_20461_ = reg("item", ItemEntity::new, MISC, 0.25F, 0.25F);
    public static final EntityType<LightningBolt> f_20465_ = reg("lightning_bolt", LightningBolt::new, MISC, 0F, 0F);
    public static final EntityType<Llama> f_20466_ = reg("llama", Llama::new, CREATURE, 0.9F, 1.87F);
    public static final EntityType<MagmaCube> f_20468_ = reg("magma_cube", MagmaCube::new, MONSTER, 2.04F, 2.04F);
    public static final EntityType<Entity> f_20469_ = reg("minecart", Entity::new, MISC, 0.98F, 0.7F);
    public static final EntityType<Parrot> f_20508_ = reg("parrot", Parrot::new, CREATURE, 0.5F, 0.9F);
    public static final EntityType<Phantom> f_20509_ = reg("phantom", Phantom::new, MONSTER, 0.9F, 0.5F);
    public static final EntityType<Pig> f_20510_ = reg("pig", Pig::new, CREATURE, 0.9F, 0.9F);
    public static final EntityType<Monster> f_20511_ = reg("piglin", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20512_ = reg("piglin_brute", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20513_ = reg("pillager", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<PrimedTnt> f_20515_ = reg("tnt", PrimedTnt::new, MISC, 0.98F, 0.98F);
    public static final EntityType<WaterAnimal> f_20516_ = reg("pufferfish", WaterAnimal::new, WATER_AMBIENT, 0.7F, 0.7F);
    public static final EntityType<Rabbit> f_20517_ = reg("rabbit", Rabbit::new, CREATURE, 0.4F, 0.5F);
    public static final EntityType<Sheep> f_20520_ = reg("sheep", Sheep::new, CREATURE, 0.9F, 1.3F);
    public static final EntityType<Silverfish> f_20523_ = reg("silverfish", Silverfish::new, MONSTER, 0.4F, 0.3F);
    public static final EntityType<Skeleton> f_20524_ = reg("skeleton", Skeleton::new, MONSTER, 0.6F, 1.99F);
    public static final EntityType<SkeletonHorse> f_20525_ = reg("skeleton_horse", SkeletonHorse::new, CREATURE, 1.4F, 1.6F);
    public static final EntityType<Slime> f_20526_ = reg("slime", Slime::new, MONSTER, 2.04F, 2.04F);
    public static final EntityType<SnowGolem> f_20528_ = reg("snow_golem", SnowGolem::new, MISC, 0.7F, 1.9F);
    public static final EntityType<Spider> f_20479_ = reg("spider", Spider::new, MONSTER, 1.4F, 0.9F);
    public static final EntityType<Squid> f_20480_ = reg("squid", Squid::new, WATER_CREATURE, 0.8F, 0.8F);
    public static final EntityType<Skeleton> f_20481_ = reg("stray", Skeleton::new, MONSTER, 0.6F, 1.99F);
    public static final EntityType<ThrownEgg> f_20483_ = reg("egg", ThrownEgg::new, MISC, 0.25F, 0.25F);
    public static final EntityType<ThrownPotion> f_20486_ = reg("potion", ThrownPotion::new, MISC, 0.25F, 0.25F);
    public static final EntityType<Vex> f_20491_ = reg("vex", Vex::new, MONSTER, 0.4F, 0.8F);
    public static final EntityType<Villager> f_20492_ = reg("villager", Villager::new, MISC, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20493_ = reg("vindicator", Monster::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Monster> f_217015_ = reg("warden", Monster::new, MONSTER, 0.9F, 2.9F);
    public static final EntityType<Monster> f_20496_ = reg("wither", Monster::new, MONSTER, 0.9F, 3.5F);
    public static final EntityType<WitherSkeleton> f_20497_ = reg("wither_skeleton", WitherSkeleton::new, MONSTER, 0.7F, 2.4F);
    public static final EntityType<Monster> f_20500_ = reg("zoglin", Monster::new, MONSTER, 1.4F, 1.4F);
    public static final EntityType<Zombie> f_20501_ = reg("zombie", Zombie::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<ZombieHorse> f_20502_ = reg("zombie_horse", ZombieHorse::new, CREATURE, 1.4F, 1.6F);
    public static final EntityType<Arrow> f_20548_ = reg("arrow", Arrow::new, MISC, 0.5F, 0.5F);
    public static final EntityType<Player> f_20532_ = reg("player", null, MISC, 0.6F, 1.8F);

    /**
     * Never sets fire immunity, and Builder offers no way to, so blaze, ghast, magma_cube, wither
     * and wither_skeleton are not fire-immune here, unlike Minecraft.
     */
    private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> factory, MobCategory category, float w, float h) {
        EntityType<T> type = Builder.m_20704_(factory, category).m_20699_(w, h).m_20712_(id);
        if (factory == null) type.summonable = false;
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    final float width, height;
    final String id;
    private boolean summonable = true;
    private final boolean fireImmune;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.id = id;
        this.fireImmune = fireImmune;
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public boolean m_20654_() { return summonable; }
    public MobCategory m_20674_() { return category; }
    public EntityDimensions m_20680_() { return EntityDimensions.m_20395_(width, height); }
    public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }
    /**
     * Knows only the tags in TAGS; any other tag, vanilla ones included, matches no type, whereas
     * Minecraft reads entity-type tags from data packs.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return TAGS.getOrDefault(tag.f_203868_().toString(), Set.of()).contains(String.valueOf(m_20613_(this)));
    }

    @SuppressWarnings("unchecked")
    @Override public T m_141992_(Entity e) { return e != null && e.m_6095_() == this ? (T) e : null; }
    @Override public Class<? extends Entity> m_142225_() { return Entity.class; }

    @Override
    public String toString() { return "EntityType[" + id + "]"; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, width, height, id, fireImmune);
        }
    }
}
