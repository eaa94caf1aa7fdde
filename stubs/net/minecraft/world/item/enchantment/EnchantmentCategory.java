// Stand-in: Minecraft's EnchantmentCategory (which items an enchantment fits).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

import java.util.function.Predicate;

public enum EnchantmentCategory {
    ARMOR(i -> i instanceof ArmorItem), ARMOR_FEET(i -> slot(i, EquipmentSlot.FEET)), ARMOR_LEGS(i -> slot(i, EquipmentSlot.LEGS)),
    ARMOR_CHEST(i -> slot(i, EquipmentSlot.CHEST)), ARMOR_HEAD(i -> slot(i, EquipmentSlot.HEAD)), WEAPON(i -> i instanceof SwordItem),
    DIGGER(i -> i instanceof DiggerItem), FISHING_ROD(i -> is(i, "fishing_rod")), TRIDENT(i -> is(i, "trident")),
    BREAKABLE(Item::m_41465_), BOW(i -> is(i, "bow")), WEARABLE(i -> i instanceof ArmorItem || is(i, "elytra")),
    /**
     * Only breakable items and the compass count here; vanilla also takes every item or block
     * marked Vanishable.
     */
    CROSSBOW(i -> is(i, "crossbow")), VANISHABLE(i -> i.m_41465_() || is(i, "compass"));

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) { this.test = test; }

    private static boolean slot(Item i, EquipmentSlot s) { return i instanceof ArmorItem a && a.m_40402_() == s; }

    private static boolean is(Item i, String id) { return i.id().equals("minecraft:" + id); }

    public boolean m_7454_(Item item) { return test.test(item); }
}
