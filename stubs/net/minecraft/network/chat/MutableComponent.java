// Stand-in: Minecraft's MutableComponent: literal text or a translation key, a style and siblings.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, String> lang = new HashMap<>();
    private static final Set<String> namespaces = new HashSet<>();
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** Reads assets/<namespace>/lang/en_us.json once for each namespace the key may name (item.<namespace>.x, <namespace>.x). */
    @SuppressWarnings("unchecked")
    private static synchronized String translate(String key) {
        for (String ns : key.split("\\.")) {
            InputStream in = namespaces.add(ns) ? MutableComponent.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json") : null;
            if (in == null) continue;
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                lang.putAll(new Gson().fromJson(r, Map.class));
            } catch (Exception e) {
                // an unreadable file adds nothing
            }
        }
        // A key missing from the loaded files gives the key itself, as in Minecraft, except
        // item.minecraft, block.minecraft and entity.minecraft keys, which become title-case words
        // here (item.minecraft.diamond_sword gives Diamond Sword).
        if (lang.containsKey(key) || !key.matches("(item|block|entity)\\.minecraft\\.[a-z_]+")) return lang.getOrDefault(key, key);
        return java.util.Arrays.stream(key.substring(key.lastIndexOf('.') + 1).split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(java.util.stream.Collectors.joining(" "));
    }

    private String own() {
        if (key == null) return text;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            // String.format takes any Java conversion here; Minecraft's translations accept only
            // %s and %n$s.
            return String.format(translate(key), plain);
        } catch (RuntimeException e) {
            return translate(key);
        }
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(own());
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(text, key, args).m_6270_(style);
        siblings.forEach(s -> c.m_7220_(s.m_6881_()));
        return c;
    }

    public MutableComponent m_7220_(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }

    public MutableComponent m_6270_(Style s) {
        style = s;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting f) { return m_6270_(style.m_131157_(f)); }

    @Override
    public String toString() { return getString(); }
}
