// Stand-in: Minecraft's SNBT parser.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private final String s;
    private int i;

    public TagParser(String s) { this.s = s; }

    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        TagParser p = new TagParser(snbt);
        Tag t = p.m_129373_();
        p.skip();
        if (!(t instanceof CompoundTag c) || p.i < p.s.length()) throw p.error("Expected a compound");
        return c;
    }

    private CommandSyntaxException error(String what) {
        return new CommandSyntaxException(what + " at: " + s.substring(0, Math.min(i, s.length())) + "<--[HERE]");
    }

    private void skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private char peek() { return i < s.length() ? s.charAt(i) : '\0'; }

    private void expect(char c) throws CommandSyntaxException {
        skip();
        if (peek() != c) throw error("Expected '" + c + "'");
        i++;
    }

    /**
     * Unquoted text uses Character.isLetterOrDigit, which also admits non-ASCII letters and
     * digits; Minecraft's unquoted strings allow only ASCII letters, digits and _ - . +.
     */
    private String readString() throws CommandSyntaxException {
        skip();
        char q = peek();
        StringBuilder b = new StringBuilder();
        if (q == '"' || q == '\'') {
            i++;
            while (i < s.length() && s.charAt(i) != q) {
                if (s.charAt(i) == '\\') i++;
                if (i < s.length()) b.append(s.charAt(i++));
            }
            expect(q);
            return b.toString();
        }
        while (i < s.length() && (Character.isLetterOrDigit(peek()) || "._+-".indexOf(peek()) >= 0)) b.append(s.charAt(i++));
        return b.toString();
    }

    public Tag m_129373_() throws CommandSyntaxException {
        skip();
        char c = peek();
        if (c == '{') {
            i++;
            CompoundTag tag = new CompoundTag();
            skip();
            while (peek() != '}') {
                String key = readString();
                if (key.isEmpty()) throw error("Expected key");
                expect(':');
                tag.m_128365_(key, m_129373_());
                skip();
                if (peek() != ',') break;
                i++;
                skip();
            }
            expect('}');
            return tag;
        }
        if (c == '[') {
            i++;
            // Only the I; prefix is known here; Minecraft also parses B; and L; arrays, which fail
            // here at the semicolon.
            boolean ints = s.startsWith("I;", i);
            if (ints) i += 2;
            List<Tag> items = new ArrayList<>();
            skip();
            while (peek() != ']') {
                items.add(m_129373_());
                skip();
                if (peek() != ',') break;
                i++;
                skip();
            }
            expect(']');
            if (ints) return new IntArrayTag(items.stream().map(t -> ((NumericTag) t).m_7047_()).toList());
            // Elements of mixed types are accepted here, while Minecraft rejects a list whose
            // elements differ in type.
            ListTag list = new ListTag();
            list.addAll(items);
            return list;
        }
        boolean quoted = c == '"' || c == '\'';
        String v = readString();
        if (v.isEmpty() && !quoted) throw error("Expected value");
        return quoted ? new StringTag(v) : type(v);
    }

    private static Tag type(String v) {
        try {
            char last = Character.toLowerCase(v.charAt(v.length() - 1));
            String n = v.substring(0, v.length() - 1);
            if (last == 'b' && INT.matcher(n).matches()) return new ByteTag(Byte.parseByte(n));
            if (last == 's' && INT.matcher(n).matches()) return new ShortTag(Short.parseShort(n));
            if (last == 'l' && INT.matcher(n).matches()) return new LongTag(Long.parseLong(n));
            if (last == 'f' && DOUBLE.matcher(n).matches()) return new FloatTag(Float.parseFloat(n));
            if (last == 'd' && DOUBLE.matcher(n).matches()) return new DoubleTag(Double.parseDouble(n));
            if (INT.matcher(v).matches()) return new IntTag(Integer.parseInt(v));
            if (DOUBLE.matcher(v).matches()) return new DoubleTag(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return new StringTag(v);
        }
        if (v.equalsIgnoreCase("true")) return ByteTag.m_128273_(true);
        if (v.equalsIgnoreCase("false")) return ByteTag.m_128273_(false);
        return new StringTag(v);
    }
}
