// Stand-in for Minecraft 1.20.1 net.minecraft.text.MutableText (class_5250): literal or translated text (keys from /assets/jjk/lang/en_us.json, unknown key = the key).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static Map<String, String> lang;
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; }
    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
    public class_5250 method_27695(class_124... fs) { for (class_124 f : fs) formatting.add(f); return this; }

    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 t : siblings) sb.append(t.getString());
        return sb.toString();
    }
    @Override public String toString() { return getString(); }

    private String translate() {
        String fmt = lang().get(key);
        if (fmt == null) return key;
        Matcher m = ARG.matcher(fmt);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) rep = "%";
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object a = i < args.length ? args[i] : "";
                rep = a instanceof class_2561 t ? t.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(sb).toString();
    }

    /**
     * Reads only the bundled English file, once, so without it every key shows as itself;
     * Minecraft loads the chosen language from every namespace.
     */
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            try (InputStream in = class_5250.class.getResourceAsStream("/assets/jjk/lang/en_us.json")) {
                if (in != null) lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
            } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        }
        return lang;
    }
}
