// Stand-in: Minecraft's ItemStack (item, count, CompoundTag: name, lore, enchantments, damage, attribute modifiers).
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private static final Pattern COLOR = Pattern.compile("\"color\"\\s*:\\s*\"(\\w+)\"");
    private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * capNbt is ignored, while Forge uses it to set up the stack's capabilities.
     */
    public ItemStack(ItemLike item, int count, CompoundTag capNbt) { this(item, count); }

    public static ItemStack m_41712_(CompoundTag t) {
        Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id")));
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }

    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", m_41720_().id());
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41620_(int n) {
        int k = Math.min(n, count);
        ItemStack s = m_41777_();
        s.m_41764_(k);
        m_41774_(k);
        return s;
    }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { return m_41720_().isIn(t); }
    public static boolean m_41658_(ItemStack a, ItemStack b) { return Objects.equals(a.tag, b.tag); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && m_41658_(a, b); }

    // tag
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag t) { tag = t; }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128441_(key) ? tag.m_128469_(key) : null; }
    public CompoundTag m_41698_(String key) {
        if (!m_41784_().m_128441_(key)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }
    /**
     * The tag stays as an empty compound after its last key is removed, while Minecraft sets it
     * back to null.
     */
    public void m_41749_(String key) { if (tag != null) tag.m_128473_(key); }

    // name
    public ItemStack m_41714_(Component name) {
        // The name is stored through toJson, which keeps only the text and one colour, not
        // Minecraft's full component JSON.
        CompoundTag d = m_41698_("display");
        if (name == null) d.m_128473_("Name");
        else d.m_128359_("Name", toJson(name));
        return this;
    }
    public Component m_41786_() {
        CompoundTag d = m_41737_("display");
        // The stored name is read by fromJson's pattern matching, not a full JSON parser, so other
        // styles and any translatable parts are lost.
        if (d != null && d.m_128441_("Name")) return fromJson(d.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }
    public Component m_41611_() {
        // A custom name is not made italic and no hover event is added, both of which Minecraft's
        // getDisplayName does.
        MutableComponent c = Component.m_237119_().m_130946_("[").m_7220_(m_41786_()).m_130946_("]");
        return m_41619_() ? c : c.m_130940_(m_41720_().m_41460_(this).f_43022_);
    }

    /** A component as JSON: its text and colour. */
    public static String toJson(Component c) {
        String text = c.getString().replace("\\", "\\\\").replace("\"", "\\\"");
        // Only the first colour format is kept; bold, italic and other styles are dropped, and
        // getString flattens any siblings into one string.
        ChatFormatting color = c.m_7383_() == null ? null : c.m_7383_().formats().stream().filter(ChatFormatting::m_126664_).findFirst().orElse(null);
        return "{\"text\":\"" + text + "\"" + (color == null ? "" : ",\"color\":\"" + color.m_126666_() + "\"") + "}";
    }

    /** The plain text of a JSON component (every "text" value), or the string itself. */
    public static Component fromJson(String json) {
        Matcher m = TEXT.matcher(json);
        StringBuilder b = new StringBuilder();
        boolean any = false;
        while (m.find()) { b.append(m.group(1).replace("\\\"", "\"").replace("\\\\", "\\")); any = true; }
        if (!any) return Component.m_237113_(json.startsWith("\"") && json.endsWith("\"") && json.length() > 1 ? json.substring(1, json.length() - 1) : json);
        Matcher c = COLOR.matcher(json);
        MutableComponent r = Component.m_237113_(b.toString());
        // An unknown colour name leaves the text uncoloured instead of failing.
        if (c.find()) try { r = r.m_130940_(ChatFormatting.valueOf(c.group(1).toUpperCase(Locale.ROOT))); } catch (IllegalArgumentException ignored) { }
        return r;
    }

    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        EnchantmentHelper.m_44831_(this).forEach((e, l) -> lines.add(e.m_44700_(l)));
        CompoundTag d = m_41737_("display");
        if (d != null && d.m_128441_("Lore")) {
            ListTag lore = d.m_128437_("Lore", 8);
            for (int i = 0; i < lore.size(); i++) lines.add(fromJson(lore.m_128778_(i)));
        }
        // There are no attribute, unbreakable or durability lines, hide flags are not applied and
        // no Forge tooltip event is posted, all of which Minecraft's tooltip has.
        if (flag.m_7050_()) lines.add(Component.m_237113_(m_41720_().id()).m_130940_(ChatFormatting.DARK_GRAY));
        return lines;
    }

    // enchantments
    public void m_41663_(Enchantment e, int level) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_("Enchantments", 9)) t.m_128365_("Enchantments", new ListTag());
        t.m_128437_("Enchantments", 10).add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(e), level));
    }
    public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag(); }
    public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", 9) && !m_41785_().isEmpty(); }
    public Map<Enchantment, Integer> getAllEnchantments() { return EnchantmentHelper.m_44831_(this); }

    // damage
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41720_().m_41462_(); }

    // attribute modifiers, kept in the tag as vanilla does
    public void m_41643_(Attribute a, AttributeModifier m, EquipmentSlot slot) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_("AttributeModifiers", 9)) t.m_128365_("AttributeModifiers", new ListTag());
        CompoundTag c = new CompoundTag();
        // AttributeName comes from the attribute's description id, while Minecraft stores the
        // attribute's registry key here.
        c.m_128359_("AttributeName", a.m_22087_());
        c.m_128359_("Name", m.m_22214_());
        c.m_128347_("Amount", m.m_22218_());
        c.m_128405_("Operation", m.m_22217_().ordinal());
        c.m_128362_("UUID", m.m_22209_());
        if (slot != null) c.m_128359_("Slot", slot.m_20751_());
        t.m_128437_("AttributeModifiers", 10).add(c);
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
