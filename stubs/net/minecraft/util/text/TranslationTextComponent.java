// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.TranslationTextComponent (plain working subset for the ElveTia mod).
package net.minecraft.util.text;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;

/** Translates its key through assets/<ns>/lang/en_us.json found on the classpath; shows the key when missing. */
public class TranslationTextComponent extends TextComponent {
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** getKey */
    public String func_150268_i() { return key; }

    @Override public String func_150261_e() {
        String pattern = translate(key);
        if (args.length == 0) return pattern;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent t ? t.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    /** Looks the key up in the lang file of every namespace the key names (e.g. "tooltip.elvetia.x" -> elvetia). */
    private static synchronized String translate(String key) {
        loadLang("minecraft");
        for (String part : key.split("\\.")) loadLang(part);
        return LANG.getOrDefault(key, key);
    }

    private static void loadLang(String namespace) {
        if (namespace.isEmpty() || !LOADED.add(namespace)) return;
        ClassLoader cl = TranslationTextComponent.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) parseFlatJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LANG);
        } catch (IOException ignored) {
            // an unreadable lang file leaves the keys untranslated
        }
    }

    /** Reads a flat JSON object of string keys to string values (the lang file format). */
    static void parseFlatJson(String json, Map<String, String> out) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            String k = readString(json, pos);
            if (k == null) return;
            pos[0] = json.indexOf(':', pos[0]) + 1;
            String v = readString(json, pos);
            if (v == null) return;
            out.put(k, v);
        }
    }

    private static String readString(String s, int[] pos) {
        int start = s.indexOf('"', pos[0]);
        if (start < 0) return null;
        StringBuilder sb = new StringBuilder();
        int i = start + 1;
        for (; i < s.length() && s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char e = s.charAt(++i);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    default -> sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
