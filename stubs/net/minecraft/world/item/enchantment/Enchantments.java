// Stand-in: Minecraft's Enchantments, registered into Forge's ENCHANTMENTS under their real ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

import static net.minecraft.world.item.enchantment.Enchantment.Rarity.*;
import static net.minecraft.world.item.enchantment.EnchantmentCategory.*;

public class Enchantments {
    public static final Enchantment f_44965_ = reg("protection", COMMON, ARMOR, 4, 0, "protection");
    public static final Enchantment f_44966_ = reg("fire_protection", UNCOMMON, ARMOR, 4, 0, "protection");
    public static final Enchantment f_44967_ = reg("feather_falling", UNCOMMON, ARMOR_FEET, 4, 0, null);
    public static final Enchantment f_44968_ = reg("blast_protection", RARE, ARMOR, 4, 0, "protection");
    public static final Enchantment f_44969_ = reg("projectile_protection", UNCOMMON, ARMOR, 4, 0, "protection");
    public static final Enchantment f_44970_ = reg("respiration", RARE, ARMOR_HEAD, 3, 0, null);
    public static final Enchantment f_44971_ = reg("aqua_affinity", RARE, ARMOR_HEAD, 1, 0, null);
    /**
     * Vanilla's Thorns fits any armor piece; here only chestplates take it.
     */
    public static final Enchantment f_44972_ = reg("thorns", VERY_RARE, ARMOR_CHEST, 3, 0, null);
    public static final Enchantment f_44973_ = reg("depth_strider", RARE, ARMOR_FEET, 3, 0, "boots");
    public static final Enchantment f_44974_ = reg("frost_walker", RARE, ARMOR_FEET, 2, 1, "boots");
    public static final Enchantment f_44975_ = reg("binding_curse", VERY_RARE, WEARABLE, 1, 3, null);
    public static final Enchantment f_44976_ = reg("soul_speed", VERY_RARE, ARMOR_FEET, 3, 1, null);
    public static final Enchantment f_220304_ = reg("swift_sneak", VERY_RARE, ARMOR_LEGS, 3, 1, null);
    /**
     * Vanilla also lets damage enchantments go on axes; here only swords take them.
     */
    public static final Enchantment f_44977_ = reg("sharpness", COMMON, WEAPON, 5, 0, "damage");
    public static final Enchantment f_44978_ = reg("smite", UNCOMMON, WEAPON, 5, 0, "damage");
    public static final Enchantment f_44979_ = reg("bane_of_arthropods", UNCOMMON, WEAPON, 5, 0, "damage");
    public static final Enchantment f_44980_ = reg("knockback", UNCOMMON, WEAPON, 2, 0, null);
    public static final Enchantment f_44981_ = reg("fire_aspect", RARE, WEAPON, 2, 0, null);
    public static final Enchantment f_44982_ = reg("looting", RARE, WEAPON, 3, 0, null);
    public static final Enchantment f_44983_ = reg("sweeping", RARE, WEAPON, 3, 0, null);
    /**
     * Vanilla's Efficiency also fits shears; here only digger items take it.
     */
    public static final Enchantment f_44984_ = reg("efficiency", COMMON, DIGGER, 5, 0, null);
    public static final Enchantment f_44985_ = reg("silk_touch", VERY_RARE, DIGGER, 1, 0, "loot");
    public static final Enchantment f_44986_ = reg("unbreaking", UNCOMMON, BREAKABLE, 3, 0, null);
    public static final Enchantment f_44987_ = reg("fortune", RARE, DIGGER, 3, 0, "loot");
    public static final Enchantment f_44988_ = reg("power", COMMON, BOW, 5, 0, null);
    public static final Enchantment f_44989_ = reg("punch", RARE, BOW, 2, 0, null);
    public static final Enchantment f_44990_ = reg("flame", RARE, BOW, 1, 0, null);
    public static final Enchantment f_44952_ = reg("infinity", VERY_RARE, BOW, 1, 0, "infinity");
    public static final Enchantment f_44953_ = reg("luck_of_the_sea", RARE, FISHING_ROD, 3, 0, null);
    public static final Enchantment f_44954_ = reg("lure", RARE, FISHING_ROD, 3, 0, null);
    public static final Enchantment f_44955_ = reg("loyalty", UNCOMMON, TRIDENT, 3, 0, null);
    public static final Enchantment f_44956_ = reg("impaling", RARE, TRIDENT, 5, 0, null);
    /**
     * Vanilla's Riptide also excludes Loyalty and Channeling; here it shares a group with neither.
     */
    public static final Enchantment f_44957_ = reg("riptide", RARE, TRIDENT, 3, 0, "riptide");
    public static final Enchantment f_44958_ = reg("channeling", VERY_RARE, TRIDENT, 1, 0, null);
    public static final Enchantment f_44959_ = reg("multishot", RARE, CROSSBOW, 1, 0, "crossbow");
    public static final Enchantment f_44960_ = reg("quick_charge", UNCOMMON, CROSSBOW, 3, 0, null);
    public static final Enchantment f_44961_ = reg("piercing", COMMON, CROSSBOW, 4, 0, "crossbow");
    public static final Enchantment f_44962_ = reg("mending", RARE, BREAKABLE, 1, 1, "infinity");
    public static final Enchantment f_44963_ = reg("vanishing_curse", VERY_RARE, VANISHABLE, 1, 3, null);

    /** flags: 1 treasure, 2 curse; enchantments of one group exclude each other. */
    private static Enchantment reg(String id, Enchantment.Rarity rarity, EnchantmentCategory category, int max, int flags, String group) {
        // All slots are passed, where vanilla gives each enchantment its own; the constructor
        // ignores them anyway.
        Enchantment e = new Enchantment(rarity, category, EquipmentSlot.values()).set(max, (flags & 1) != 0, (flags & 2) != 0, group);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", id), e);
        return e;
    }
}
