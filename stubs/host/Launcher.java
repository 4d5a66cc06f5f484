// Stand-in host launcher (plays the part of Fabric Loader's Knot launcher and the game's main loop): boots the mod and runs commands.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4604;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Launcher implements AutoCloseable {
    private static boolean initialized;
    private final Path saveDir;
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private MinecraftServer server;
    private class_3222 current;
    private boolean stopped;

    public Launcher(Path saveDir) throws Exception {
        this.saveDir = saveDir != null ? saveDir : Files.createTempDirectory("jjk-save");
        if (!initialized) {
            initialized = true;
            runEntrypoints();
        }
        client().reset();
        client().tick();
        server = new MinecraftServer(this.saveDir);
        server.start();
    }

    /**
     * Reads only the "main" and "client" lists and runs them in that order, as a client does. It
     * never runs "server" entries, and static state makes this happen once per JVM however many
     * Launchers are made.
     */
    private static void runEntrypoints() throws Exception {
        JsonObject mod;
        try (var in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject eps = mod.getAsJsonObject("entrypoints");
        for (String kind : new String[]{"main", "client"}) {
            if (eps == null || !eps.has(kind)) continue;
            for (JsonElement e : eps.getAsJsonArray(kind)) {
                // The object form uses only "value" and ignores "adapter", and the value must be a
                // plain class name. Fabric Loader also accepts "Class::field" and "Class::method"
                // forms, which Class.forName here would reject.
                String cls = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                Object o = Class.forName(cls).getDeclaredConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) o).onInitialize();
                else ((ClientModInitializer) o).onInitializeClient();
            }
        }
    }

    public MinecraftServer server() { return server; }
    public class_310 client() { return class_310.method_1551(); }
    public class_3222 player(String name) { return players.get(name); }
    public Path saveDir() { return saveDir; }

    /** Runs one command line; returns what it printed (also echoed to the real stdout). */
    public String run(String line) {
        PrintStream orig = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream tee = new PrintStream(new OutputStream() {
            @Override public void write(int b) { orig.write(b); buf.write(b); }
            @Override public void write(byte[] b, int off, int len) { orig.write(b, off, len); buf.write(b, off, len); }
        }, true, StandardCharsets.UTF_8);
        System.setOut(tee);
        try {
            exec(line.trim().split("\\s+"));
        } catch (Exception e) {
            System.out.println("[error] " + e);
        } finally {
            tee.flush();
            System.setOut(orig);
        }
        orig.flush();
        return buf.toString(StandardCharsets.UTF_8);
    }

    public String runAll(String... lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines) sb.append(run(l));
        return sb.toString();
    }

    private void exec(String[] a) throws Exception {
        class_310 mc = client();
        class_3218 world = server.method_30002();
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        switch (a[0]) {
            case "join" -> {
                boolean local = mc.field_1687 == null;
                // The first join becomes the local client, and its UUID is built from
                // "OfflinePlayer:" plus the name, as an offline-mode server derives it.
                if (local) mc.connect(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + a[1]).getBytes(StandardCharsets.UTF_8)));
                class_3222 p = server.join(a[1]);
                if (local) mc.joined(p, a[1]);
                players.put(a[1], p);
                if (current == null) current = p;
                System.out.println("[join] " + a[1] + " #" + p.method_5628() + (local ? " (local)" : ""));
            }
            case "as" -> {
                current = players.get(a[1]);
                if (current == null) System.out.println("[error] no player " + a[1]);
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "key" -> {
                char c = a[1].toUpperCase(Locale.ROOT).charAt(0);
                int code = Character.isDigit(c) ? GLFW.GLFW_KEY_0 + (c - '0') : GLFW.GLFW_KEY_A + (c - 'A');
                if (class_304.press(code) == null) System.out.println("[error] no key binding on " + c);
                tick(1);
            }
            case "click" -> {
                if (mc.field_1755 == null) System.out.println("[click] no screen");
                else mc.field_1755.method_25402(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
            }
            case "screen" -> {
                class_437 s = mc.field_1755;
                if (s == null) { System.out.println("[screen] none"); return; }
                System.out.println("[screen] " + s.getClass().getSimpleName() + " \"" + s.title().getString() + "\"");
                class_332 ctx = new class_332(427, 240);
                s.method_25394(ctx, a.length > 2 ? Integer.parseInt(a[1]) : -1, a.length > 2 ? Integer.parseInt(a[2]) : -1, 0f);
                ctx.lines.forEach(l -> System.out.println("[screen] " + l));
            }
            case "hud" -> {
                class_332 ctx = new class_332(427, 240);
                HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0f);
                ctx.lines.forEach(l -> System.out.println("[hud] " + l));
            }
            case "view" -> {
                if (mc.field_1687 == null) { System.out.println("[view] no world"); return; }
                class_4604 frustum = new class_4604();
                for (class_1297 e : mc.field_1687.entities())
                    if (e != mc.field_1724 && mc.method_1561().method_3953(e).method_3933(e, frustum, e.method_23317(), e.method_23318(), e.method_23321()))
                        System.out.println("[view] " + describe(e));
            }
            case "send" -> {
                class_2540 buf = PacketByteBufs.create();
                if (a[1].equals("select")) buf.method_10814(a.length > 2 ? a[2] : "");
                if (a[1].equals("tech")) buf.method_10804(Integer.parseInt(a[2]));
                if (!ServerPlayNetworking.receive(current, new class_2960("jjk", a[1]), buf)) System.out.println("[error] no receiver for jjk:" + a[1]);
            }
            case "tp" -> current.field_13987.method_14363(d(a[1]), d(a[2]), d(a[3]), a.length > 5 ? (float) d(a[4]) : current.method_36454(), a.length > 5 ? (float) d(a[5]) : current.method_36455());
            case "spawn" -> {
                class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(a[1]));
                if (type == null) { System.out.println("[error] no entity type " + a[1]); return; }
                class_1297 e = type.method_5883(world);
                e.method_5808(d(a[2]), d(a[3]), d(a[4]), 0, 0);
                world.method_8649(e);
                System.out.println("[spawn] " + describe(e));
            }
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(a[1]));
                if (item == null) { System.out.println("[error] no item " + a[1]); return; }
                class_1661 inv = current.method_31548();
                class_1799 stack = new class_1799(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
                for (int i = 0; i < inv.method_5439(); i++)
                    if (inv.method_5438(i).method_7960()) {
                        inv.method_5447(i, stack);
                        System.out.println("[give] " + name(current) + " slot " + i + ": " + stack);
                        return;
                    }
                System.out.println("[error] inventory full");
            }
            case "use" -> server.useItem(current);
            case "hit" -> {
                class_1297 e = world.method_8469(Integer.parseInt(a[1]));
                if (e == null) { System.out.println("[error] no entity #" + a[1]); return; }
                e.method_5643(world.method_48963().method_48802(current), Float.parseFloat(a[2]));
                System.out.println("[hit] " + describe(e));
            }
            case "break" -> System.out.println("[break] " + a[1] + " " + a[2] + " " + a[3] + " "
                    + (server.breakBlock(current, pos(a)) ? "broken" : "refused"));
            case "loot" -> {
                var items = server.loot(a[1]);
                if (items.isEmpty()) System.out.println("[loot] " + a[1] + ": nothing");
                for (class_1799 s : items) System.out.println("[loot] " + a[1] + ": " + s);
            }
            case "entities" -> world.entities().forEach(e -> System.out.println("[entity] " + describe(e)));
            case "block" -> System.out.println("[block] " + a[1] + " " + a[2] + " " + a[3] + " "
                    + class_7923.field_41175.method_10221(world.method_8320(pos(a)).method_26204()));
            case "setblock" -> {
                class_2248 b = class_7923.field_41175.method_10223(new class_2960(a[4]));
                if (b == null) { System.out.println("[error] no block " + a[4]); return; }
                world.method_8652(pos(a), b.method_9564(), 3);
                System.out.println("[setblock] " + a[1] + " " + a[2] + " " + a[3] + " " + b);
            }
            case "blocks" -> System.out.println("[blocks] " + world.changedCount());
            case "restart" -> {
                stop();
                server = new MinecraftServer(saveDir);
                server.start();
                stopped = false;
                System.out.println("[restart] " + saveDir);
            }
            case "quit" -> stop();
            default -> System.out.println("[error] unknown command " + a[0]);
        }
    }

    /**
     * Steps the server and then the client in lockstep on one thread, so a test sees every tick's
     * results at once. In the game the integrated server runs on its own thread at 20 ticks a
     * second.
     */
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client().tick();
        }
    }

    private void stop() {
        if (stopped) return;
        stopped = true;
        server.stop();
        client().disconnect();
        client().tick();
        players.clear();
        current = null;
    }

    @Override
    public void close() { stop(); }

    private static double d(String s) { return Double.parseDouble(s); }
    private static class_2338 pos(String[] a) { return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
    private static String name(class_1297 e) { return e.method_5477().getString(); }

    private static String describe(class_1297 e) {
        String s = String.format(Locale.ROOT, "#%d %s %.1f %.1f %.1f", e.method_5628(), class_7923.field_41177.method_10221(e.method_5864()),
                e.method_23317(), e.method_23318(), e.method_23321());
        if (e instanceof class_1309 l) s += String.format(Locale.ROOT, " hp=%.1f", l.method_6032());
        return s + " " + name(e) + (e.method_5805() ? "" : " (dead)");
    }

    public static void main(String[] args) throws Exception {
        Launcher l = new Launcher(args.length > 0 ? Path.of(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            l.run(line);
            if (line.trim().equals("quit")) break;
        }
        l.close();
    }
}
