// Stand-in: Minecraft's Enchantment (rarity, category, max level; exclusive groups stand in for the vanilla checks).
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    public final EnchantmentCategory f_44672_;
    private int maxLevel = 1;
    private boolean treasure, curse;
    private String group;

    /**
     * Rarity and slots are ignored here; vanilla keeps both.
     */
    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.f_44672_ = category;
    }

    Enchantment set(int maxLevel, boolean treasure, boolean curse, String group) {
        this.maxLevel = maxLevel;
        this.treasure = treasure;
        this.curse = curse;
        this.group = group;
        return this;
    }

    public int m_6586_() { return maxLevel; }
    public boolean m_6589_() { return curse; }
    public boolean m_6591_() { return treasure; }
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }
    protected boolean m_5975_(Enchantment other) { return this != other && (group == null || !group.equals(other.group)); }
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    public String m_44704_() {
        ResourceLocation k = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return "enchantment." + k.m_135827_() + "." + k.m_135815_();
    }

    public Component m_44700_(int level) {
        MutableComponent c = Component.m_237115_(m_44704_());
        c = c.m_130940_(curse ? ChatFormatting.RED : ChatFormatting.GRAY);
        // Literal numerals are appended here, where vanilla appends a translatable
        // enchantment.level key.
        if (level != 1 || maxLevel != 1) c.m_130946_(" ").m_130946_(roman(level));
        return c;
    }

    private static String roman(int n) {
        String[] r = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        return n >= 0 && n <= 10 ? r[n] : String.valueOf(n);
    }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this)); }
}
