// Stand-in: Minecraft's EnchantmentHelper (enchantments kept in the stack's tag; books keep StoredEnchantments).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnchantmentHelper {
    public static ResourceLocation m_182432_(Enchantment e) { return ForgeRegistries.ENCHANTMENTS.getKey(e); }

    public static ResourceLocation m_182446_(CompoundTag t) { return ResourceLocation.m_135820_(t.m_128461_("id")); }

    public static int m_182438_(CompoundTag t) { return Math.max(0, Math.min(255, t.m_128451_("lvl"))); }

    public static CompoundTag m_182443_(ResourceLocation id, int level) {
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", String.valueOf(id));
        t.m_128376_("lvl", (short) level);
        return t;
    }

    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            ResourceLocation id = m_182446_(t);
            if (id != null && ForgeRegistries.ENCHANTMENTS.containsKey(id)) map.put(ForgeRegistries.ENCHANTMENTS.getValue(id), m_182438_(t));
        }
        return map;
    }

    private static String key(ItemStack s) { return s.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments"; }

    public static Map<Enchantment, Integer> m_44831_(ItemStack s) {
        CompoundTag t = s.m_41783_();
        return m_44882_(t == null ? new ListTag() : t.m_128437_(key(s), 10));
    }

    /**
     * For a book this replaces StoredEnchantments; vanilla instead adds each entry to the stored
     * list and, on an empty map, removes Enchantments.
     */
    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack s) {
        ListTag list = new ListTag();
        map.forEach((e, l) -> { if (e != null) list.add(m_182443_(m_182432_(e), l)); });
        if (list.isEmpty()) s.m_41749_(key(s));
        else s.m_41784_().m_128365_(key(s), list);
    }

    /**
     * For a book this reads StoredEnchantments; vanilla's lookup reads only Enchantments.
     */
    public static int m_44843_(Enchantment e, ItemStack s) { return m_44831_(s).getOrDefault(e, 0); }
}
