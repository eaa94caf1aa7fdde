// Stand-in: Minecraft's Items: the vanilla items in use, registered into Forge's ITEMS under their real ids (block items for every block too).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.item.ArmorMaterials.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = item("air");
    public static final Item f_41863_ = block("cobweb");
    public static final Item f_42110_ = block("bedrock");
    public static final Item f_42184_ = block("glass");
    public static final Item f_42792_ = block("ancient_debris");
    public static final Item f_42777_ = block("bell");
    public static final Item f_42543_ = block("brewing_stand");
    public static final Item f_42416_ = item("iron_ingot");
    public static final Item f_42587_ = item("gold_nugget");
    public static final Item f_42420_ = sword("wooden_sword", Tiers.WOOD);
    public static final Item f_42421_ = shovel("wooden_shovel", Tiers.WOOD);
    public static final Item f_42422_ = pickaxe("wooden_pickaxe", Tiers.WOOD);
    public static final Item f_42423_ = axe("wooden_axe", Tiers.WOOD);
    public static final Item f_42424_ = hoe("wooden_hoe", Tiers.WOOD);
    public static final Item f_42425_ = sword("stone_sword", Tiers.STONE);
    public static final Item f_42426_ = shovel("stone_shovel", Tiers.STONE);
    public static final Item f_42427_ = pickaxe("stone_pickaxe", Tiers.STONE);
    public static final Item f_42428_ = axe("stone_axe", Tiers.STONE);
    public static final Item f_42429_ = hoe("stone_hoe", Tiers.STONE);
    public static final Item f_42430_ = sword("golden_sword", Tiers.GOLD);
    public static final Item f_42431_ = shovel("golden_shovel", Tiers.GOLD);
    public static final Item f_42432_ = pickaxe("golden_pickaxe", Tiers.GOLD);
    public static final Item f_42433_ = axe("golden_axe", Tiers.GOLD);
    public static final Item f_42434_ = hoe("golden_hoe", Tiers.GOLD);
    public static final Item f_42383_ = sword("iron_sword", Tiers.IRON);
    public static final Item f_42384_ = shovel("iron_shovel", Tiers.IRON);
    public static final Item f_42385_ = pickaxe("iron_pickaxe", Tiers.IRON);
    public static final Item f_42386_ = axe("iron_axe", Tiers.IRON);
    public static final Item f_42387_ = hoe("iron_hoe", Tiers.IRON);
    public static final Item f_42388_ = sword("diamond_sword", Tiers.DIAMOND);
    public static final Item f_42389_ = shovel("diamond_shovel", Tiers.DIAMOND);
    public static final Item f_42390_ = pickaxe("diamond_pickaxe", Tiers.DIAMOND);
    public static final Item f_42391_ = axe("diamond_axe", Tiers.DIAMOND);
    public static final Item f_42392_ = hoe("diamond_hoe", Tiers.DIAMOND);
    /**
     * Netherite tools and armor here are not fire resistant, unlike vanilla's.
     */
    public static final Item f_42393_ = sword("netherite_sword", Tiers.NETHERITE);
    public static final Item f_42394_ = shovel("netherite_shovel", Tiers.NETHERITE);
    public static final Item f_42395_ = pickaxe("netherite_pickaxe", Tiers.NETHERITE);
    public static final Item f_42396_ = axe("netherite_axe", Tiers.NETHERITE);
    public static final Item f_42397_ = hoe("netherite_hoe", Tiers.NETHERITE);
    public static final Item f_42407_ = armor("leather_helmet", LEATHER, HEAD);
    public static final Item f_42408_ = armor("leather_chestplate", LEATHER, CHEST);
    public static final Item f_42462_ = armor("leather_leggings", LEATHER, LEGS);
    public static final Item f_42463_ = armor("leather_boots", LEATHER, FEET);
    public static final Item f_42464_ = armor("chainmail_helmet", CHAIN, HEAD);
    public static final Item f_42465_ = armor("chainmail_chestplate", CHAIN, CHEST);
    public static final Item f_42466_ = armor("chainmail_leggings", CHAIN, LEGS);
    public static final Item f_42467_ = armor("chainmail_boots", CHAIN, FEET);
    public static final Item f_42468_ = armor("iron_helmet", IRON, HEAD);
    public static final Item f_42469_ = armor("iron_chestplate", IRON, CHEST);
    public static final Item f_42470_ = armor("iron_leggings", IRON, LEGS);
    public static final Item f_42471_ = armor("iron_boots", IRON, FEET);
    public static final Item f_42472_ = armor("diamond_helmet", DIAMOND, HEAD);
    public static final Item f_42473_ = armor("diamond_chestplate", DIAMOND, CHEST);
    public static final Item f_42474_ = armor("diamond_leggings", DIAMOND, LEGS);
    public static final Item f_42475_ = armor("diamond_boots", DIAMOND, FEET);
    public static final Item f_42476_ = armor("golden_helmet", GOLD, HEAD);
    public static final Item f_42477_ = armor("golden_chestplate", GOLD, CHEST);
    public static final Item f_42478_ = armor("golden_leggings", GOLD, LEGS);
    public static final Item f_42479_ = armor("golden_boots", GOLD, FEET);
    public static final Item f_42480_ = armor("netherite_helmet", NETHERITE, HEAD);
    public static final Item f_42481_ = armor("netherite_chestplate", NETHERITE, CHEST);
    public static final Item f_42482_ = armor("netherite_leggings", NETHERITE, LEGS);
    public static final Item f_42483_ = armor("netherite_boots", NETHERITE, FEET);
    public static final Item f_42398_ = item("stick");
    public static final Item f_42403_ = item("gunpowder");
    /**
     * The bow, egg, fishing rod and trident are plain Items here with only stack size or
     * durability set, while vanilla gives each its own item class with its use behaviour.
     */
    public static final Item f_42411_ = reg("bow", new Item(p().m_41503_(384)));
    public static final Item f_42412_ = item("arrow");
    /**
     * Buckets, potions, the enchanted book and the totem are plain single-stack Items here,
     * without the item classes and rarities vanilla gives some of them.
     */
    public static final Item f_42447_ = one("water_bucket");
    public static final Item f_42448_ = one("lava_bucket");
    public static final Item f_42451_ = item("redstone");
    public static final Item f_42501_ = item("sugar");
    public static final Item f_42516_ = item("paper");
    public static final Item f_42517_ = item("book");
    public static final Item f_42521_ = reg("egg", new Item(p().m_41487_(16)));
    public static final Item f_42523_ = reg("fishing_rod", new Item(p().m_41503_(64)));
    public static final Item f_42525_ = item("glowstone_dust");
    public static final Item f_42534_ = item("lapis_lazuli");
    public static final Item f_42542_ = item("magma_cream");
    public static final Item f_42546_ = item("glistering_melon_slice");
    public static final Item f_42586_ = item("ghast_tear");
    public static final Item f_42588_ = item("nether_wart");
    public static final Item f_42589_ = one("potion");
    public static final Item f_42591_ = food("spider_eye", 2, 0.8F);
    public static final Item f_42592_ = item("fermented_spider_eye");
    public static final Item f_42593_ = item("blaze_powder");
    public static final Item f_42648_ = item("rabbit_foot");
    public static final Item f_42686_ = item("nether_star");
    public static final Item f_42690_ = one("enchanted_book");
    public static final Item f_42713_ = reg("trident", new Item(p().m_41503_(250)));
    public static final Item f_42714_ = item("phantom_membrane");
    public static final Item f_42736_ = one("splash_potion");
    public static final Item f_42747_ = one("totem_of_undying");
    /**
     * Foods carry only nutrition and saturation here; vanilla's golden apples, pufferfish, spider
     * eye and rotten flesh also grant effects, and its glow berries are a block item.
     */
    public static final Item f_42436_ = food("golden_apple", 4, 1.2F);
    public static final Item f_42437_ = food("enchanted_golden_apple", 4, 1.2F);
    public static final Item f_42529_ = food("pufferfish", 1, 0.1F);
    public static final Item f_42572_ = food("cookie", 2, 0.1F);
    public static final Item f_42583_ = food("rotten_flesh", 4, 0.1F);
    public static final Item f_42674_ = food("baked_potato", 5, 0.6F);
    public static final Item f_42677_ = food("golden_carrot", 6, 1.2F);
    public static final Item f_151079_ = food("glow_berries", 2, 0.1F);

    private static boolean blockItemsRegistered;

    private static Item.Properties p() { return new Item.Properties(); }

    private static Item reg(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }

    private static Item item(String id) { return reg(id, new Item(p())); }

    private static Item one(String id) { return reg(id, new Item(p().m_41487_(1))); }

    private static Item sword(String id, Tier t) { return reg(id, new SwordItem(t, 3, -2.4F, p())); }

    private static Item shovel(String id, Tier t) { return reg(id, new ShovelItem(t, 1.5F, -3.0F, p())); }

    private static Item pickaxe(String id, Tier t) { return reg(id, new PickaxeItem(t, 1, -2.8F, p())); }

    /**
     * One attack damage and speed serve every tier here, while vanilla's axes vary both by tier.
     */
    private static Item axe(String id, Tier t) { return reg(id, new AxeItem(t, 6.0F, -3.1F, p())); }

    /**
     * Vanilla's hoes likewise vary damage and speed by tier; here they share one pair.
     */
    private static Item hoe(String id, Tier t) { return reg(id, new HoeItem(t, 0, -3.0F, p())); }

    private static Item armor(String id, ArmorMaterial material, EquipmentSlot slot) { return reg(id, new ArmorItem(material, slot, p())); }

    private static Item food(String id, int nutrition, float saturation) {
        return reg(id, new Item(p().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_())));
    }

    /** The item of a block (registering one for every vanilla block the first time), or a plain item if no such block. */
    private static Item block(String id) {
        // Every registered block except air gets a BlockItem on the first call, while vanilla
        // lists its block items one by one and some blocks have none.
        if (!blockItemsRegistered) {
            blockItemsRegistered = true;
            for (Block b : ForgeRegistries.BLOCKS.getValues()) {
                ResourceLocation k = ForgeRegistries.BLOCKS.getKey(b);
                if (!k.m_135815_().equals("air") && !ForgeRegistries.ITEMS.containsKey(k)) ForgeRegistries.ITEMS.register(k, new BlockItem(b, p()));
            }
        }
        ResourceLocation k = new ResourceLocation("minecraft", id);
        return ForgeRegistries.ITEMS.containsKey(k) ? ForgeRegistries.ITEMS.getValue(k) : item(id);
    }
}
