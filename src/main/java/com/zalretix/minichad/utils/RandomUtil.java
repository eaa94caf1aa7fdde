/*
 * Draws random values for the rest of the mod from one shared java.util.Random: numbers in ranges,
 * weighted and plain picks from lists, loot table ids, colours, blocks, items, enchantments and
 * velocities. Block picks go through blocks(), which filters the Forge block registry once per
 * query and caches the result. The sword, tool and armor tables are filled when the class loads.
 * The enchanting helpers change the stacks they are given instead of returning new ones.
 */
package com.zalretix.minichad.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class RandomUtil
{
    /**
     * Created without a fixed seed, so results differ between runs; PositionUtil draws its offsets
     * and angles through the helpers below.
     */
    public static final Random RANDOM = new Random();

    private static final String[] CHEST_LOOT = {"simple_dungeon", "abandoned_mineshaft", "desert_pyramid", "jungle_temple",
            "stronghold_corridor", "buried_treasure", "shipwreck_treasure", "igloo_chest", "woodland_mansion", "nether_bridge",
            "bastion_treasure", "end_city_treasure", "pillager_outpost", "ruined_portal", "ancient_city", "village/village_weaponsmith"};
    /**
     * Cache for blocks(): the key is "namespace:suffix" and the value is the list found on the
     * first query with that key, reused on every later one.
     */
    private static final Map<String, List<Block>> BLOCKS_BY_SUFFIX = new HashMap<>();

    public static int randomBetweenIncluding(int min, int max)
    {
        // Both bounds are included: (-2, 2) gives -2 + nextInt(5), one of -2 to 2. When max is not
        // above min, min is returned without drawing.
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }

    /** The upper bound is excluded. */
    public static int randomBetween(int min, int max)
    {
        // (3, 3) has no value to pick, yet returns 3 through the max <= min branch, as does any
        // max below min.
        return max <= min ? min : min + RANDOM.nextInt(max - min);
    }

    /** Like randomBetween(int, int) without the excluded values; -1 when none is left. */
    public static int randomBetween(int min, int max, List<Integer> excludes)
    {
        List<Integer> left = new ArrayList<>();
        // Every allowed value from min to max - 1 is listed first, so the cost grows with the
        // width of the range.
        for (int i = min; i < max; i++)
            if (!excludes.contains(i)) left.add(i);
        // Picks uniformly among what is left, e.g. (0, 4) excluding [1, 2] gives 0 or 3.
        return left.isEmpty() ? -1 : left.get(RANDOM.nextInt(left.size()));
    }

    public static float randomBetween(float min, float max)
    {
        return min + RANDOM.nextFloat() * (max - min);
    }

    public static double randomBetween(double min, double max)
    {
        return min + RANDOM.nextDouble() * (max - min);
    }

    public static boolean randomPercentages(double percent)
    {
        // percent is out of 100: 25 gives true about one time in four, 0 or less never, and 100 or
        // more always, since the draw stays below 100.
        return RANDOM.nextDouble() * 100.0D < percent;
    }

    public static boolean randomBool()
    {
        return RANDOM.nextBoolean();
    }

    public static long nextLong()
    {
        return RANDOM.nextLong();
    }

    @SuppressWarnings("unchecked")
    public static <T> T randomFromList(List<?> list)
    {
        return list.isEmpty() ? null : (T) list.get(RANDOM.nextInt(list.size()));
    }

    public static <T> T randomFromList(T[] array)
    {
        return array.length == 0 ? null : array[RANDOM.nextInt(array.length)];
    }

    public static <T> T randomFromListWithWeight(List<T> values, List<Integer> weights)
    {
        // weights needs at least as many entries as values; any extra weights are ignored.
        int total = 0;
        for (int i = 0; i < values.size(); i++) total += weights.get(i);
        // roll lies in 0 to total - 1 and is walked down through the weights: values [a, b] with
        // weights [3, 1] give a for rolls 0 to 2 and b for roll 3.
        int roll = randomBetween(0, total);
        for (int i = 0; i < values.size(); i++)
        {
            roll -= weights.get(i);
            if (roll < 0) return values.get(i);
        }
        // Reached when every weight is zero, since roll then stays at 0; the last value is
        // returned, or null for an empty list.
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public static ResourceLocation randomLootTable()
    {
        return new ResourceLocation("minecraft", "chests/" + randomFromList(CHEST_LOOT));
    }

    public static Rotation randomRotation()
    {
        return randomFromList(Rotation.values());
    }

    public static DyeColor randomColor()
    {
        return randomFromList(DyeColor.values());
    }

    public static int randomIntColor()
    {
        return RANDOM.nextInt(0x1000000);
    }

    /** Step 0 is the start itself; every later step goes one up and one aside. */
    public static BlockPos nextRandomBlockPosUp(BlockPos pos, int step)
    {
        // Every step above 0 does the same thing, so callers chain it by passing the previous
        // result back in.
        if (step == 0) return pos;
        return pos.m_7494_().m_121945_(randomFromList(new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}));
    }

    /** Registered blocks of a kind, picked by id (and namespace when given); cached per query. */
    private static synchronized List<Block> blocks(String namespace, String suffix)
    {
        // Synchronized because HashMap.computeIfAbsent is not safe under concurrent calls. The
        // namespace must match exactly and the path only by suffix, so "_stained_glass" leaves out
        // paths ending in "_pane". Blocks registered after a key's first query never join its
        // list.
        return BLOCKS_BY_SUFFIX.computeIfAbsent(namespace + ":" + suffix, k -> ForgeRegistries.BLOCKS.getValues().stream().filter(b -> {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
            return id != null && id.m_135827_().equals(namespace) && id.m_135815_().endsWith(suffix);
        }).toList());
    }

    public static Block randomStair()
    {
        // A suffix alone can match blocks of other classes, so the list is narrowed to StairBlock
        // instances; null if none remain.
        return randomFromList(blocks("minecraft", "_stairs").stream().filter(b -> b instanceof StairBlock).toList());
    }

    public static Block randomWool()
    {
        return randomFromList(blocks("minecraft", "_wool"));
    }

    public static Block randomGlass()
    {
        return randomFromList(blocks("minecraft", "_stained_glass"));
    }

    public static Block randomStainedGlassPane()
    {
        return randomFromList(blocks("minecraft", "_stained_glass_pane"));
    }

    /** The mod's unbreakable glazed terracotta; vanilla glazed terracotta while none is registered. */
    public static Block getRandomUnbreakableGlazedTerracotta()
    {
        List<Block> own = blocks("minichad", "_glazed_terracotta");
        // The minecraft list is used only while the minichad namespace has no "_glazed_terracotta"
        // block; both empty gives null.
        return randomFromList(own.isEmpty() ? blocks("minecraft", "_glazed_terracotta") : own);
    }

    public static Item randomItem()
    {
        return randomFromList(ForgeRegistries.ITEMS.getValues().stream().filter(item -> item != Items.f_41852_).toList());
    }

    /**
     * Insertion order is kept, so TOOLS begins with the swords in the order the static block adds
     * them; each maps to the tier getRandomSword(Predicate) filters on.
     */
    private static final Map<Item, Tiers> SWORDS = new LinkedHashMap<>();
    private static final List<Item> TOOLS = new ArrayList<>();
    /**
     * Six rows of four items; randomEnchantedArmorSet takes one whole row, so a row's items always
     * come together.
     */
    private static final Item[][] ARMOR_SETS = {
            {Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_},
            {Items.f_42464_, Items.f_42465_, Items.f_42466_, Items.f_42467_},
            {Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_},
            {Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_},
            {Items.f_42472_, Items.f_42473_, Items.f_42474_, Items.f_42475_},
            {Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_}};

    /**
     * Runs after the field initializers above it, which is required: SWORDS and TOOLS must already
     * exist when it fills them.
     */
    static
    {
        SWORDS.put(Items.f_42420_, Tiers.WOOD);
        SWORDS.put(Items.f_42425_, Tiers.STONE);
        SWORDS.put(Items.f_42383_, Tiers.IRON);
        SWORDS.put(Items.f_42430_, Tiers.GOLD);
        SWORDS.put(Items.f_42388_, Tiers.DIAMOND);
        SWORDS.put(Items.f_42393_, Tiers.NETHERITE);
        TOOLS.addAll(SWORDS.keySet());
        TOOLS.addAll(List.of(Items.f_42422_, Items.f_42421_, Items.f_42423_, Items.f_42427_, Items.f_42426_, Items.f_42428_,
                Items.f_42385_, Items.f_42384_, Items.f_42386_, Items.f_42432_, Items.f_42431_, Items.f_42433_,
                Items.f_42390_, Items.f_42389_, Items.f_42391_, Items.f_42395_, Items.f_42394_, Items.f_42396_));
    }

    public static boolean isSword(Item item)
    {
        return SWORDS.containsKey(item);
    }

    public static ItemStack getRandomSword()
    {
        return getRandomSword(tier -> true);
    }

    public static ItemStack getRandomSword(Predicate<Tier> filter)
    {
        List<Item> swords = SWORDS.keySet().stream().filter(s -> filter.test(SWORDS.get(s))).toList();
        // When no tier passes the filter, ItemStack.f_41583_ is returned rather than null.
        return swords.isEmpty() ? ItemStack.f_41583_ : new ItemStack((Item) randomFromList(swords));
    }

    public static ItemStack getRandomEnchantedTool()
    {
        ItemStack tool = new ItemStack((Item) randomFromList(TOOLS));
        setRandomEnchantsOn(tool);
        return tool;
    }

    public static ItemStack getRandomEnchantedBook()
    {
        ItemStack book = new ItemStack(Items.f_42690_);
        Enchantment enchantment = randomFromList(new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getValues()));
        // Any registered enchantment can be chosen, at a level from 1 to its m_6586_ value.
        EnchantmentHelper.m_44865_(Map.of(enchantment, randomBetweenIncluding(1, enchantment.m_6586_())), book);
        return book;
    }

    /** Four pieces of one material, each with random enchantments. */
    public static List<ItemStack> randomEnchantedArmorSet()
    {
        List<ItemStack> set = new ArrayList<>();
        for (Item piece : randomFromList(ARMOR_SETS))
        {
            ItemStack stack = new ItemStack(piece);
            setRandomEnchantsOn(stack);
            set.add(stack);
        }
        return set;
    }

    public static void setRandomEnchantsOn(ItemStack stack)
    {
        setRandomEnchantsOn(stack, randomBetweenIncluding(1, 3));
    }

    /** Up to count enchantments the item can take, compatible with what it has, at normal levels. */
    public static void setRandomEnchantsOn(ItemStack stack, int count)
    {
        for (int i = 0; i < count; i++)
        {
            // Re-read on every pass, so the enchantment added in the previous pass counts as
            // present and cannot be picked again; a candidate must differ from each present one
            // and pass m_44695_ against each.
            Map<Enchantment, Integer> present = EnchantmentHelper.m_44831_(stack);
            List<Enchantment> candidates = ForgeRegistries.ENCHANTMENTS.getValues().stream()
                    .filter(e -> e.m_6081_(stack) && !e.m_6589_() && present.keySet().stream().allMatch(p -> p != e && p.m_44695_(e))).toList();
            // count is only an upper bound: the loop stops as soon as nothing fits.
            if (candidates.isEmpty()) return;
            Enchantment enchantment = randomFromList(candidates);
            stack.m_41663_(enchantment, randomBetweenIncluding(1, enchantment.m_6586_()));
        }
    }

    /** Two to four applicable enchantments above their maximum level. */
    public static void setRandomOPEnchantsOn(ItemStack stack)
    {
        // Unlike setRandomEnchantsOn, the picks are checked neither against each other nor against
        // what the stack already has.
        List<Enchantment> candidates = new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> e.m_6081_(stack) && !e.m_6589_()).toList());
        for (int i = randomBetweenIncluding(2, 4); i > 0 && !candidates.isEmpty(); i--)
        {
            // Removing the pick keeps it from being chosen twice; with fewer candidates than the
            // drawn count, all of them are applied.
            Enchantment enchantment = candidates.remove(RANDOM.nextInt(candidates.size()));
            // Levels start one above m_6586_ and reach at least 15: a maximum of 5 gives 6 to 15,
            // one of 20 gives exactly 21.
            stack.m_41663_(enchantment, randomBetweenIncluding(enchantment.m_6586_() + 1, Math.max(15, enchantment.m_6586_() + 1)));
        }
    }

    /** One enchantment the item does not have yet, whether or not it could normally take it. */
    public static void forceRandomEnchantOn(ItemStack stack)
    {
        Map<Enchantment, Integer> present = EnchantmentHelper.m_44831_(stack);
        List<Enchantment> candidates = ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> !present.containsKey(e)).toList();
        if (candidates.isEmpty()) return;
        Enchantment enchantment = randomFromList(candidates);
        stack.m_41663_(enchantment, randomBetweenIncluding(1, enchantment.m_6586_()));
    }

    /** Between min and max different enchantments, each at the given level. */
    public static Map<Enchantment, Integer> getRandomOPEnchants(int min, int max, int level)
    {
        List<Enchantment> all = new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> !e.m_6589_()).toList());
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        // The count is drawn from min to max, then capped by the pool size; removal keeps entries
        // distinct, and the LinkedHashMap keeps them in pick order.
        for (int i = randomBetweenIncluding(min, max); i > 0 && !all.isEmpty(); i--)
            result.put(all.remove(RANDOM.nextInt(all.size())), level);
        return result;
    }

    public static Vec3 randomItemSpawnLowVelocity()
    {
        return new Vec3(randomBetween(-0.1D, 0.1D), randomBetween(0.2D, 0.3D), randomBetween(-0.1D, 0.1D));
    }

    public static Vec3 randomItemSpawnVelocity()
    {
        return new Vec3(randomBetween(-0.3D, 0.3D), randomBetween(0.4D, 0.6D), randomBetween(-0.3D, 0.3D));
    }

    /** Puts the stack in a random empty main-inventory slot; false when none is free. */
    public static boolean addItemToRandomInventorySlot(Player player, ItemStack stack)
    {
        List<ItemStack> items = player.m_150109_().f_35974_;
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).m_41619_()) empty.add(i);
        if (empty.isEmpty()) return false;
        items.set((Integer) randomFromList(empty), stack);
        return true;
    }
}
