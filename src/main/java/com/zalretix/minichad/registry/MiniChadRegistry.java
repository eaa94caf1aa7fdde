/*
 * Declares the mod's blocks, items, block entity, entity types and sounds as deferred
 * registrations, plus one dispenser behaviour. The static fields and the static block run in
 * source order when the class is first used. So calling register(bus) both queues every entry and
 * attaches the five DeferredRegisters to the bus. registerDispenseBehaviours calls
 * CUSTOM_TNT_ITEM.get(), so it may run only after registration has finished.
 */
package com.zalretix.minichad.registry;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.MiniChadBlock;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.entity.GiantSilverfish;
import com.zalretix.minichad.entity.MiniChadEntity;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.entity.TNTAllay;
import com.zalretix.minichad.entity.item.CustomPrimedTnt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.GlazedTerracottaBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MiniChadRegistry {
    /**
     * Each DeferredRegister is keyed to MiniChad.MODID, so every name below becomes an id of the
     * form modid:name.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MiniChad.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MiniChad.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MiniChad.MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MiniChad.MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MiniChad.MODID);

    public static final RegistryObject<Block> MINI_CHAD_BLOCK = BLOCKS.register("mini_chad_block",
            () -> new MiniChadBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.0F)));
    /**
     * Shares the name mini_chad_block with the block. The supplier calls MINI_CHAD_BLOCK.get()
     * only when the item is built, by which time the block must already be registered.
     */
    public static final RegistryObject<Item> MINI_CHAD_BLOCK_ITEM = ITEMS.register("mini_chad_block",
            () -> new BlockItem(MINI_CHAD_BLOCK.get(), new Item.Properties()));
    /**
     * Tied to the single block MINI_CHAD_BLOCK; MiniChadBlockBE::new builds each instance.
     */
    public static final RegistryObject<BlockEntityType<MiniChadBlockBE>> MINI_CHAD_BLOCK_BE = BLOCK_ENTITIES.register("mini_chad_block",
            () -> BlockEntityType.Builder.m_155273_(MiniChadBlockBE::new, MINI_CHAD_BLOCK.get()).m_58966_(null));

    // Same material and strength as an emerald block; its model uses the emerald block texture.
    public static final RegistryObject<Block> FAKE_EMERALD_BLOCK = BLOCKS.register("fake_emerald_block",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F)));

    static {
        // Registers one block per DyeColor value, named from that colour's m_7912_ string. No
        // field keeps these RegistryObjects, so other code has to find the blocks by id.
        for (DyeColor color : DyeColor.values())
            BLOCKS.register("unbreakable_" + color.m_7912_() + "_glazed_terracotta", () -> new GlazedTerracottaBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F)));
    }

    /**
     * A plain Item with no subclass; the dispenser behaviour below is what gives it a use.
     */
    public static final RegistryObject<Item> CUSTOM_TNT_ITEM = ITEMS.register("custom_tnt", () -> new Item(new Item.Properties()));

    /**
     * Each entity type pairs a constructor reference with a MobCategory and two floats. m_20712_
     * gets the full modid:path string from id.
     */
    public static final RegistryObject<EntityType<MiniChadEntity>> MINI_CHAD = ENTITIES.register("mini_chad",
            () -> EntityType.Builder.m_20704_(MiniChadEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.0F).m_20712_(id("mini_chad")));
    public static final RegistryObject<EntityType<MiniWarden>> MINI_WARDEN = ENTITIES.register("mini_warden",
            () -> EntityType.Builder.m_20704_(MiniWarden::new, MobCategory.MONSTER).m_20699_(0.45F, 1.45F).m_20712_(id("mini_warden")));
    public static final RegistryObject<EntityType<GiantSilverfish>> GIANT_SILVERFISH = ENTITIES.register("giant_silverfish",
            () -> EntityType.Builder.m_20704_(GiantSilverfish::new, MobCategory.MONSTER).m_20699_(1.6F, 1.2F).m_20712_(id("giant_silverfish")));
    public static final RegistryObject<EntityType<TNTAllay>> TNT_ALLAY = ENTITIES.register("tnt_allay",
            () -> EntityType.Builder.m_20704_(TNTAllay::new, MobCategory.CREATURE).m_20699_(0.35F, 0.6F).m_20712_(id("tnt_allay")));
    public static final RegistryObject<EntityType<CustomPrimedTnt>> CUSTOM_PRIMED_TNT = ENTITIES.register("custom_primed_tnt",
            () -> EntityType.Builder.m_20704_(CustomPrimedTnt::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_(id("custom_primed_tnt")));

    /**
     * Each sound's registry name and SoundEvent location are the same modid:name pair, both built
     * by sound.
     */
    public static final RegistryObject<SoundEvent> HEH = sound("heh");
    public static final RegistryObject<SoundEvent> BILLS = sound("bills");
    public static final RegistryObject<SoundEvent> PHOENIX = sound("phoenix");
    public static final RegistryObject<SoundEvent> POTATAS = sound("potatas");
    public static final RegistryObject<SoundEvent> NICE = sound("nice");

    /**
     * ResourceLocation.toString gives namespace:path, for example modid:mini_chad.
     */
    private static String id(String path) {
        return new ResourceLocation(MiniChad.MODID, path).toString();
    }

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(MiniChad.MODID, name)));
    }

    /**
     * Attaches all five registers to the given bus. The entries above are already queued, because
     * using this class ran its static initialisers first.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ENTITIES.register(bus);
        SOUNDS.register(bus);
    }

    /** A dispenser fires the custom TNT item as a primed CustomPrimedTnt in front of it. */
    public static void registerDispenseBehaviours() {
        DispenserBlock.m_52672_(CUSTOM_TNT_ITEM.get(), new DefaultDispenseItemBehavior() {
            @Override
            protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
                Level level = source.m_7727_();
                // pos comes from the dispenser's position and a property of its block state. The
                // TNT then sits at the middle of that block in x and z and at its bottom y, so pos
                // (11, 64, 5) gives (11.5, 64.0, 5.5).
                BlockPos pos = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
                CustomPrimedTnt tnt = new CustomPrimedTnt(CUSTOM_PRIMED_TNT.get(), level);
                tnt.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                // The fuse is set before the entity is added to the level.
                tnt.setFuse(80);
                level.m_7967_(tnt);
                stack.m_41774_(1);
                return stack;
            }
        });
    }
}
