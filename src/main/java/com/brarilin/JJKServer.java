/*
 * Runs the server side of a character-and-technique system: per-player state lives in STATES,
 * created on join from the saved character id and dropped on disconnect. Each server tick
 * regenerates cp, counts down cooldowns, refreshes passive effects and periodically pushes every
 * player's state to all clients through JJKNet. Domains are queued by castDomainForced and spend
 * 30 ticks in a build-up phase before DomainBuilder places blocks. They then apply per-character
 * damage and effects until their tick count runs out, after which the saved blocks are restored
 * top-down, a batch per tick, through DISSOLVING. Short delayed actions are queued with later and
 * run from the same tick handler, and persistent counters live in the JJKSave fetched when the
 * server starts.
 */
package com.brarilin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1531;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class JJKServer {
    /**
     * Per-player runtime state: cp is the spendable pool, capped at character.maxCp, and domainCd
     * and each cd entry are countdowns in ticks. cd is indexed by technique slot minus one, so
     * slots 1 to 10 map onto it.
     */
    public static class PState {
        public JJKCharacter character;
        public int cp;
        public int domainCd;
        public final int[] cd = new int[10];
    }

    /**
     * One active domain. ticks counts down from total once the build-up ends; until then delay
     * counts down from 30 and saved stays null, which finishDomain checks to know whether any
     * blocks need restoring.
     */
    private static class Domain {
        UUID caster;
        JJKCharacter c;
        class_3218 world;
        class_243 center;
        int total, ticks;
        int delay = 30;
        Map<Long, class_2680> saved;
        /**
         * UUIDs of entities caught by the opening burst or pulled in at the edge; tickDomain
         * teleports these back inside when they drift out, and drops any that die or can't be
         * found in the world.
         */
        final Set<UUID> inside = new HashSet<>();
    }

    private static class Delayed {
        int ticks;
        Runnable r;
    }

    /**
     * Keyed by player UUID; an entry exists only while the player is connected, so null means not
     * joined and a null character means no pick yet.
     */
    public static final Map<UUID, PState> STATES = new HashMap<>();
    private static final List<Domain> DOMAINS = new ArrayList<>();
    private static final List<Delayed> DELAYED = new ArrayList<>();
    static JJKSave save;
    /**
     * Last server tick at which each Gojo player voiced a reaction to a domain, used for the
     * 600-tick throttle in castDomainForced.
     */
    private static final Map<UUID, Long> REACT = new HashMap<>();

    /**
     * Queues r to run after the given number of end-of-tick passes; 0 and 1 both run on the next
     * tick because tick decrements before testing, and 60 runs on the sixtieth.
     */
    public static void later(int ticks, Runnable r) {
        Delayed d = new Delayed();
        d.ticks = ticks;
        d.r = r;
        DELAYED.add(d);
    }

    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register(s -> save = JJKSave.get(s));

        // On stopping, domains are restored at once instead of dissolving over ticks, and pending
        // dissolves are flushed, so no barrier blocks remain once ticking stops.
        ServerLifecycleEvents.SERVER_STOPPING.register(s -> {
            for (Domain d : DOMAINS) finishDomain(d, true);
            DOMAINS.clear();
            for (Dissolve x : DISSOLVING) flushDissolve(x);
            DISSOLVING.clear();
            JJKOrbs.clear();
        });
        // Clears all static state so a later server start in the same process begins empty; save
        // is nulled, so save-backed calls do nothing until SERVER_STARTED sets it again.
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            STATES.clear();
            DOMAINS.clear();
            DELAYED.clear();
            JJKPossession.clearAll();
            REACT.clear();
            save = null;
        });

        // A joining player gets full cp if the save holds a character for them; while save is null
        // nobody is given a character.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 p = handler.method_32311();
            PState st = new PState();
            String id = save == null ? null : save.chars.get(p.method_5667());
            st.character = id == null ? null : JJKCharacter.byId(id);
            if (st.character != null) st.cp = st.character.maxCp;
            STATES.put(p.method_5667(), st);
            // sync all existing players to joiner
            for (class_3222 other : server.method_3760().method_14571()) {
                PState os = STATES.get(other.method_5667());
                if (os != null) JJKNet.sendSync(p, other, os, domainTicksOf(other.method_5667()));
            }
            // After receiving everyone else's state, the joiner's own state goes to every player
            // in the list.
            broadcast(server, p, st);
        });
        // Leaving ends the player's domain through the staggered dissolve, so its blocks keep
        // restoring after the player is gone.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID u = handler.method_32311().method_5667();
            STATES.remove(u);
            JJKPossession.onLeave(u);
            endDomainOf(u);
        });

        ServerTickEvents.END_SERVER_TICK.register(JJKServer::tick);

        JJKPossession.init();

        // Returning false from this Fabric event cancels the break, so shell blocks of a built
        // domain can't be mined.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, be) ->
                !isDomainBlock(world, pos));

        // Every living death is checked against active domains to refund cp to their casters.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> domainKill(entity));
    }

    /**
     * Remaining ticks of the first domain cast by u, or 0 if none. During build-up this is already
     * the full total, so a domain counts as active from the moment it is queued.
     */
    private static int domainTicksOf(UUID u) {
        for (Domain d : DOMAINS) if (d.caster.equals(u)) return d.ticks;
        return 0;
    }

    /**
     * Sends the subject's state and domain tick count to every online player; called whenever cp,
     * character, cooldowns or a domain change, and every 10 ticks from tick.
     */
    static void broadcast(MinecraftServer server, class_3222 subject, PState s) {
        int dt = domainTicksOf(subject.method_5667());
        for (class_3222 to : server.method_3760().method_14571())
            JJKNet.sendSync(to, subject, s, dt);
    }

    /**
     * Other subsystems tick first, then per-player upkeep, then domains, and delayed tasks run
     * last.
     */
    private static void tick(MinecraftServer server) {
        int t = server.method_3780();
        JJKPossession.tick(server);
        JJKCurseSpawner.tick(server);
        JJKOrbs.tick(server);
        tickDissolve();
        for (class_3222 p : server.method_3760().method_14571()) {
            PState s = STATES.get(p.method_5667());
            if (s == null || s.character == null) continue;
            // Regen is 1 cp per tick, so 20 per second up to maxCp.
            if (s.cp < s.character.maxCp) s.cp = Math.min(s.character.maxCp, s.cp + 1);
            if (s.domainCd > 0) s.domainCd--;
            for (int i = 0; i < s.cd.length; i++) if (s.cd[i] > 0) s.cd[i]--;
            // Passives last 60 ticks and are reapplied every 20, so they never lapse while a
            // character is held and fade about 3 seconds after it is dropped.
            if (t % 20 == 0) passives(p, s.character);
            if (t % 100 == 0 && s.character == JJKCharacter.MEGUMI)
                JJKTechniques.ensureDogs(p, null);
            if (t % 10 == 0) broadcast(server, p, s);
        }
        // A domain whose ticks reached 0 starts its dissolve, notifies its caster if still online,
        // and is removed. Ticks reach 0 either by expiry or because tickDomain zeroes them when
        // the caster left or died. The iterator's remove is used because the list is being walked.
        Iterator<Domain> it = DOMAINS.iterator();
        while (it.hasNext()) {
            Domain d = it.next();
            tickDomain(server, d);
            if (d.ticks <= 0) {
                finishDomain(d);
                class_3222 c = server.method_3760().method_14602(d.caster);
                if (c != null) {
                    c.method_7353(class_2561.method_43471("jjk.msg.domain_end").method_27692(class_124.field_1080), true);
                    PState st = STATES.get(d.caster);
                    if (st != null) broadcast(server, c, st);
                }
                it.remove();
            }
        }
        // Due tasks are collected first and run only after the walk, so a task that calls later
        // can add to DELAYED without breaking this iterator.
        Iterator<Delayed> di = DELAYED.iterator();
        List<Runnable> run = new ArrayList<>();
        while (di.hasNext()) {
            Delayed d = di.next();
            if (--d.ticks <= 0) {
                run.add(d.r);
                di.remove();
            }
        }
        for (Runnable r : run) r.run();
    }

    /**
     * 60 ticks is three times the 20-tick interval at which passives refreshes effects.
     */
    private static void eff(class_3222 p, class_1291 e, int amp) {
        p.method_6092(new class_1293(e, 60, amp, false, false));
    }

    /**
     * Two shared effects are applied for every character, then the per-character set, some of
     * which repeat a shared effect at a higher amplifier.
     */
    private static void passives(class_3222 p, JJKCharacter c) {
        eff(p, class_1294.field_5914, 3);
        eff(p, class_1294.field_5907, 1);
        switch (c) {
            case GOJO -> { eff(p, class_1294.field_5904, 1); eff(p, class_1294.field_5907, 2); eff(p, class_1294.field_5913, 1); }
            case SUKUNA -> { eff(p, class_1294.field_5910, 1); eff(p, class_1294.field_5924, 0); eff(p, class_1294.field_5907, 2); }
            case YUJI -> { eff(p, class_1294.field_5910, 1); eff(p, class_1294.field_5904, 2); eff(p, class_1294.field_5913, 2); }
            case MEGUMI -> { eff(p, class_1294.field_5904, 0); eff(p, class_1294.field_5907, 0); }
            case NANAMI -> { eff(p, class_1294.field_5910, 0); eff(p, class_1294.field_5907, 0); }
            case TOJI -> { eff(p, class_1294.field_5904, 3); eff(p, class_1294.field_5910, 2); eff(p, class_1294.field_5913, 3); eff(p, class_1294.field_5907, 2); eff(p, class_1294.field_5914, 5); }
            case MAKI -> { eff(p, class_1294.field_5904, 2); eff(p, class_1294.field_5910, 1); eff(p, class_1294.field_5913, 2); eff(p, class_1294.field_5907, 2); eff(p, class_1294.field_5914, 5); }
            case MAHITO -> { eff(p, class_1294.field_5924, 1); eff(p, class_1294.field_5904, 0); }
            case JOGO -> { eff(p, class_1294.field_5918, 0); eff(p, class_1294.field_5910, 0); }
            case YUTA -> { eff(p, class_1294.field_5904, 1); eff(p, class_1294.field_5910, 0); eff(p, class_1294.field_5924, 0); }
            default -> {}
        }
    }

    // ===== character selection / items =====
    public static void select(class_3222 p, String id) {
        PState s = STATES.get(p.method_5667());
        if (s == null) return;
        // 附身：主导权被对方锁住，无法换职业
        if (JJKPossession.mode(p.method_5667()) != 0) {
            red(p, "jjk.msg.cannot_resist");
            return;
        }
        // A null or empty id means release; the old character's items, domain and dogs are cleared
        // first, even when the same character is picked again.
        JJKCharacter c = id == null || id.isEmpty() ? null : JJKCharacter.byId(id);
        removeItems(p);
        endDomainOf(p.method_5667());
        JJKTechniques.removeDogs(p);
        boolean hadChar = s.character != null;
        s.character = c;
        // First pick starts full; switching keeps current cp capped at the new max, e.g. 800 cp
        // into a 500-max character leaves 500, while 200 stays 200.
        s.cp = c == null ? 0 : (hadChar ? Math.min(c.maxCp, s.cp) : c.maxCp);
        // The choice is persisted by UUID so JOIN can restore it; method_80 is called after every
        // change to save in this class.
        if (save != null) {
            if (c == null) save.chars.remove(p.method_5667());
            else save.chars.put(p.method_5667(), c.id);
            save.method_80();
        }
        if (c != null) {
            giveItems(p, c);
            if (c == JJKCharacter.MEGUMI) JJKTechniques.ensureDogs(p, null);
            p.method_7353(class_2561.method_43469("jjk.msg.playing", c.displayName, c.jpName)
                    .method_27692(class_124.field_1065), true);
        } else {
            p.method_7353(class_2561.method_43471("jjk.msg.released").method_27692(class_124.field_1080), true);
        }
        broadcast(p.method_5682(), p, s);
    }

    /**
     * Walks every inventory slot and empties any slot holding an item JJKItems.isJJK accepts, so
     * items from a previous pick don't carry over.
     */
    private static void removeItems(class_3222 p) {
        class_1661 inv = p.method_31548();
        for (int i = 0; i < inv.method_5439(); i++)
            if (JJKItems.isJJK(inv.method_5438(i).method_7909()))
                inv.method_5447(i, class_1799.field_8037);
    }

    /**
     * Only TOJI and MAKI receive items; each one is an unbreakable copy added to the inventory.
     */
    private static void giveItems(class_3222 p, JJKCharacter c) {
        switch (c) {
            case TOJI -> { give(p, JJKItems.INVERTED_SPEAR); give(p, JJKItems.PLAYFUL_CLOUD); give(p, JJKItems.SPLIT_SOUL_KATANA); }
            case MAKI -> { give(p, JJKItems.PLAYFUL_CLOUD); give(p, JJKItems.SPLIT_SOUL_KATANA); }
            default -> {}
        }
    }

    private static void give(class_3222 p, class_1792 item) {
        p.method_31548().method_7398(JJKItems.unbreakable(item));
    }

    /**
     * slot is 1-based and follows the order of JJKTechs.of(c); an out-of-range slot is ignored
     * without a message.
     */
    public static void useTech(class_3222 p, int slot) {
        if (JJKPossession.isLocked(p)) { red(p, "jjk.msg.cannot_resist"); return; }
        PState s = STATES.get(p.method_5667());
        if (s == null || s.character == null) { red(p, "jjk.msg.pick_first"); return; }
        JJKCharacter c = s.character;
        List<JJKTechs.Tech> techs = JJKTechs.of(c);
        if (slot < 1 || slot > techs.size()) return;
        JJKTechs.Tech tech = techs.get(slot - 1);
        int cd = s.cd[slot - 1];
        // Remaining ticks are shown as whole seconds plus one, e.g. 35 ticks reads 2 and 40 reads
        // 3.
        if (cd > 0) { red(p, "jjk.msg.cooldown", cd / 20 + 1); return; }
        if (s.cp < tech.cost()) { red(p, "jjk.msg.no_cp", tech.cost()); return; }
        // Cost and cooldown are charged only after JJKTechniques.use reports success, so a failed
        // attempt is free.
        if (!JJKTechniques.use(p, c, slot)) return;
        JJKNet.sendAnim(p, tech.anim(), JJKAnim.techTicks(tech.anim()));
        s.cp -= tech.cost();
        s.cd[slot - 1] = tech.cd();
        broadcast(p.method_5682(), p, s);
    }

    // ===== domains =====
    public static void castDomain(class_3222 p) {
        // The possession lock is the only check this adds to castDomainForced.
        if (JJKPossession.isLocked(p)) { red(p, "jjk.msg.cannot_resist"); return; }
        castDomainForced(p);
    }

    /** 不检查锁定 */
    public static void castDomainForced(class_3222 p) {
        PState s = STATES.get(p.method_5667());
        if (s == null || s.character == null) { red(p, "jjk.msg.pick_first"); return; }
        JJKCharacter c = s.character;
        if (!c.hasDomain) { red(p, "jjk.msg.no_domain", c.displayName); return; }
        // A caster whose domain is still listed, including during build-up, can't cast another.
        if (domainTicksOf(p.method_5667()) > 0) return;
        // The enemy check comes before the cooldown and cp checks, so a clash ignores domainCd;
        // clash does its own cp check.
        Domain enemy = enemyDomainAround(p);
        if (enemy != null) { clash(p, s, c, enemy); return; }
        if (s.domainCd > 0) { red(p, "jjk.msg.domain_cd", s.domainCd / 20 + 1); return; }
        if (s.cp < c.domainCost) { red(p, "jjk.msg.domain_cp", c.domainCost); return; }
        // With no target found the cast aborts before anything is spent.
        class_1309 target = TargetUtil.find(p, 48);
        if (target == null) { red(p, "jjk.msg.no_target_domain"); return; }

        // Cooldown is 1200 ticks, one minute.
        s.cp -= c.domainCost;
        s.domainCd = 20 * 60;

        // The target is placed 5 blocks in front of the caster along the horizontal part of the
        // look vector, at the caster's height; the domain centre is the caster's own position.
        class_3218 w = p.method_51469();
        class_243 look = p.method_5828(1);
        class_243 flat = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        class_243 dest = p.method_19538().method_1019(flat.method_1021(5));
        target.method_5859(dest.field_1352, dest.field_1351, dest.field_1350);

        Domain d = new Domain();
        d.caster = p.method_5667();
        d.c = c;
        d.world = w;
        d.center = p.method_19538();
        // ticks starts at total, so age in tickDomain begins at 0 when build-up ends.
        d.total = d.ticks = c.domainTicks;
        d.delay = 30;
        d.saved = null;
        DOMAINS.add(d);
        JJKNet.sendAnim(p, JJKAnim.forDomain(c), 36);

        // 附近的悟对领域展开作出反应（语音）
        for (class_3222 g : w.method_18456()) {
            PState gs = STATES.get(g.method_5667());
            if (g == p || gs == null || gs.character != JJKCharacter.GOJO || g.method_5722(p)) continue;
            // Reaction range is domainRadius + 25 from the centre, compared squared; e.g. radius
            // 20 allows up to 45 blocks.
            double lim = c.domainRadius + 25;
            if (g.method_5707(d.center) > lim * lim) continue;
            long now = g.method_5682().method_3780();
            Long last = REACT.get(g.method_5667());
            if (last != null && now - last < 600) continue; // 30s 冷却防刷屏
            REACT.put(g.method_5667(), now);
            later(60, () -> { // 延迟3s
                // The player may have died during the 60-tick wait, so aliveness is checked when
                // the task runs.
                if (g.method_5805())
                    g.method_51469().method_43128(null, g.method_23317(), g.method_23318(), g.method_23321(),
                            JJKSounds.get("gojo_react"), class_3419.field_15248, 5, 1);
            });
        }

        // 展开音：领域专属台词 + 爆炸
        w.method_43128(null, d.center.field_1352, d.center.field_1351, d.center.field_1350,
                JJKSounds.get("domain_" + c.id), class_3419.field_15248, 6, 1);
        w.method_43128(null, d.center.field_1352, d.center.field_1351, d.center.field_1350,
                JJKSounds.get("domain_boom"), class_3419.field_15248, 3, 1);

        // 领域展开标题，发给附近玩家
        class_2561 title = class_2561.method_43470("領域展開")
                .method_27695(class_124.field_1068, class_124.field_1067);
        class_2561 sub = class_2561.method_43470(c.domainJp + "  -  " + c.domainEn)
                .method_27692(class_124.field_1065);
        // Titles reach players within domainRadius + 30 of the centre; each gets a timing packet,
        // then the subtitle and title packets.
        double lim = (c.domainRadius + 30) * (c.domainRadius + 30);
        for (class_3222 sp : w.method_18766(pl -> pl.method_5707(d.center) < lim)) {
            sp.field_13987.method_14364(new class_5905(5, 50, 15));
            sp.field_13987.method_14364(new class_5903(sub));
            sp.field_13987.method_14364(new class_5904(title));
        }

        // The announcement goes to the whole player list, not only to nearby players.
        p.method_5682().method_3760().method_43514(
                class_2561.method_43469("jjk.msg.domain_announce",
                        p.method_5476(), c.domainJp, target.method_5476())
                        .method_27692(class_124.field_1065), false);
        broadcast(p.method_5682(), p, s);
    }

    // ===========================================================
    //  public API
    // ===========================================================

    /** 玩家是否已选择咒术师职业 */
    public static boolean isSorcerer(class_3222 p) {
        PState s = STATES.get(p.method_5667());
        return s != null && s.character != null;
    }

    /** 给咒力（不超过上限） */
    public static void addCp(class_3222 p, int amt) {
        PState s = STATES.get(p.method_5667());
        if (s != null && s.character != null && s.character.maxCp > 0)
            s.cp = Math.min(s.character.maxCp, s.cp + amt);
    }

    /** 已吞噬计数 */
    public static int getEaten(UUID u) {
        // All eaten-count accessors return 0 or do nothing while save is null.
        return save == null ? 0 : save.eaten.getOrDefault(u, 0);
    }
    public static void addEaten(UUID u) {
        if (save == null) return;
        save.eaten.merge(u, 1, Integer::sum);
        save.method_80();
    }
    public static void setEaten(UUID u, int v) {
        if (save == null) return;
        save.eaten.put(u, v);
        save.method_80();
    }

    /** 手指生成：持久化上限20 */
    public static boolean tryReserveFinger() {
        // Counts reservations across restarts; once 20 have been made, every later call returns
        // false.
        if (save != null && save.fingersSpawned < 20) {
            save.fingersSpawned++;
            save.method_80();
            return true;
        }
        return false;
    }

    // ===== domain barrier =====
    public static boolean isDomainBlock(class_1937 world, class_2338 pos) {
        // A block is protected when its squared distance from the centre lies in a shell from R -
        // 2.2 to R + 1.2; for R = 20 that is 17.8 to 21.2 blocks. Domains still in build-up
        // protect nothing, since their blocks aren't placed yet.
        for (Domain d : DOMAINS) {
            if (d.delay > 0 || d.world != world) continue;
            double R = d.c.domainRadius;
            double dist2 = pos.method_40081(d.center.field_1352, d.center.field_1351, d.center.field_1350);
            if (dist2 >= (R - 2.2) * (R - 2.2) && dist2 <= (R + 1.2) * (R + 1.2))
                return true;
        }
        return false;
    }

    // ===== domain kill → caster cp regen =====
    private static void domainKill(class_1309 e) {
        if (e.method_37908().field_9236) return;
        // Every built domain in the entity's world whose radius covers the death pays its caster
        // 50 cp, capped at maxCp. Overlapping domains each pay, and a caster's own death pays
        // nothing.
        for (Domain d : DOMAINS) {
            if (d.delay > 0 || d.world != e.method_37908()) continue;
            if (e.method_5667().equals(d.caster)) continue;
            double R = d.c.domainRadius;
            if (e.method_5707(d.center) > R * R) continue;
            class_3222 caster = d.world.method_8503().method_3760().method_14602(d.caster);
            PState st = STATES.get(d.caster);
            if (caster == null || st == null || st.character == null || st.character.maxCp <= 0) continue;
            st.cp = Math.min(st.character.maxCp, st.cp + 50);
            caster.method_7353(class_2561.method_43469("jjk.msg.domain_kill_cp", 50)
                    .method_27692(class_124.field_1075), true);
        }
    }

    // ===== helpers =====
    private static void red(class_3222 p, String key, Object... args) {
        // Shows the translated key with args in red, using the same true flag as the other status
        // messages here.
        p.method_7353(class_2561.method_43469(key, args).method_27692(class_124.field_1061), true);
    }

    /**
     * Returns the first fully built domain of another caster that contains p; the player's own
     * domains never count.
     */
    private static Domain enemyDomainAround(class_3222 p) {
        for (Domain d : DOMAINS) {
            double R = d.c.domainRadius;
            if (d.delay <= 0 && !d.caster.equals(p.method_5667())
                    && d.world == p.method_51469()
                    && p.method_5707(d.center) <= R * R) return d;
        }
        return null;
    }

    // ===== domain vs domain clash =====
    private static void clash(class_3222 p, PState s, JJKCharacter c, Domain enemy) {
        // A clash costs the full domainCost but creates no domain and sets no cooldown.
        if (s.cp < c.domainCost) { red(p, "jjk.msg.domain_cp", c.domainCost); return; }
        MinecraftServer server = p.method_5682();
        class_3222 foe = server.method_3760().method_14602(enemy.caster);
        PState fs = STATES.get(enemy.caster);
        s.cp -= c.domainCost;
        // score: cp + random(0..249)
        int mine = s.cp + p.method_6051().method_43048(250);
        int theirs = (fs == null ? 0 : fs.cp) + p.method_6051().method_43048(250);
        boolean win = mine >= theirs;
        class_3218 w = p.method_51469();
        w.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                JJKSounds.get("domain_boom"), class_3419.field_15248, 6, 1.4f);
        w.method_14199(class_2398.field_11221, p.method_23317(), p.method_23318() + 1, p.method_23321(),
                4, 3, 2, 3, 0);
        // loser consequences
        class_3222 loser = win ? foe : p;
        class_3222 winner = win ? p : foe;
        PState ls = win ? fs : s;
        if (win) endDomainOf(enemy.caster);
        if (loser != null) {
            class_1282 src = winner != null
                    ? w.method_48963().method_48815(winner, winner)
                    : w.method_48963().method_48831();
            hurt(loser, src, loser.method_6063() * 0.3f);
            fx(loser, class_1294.field_5909, 60, 5);
            fx(loser, class_1294.field_5911, 100, 2);
            if (ls != null) ls.cp /= 4;
        }
        String foeName = foe != null ? foe.method_5477().getString() : "?";
        p.method_7353(win
                ? class_2561.method_43469("jjk.msg.clash_win", foeName).method_27692(class_124.field_1065)
                : class_2561.method_43469("jjk.msg.clash_lose", foeName).method_27692(class_124.field_1061), true);
        if (foe != null) {
            foe.method_7353(win
                    ? class_2561.method_43469("jjk.msg.clash_lose", p.method_5477().getString()).method_27692(class_124.field_1061)
                    : class_2561.method_43469("jjk.msg.clash_win", p.method_5477().getString()).method_27692(class_124.field_1065), true);
            // Both sides are rebroadcast since both cp values may have changed.
            if (fs != null) broadcast(server, foe, fs);
        }
        broadcast(server, p, s);
    }

    // ===== staggered dissolve =====
    private static class Dissolve {
        class_3218 world;
        class_243 center;
        double radius;
        List<Map.Entry<Long, class_2680>> pending;
        int idx, perTick, age;
    }
    private static final List<Dissolve> DISSOLVING = new ArrayList<>();

    private static void finishDomain(Domain d) { finishDomain(d, false); }

    /**
     * saved is null when the domain ended during build-up, so nothing was built and there is no
     * sound, particles or restore. It is cleared before restoring, so a second call on the same
     * domain does nothing.
     */
    private static void finishDomain(Domain d, boolean immediate) {
        if (d.saved == null) return;
        Map<Long, class_2680> saved = d.saved;
        d.saved = null;
        d.world.method_43128(null, d.center.field_1352, d.center.field_1351, d.center.field_1350,
                class_3417.field_15081, class_3419.field_15248, 4, 0.5f);
        d.world.method_14199(class_2398.field_11221, d.center.field_1352, d.center.field_1351 + 1, d.center.field_1350,
                3, 4, 2, 4, 0);
        // Immediate restore is used at server stop, when no further ticks will drive a dissolve.
        if (immediate) {
            DomainBuilder.restore(d.world, saved);
            freeEntities(d.world, d.center, d.c.domainRadius + 2);
            return;
        }
        Dissolve x = new Dissolve();
        x.world = d.world;
        x.center = d.center;
        x.radius = d.c.domainRadius + 2;
        x.pending = new ArrayList<>(saved.entrySet());
        // Sorting by y descending restores blocks from the top down.
        x.pending.sort((a, b) -> Integer.compare(
                class_2338.method_10092(b.getKey()).method_10264(),
                class_2338.method_10092(a.getKey()).method_10264()));
        // Batch size is at least 60 and otherwise about a fiftieth of the total, so large domains
        // finish in roughly 50 ticks: 10000 blocks gives 201 per tick, while 1000 blocks gives 60
        // per tick over 17 ticks.
        x.perTick = Math.max(60, x.pending.size() / 50 + 1);
        DISSOLVING.add(x);
    }

    /**
     * Places every remaining block at once and then frees entities; used at shutdown.
     */
    private static void flushDissolve(Dissolve x) {
        while (x.idx < x.pending.size()) {
            Map.Entry<Long, class_2680> e = x.pending.get(x.idx);
            x.world.method_8652(class_2338.method_10092(e.getKey()), e.getValue(), 2);
            x.idx++;
        }
        freeEntities(x.world, x.center, x.radius);
    }

    /**
     * Each tick places up to perTick blocks, frees entities every fourth tick and once more when
     * done, then drops finished jobs.
     */
    private static void tickDissolve() {
        Iterator<Dissolve> it = DISSOLVING.iterator();
        while (it.hasNext()) {
            Dissolve x = it.next();
            x.age++;
            for (int i = 0; i < x.perTick && x.idx < x.pending.size(); i++, x.idx++) {
                Map.Entry<Long, class_2680> e = x.pending.get(x.idx);
                x.world.method_8652(class_2338.method_10092(e.getKey()), e.getValue(), 2);
            }
            if (x.age % 4 == 0 || x.idx >= x.pending.size())
                freeEntities(x.world, x.center, x.radius);
            if (x.idx >= x.pending.size()) it.remove();
        }
    }

    /**
     * For every living entity in the cube of half-size R around c, those for which method_17892
     * returns true are left alone. Others have their bounding box tested upward one block at a
     * time, up to 100, and are moved by the first offset method_8587 accepts. Players move through
     * their network handler keeping yaw and pitch, others by setting position; with no accepted
     * offset the entity stays put.
     */
    private static void freeEntities(class_3218 w, class_243 c, double R) {
        for (class_1309 e : w.method_8390(class_1309.class,
                new class_238(c.field_1352 - R, c.field_1351 - R, c.field_1350 - R,
                        c.field_1352 + R, c.field_1351 + R, c.field_1350 + R),
                x -> x.method_5805())) {
            if (w.method_17892(e)) continue;
            for (int dy = 1; dy <= 100; dy++) {
                if (w.method_8587(e, e.method_5829().method_989(0, dy, 0))) {
                    if (e instanceof class_3222 sp)
                        sp.field_13987.method_14363(sp.method_23317(), sp.method_23318() + dy, sp.method_23321(),
                                sp.method_36454(), sp.method_36455());
                    else e.method_5859(e.method_23317(), e.method_23318() + dy, e.method_23321());
                    break;
                }
            }
        }
    }

    /**
     * Ends every domain listed for u through the staggered dissolve and removes each from DOMAINS.
     */
    private static void endDomainOf(UUID u) {
        Iterator<Domain> it = DOMAINS.iterator();
        while (it.hasNext()) {
            Domain d = it.next();
            if (d.caster.equals(u)) { finishDomain(d); it.remove(); }
        }
    }

    /**
     * Clears field_6008 on the target before each call to method_5643; all domain damage and the
     * clash penalty go through here.
     */
    private static void hurt(class_1309 e, class_1282 src, float amt) {
        e.field_6008 = 0;
        e.method_5643(src, amt);
    }

    /**
     * Same as eff but for any living entity and with a caller-chosen duration.
     */
    private static void fx(class_1309 e, class_1291 eff, int dur, int amp) {
        e.method_6092(new class_1293(eff, dur, amp, false, false));
    }

    /**
     * If the caster is offline or dead, ticks is set to 0 so tick finishes the domain. The
     * build-up phase returns early; afterwards ticks is decremented once per call.
     */
    private static void tickDomain(MinecraftServer server, Domain d) {
        class_3218 w = d.world;
        class_3222 caster = server.method_3760().method_14602(d.caster);
        if (caster == null || !caster.method_5805()) { d.ticks = 0; return; }
        class_243 c = d.center;
        JJKCharacter ch = d.c;
        double R = ch.domainRadius;

        // ===== build-up phase: barrier grows, no damage yet =====
        if (d.delay > 0) {
            d.delay--;
            // prog grows from 1/30 on the first build-up tick to 1 on the last, scaling the
            // particle sphere up to the full radius.
            double prog = 1.0 - d.delay / 30.0;
            // expanding barrier sphere of particles
            class_2390 dust = new class_2390(
                    new Vector3f(ch.pr, ch.pg, ch.pb), 2.5f);
            int n = 90;
            for (int i = 0; i < n; i++) {
                // Points are spaced evenly in y from near 1 to near -1, with ring radius sqrt(1 -
                // y*y), and the angle steps 2.399963 rad per point so they spiral across the
                // sphere.
                double y = 1 - 2.0 * (i + 0.5) / n, r = Math.sqrt(1 - y * y), phi = i * 2.399963;
                w.method_14199(dust, c.field_1352 + Math.cos(phi) * r * R * prog, c.field_1351 + y * R * prog,
                        c.field_1350 + Math.sin(phi) * r * R * prog, 1, 0, 0, 0, 0);
            }
            // During build-up every living non-caster in the bounding cube, not only inside the
            // sphere, gets two short effects each tick.
            for (class_1309 e : w.method_8390(class_1309.class, new class_238(c.field_1352 - R, c.field_1351 - R, c.field_1350 - R, c.field_1352 + R, c.field_1351 + R, c.field_1350 + R),
                    e -> e != caster && e.method_5805())) {
                fx(e, class_1294.field_5909, 20, 9);
                fx(e, class_1294.field_5919, 30, 0);
            }
            // On the last build-up tick the blocks are built and saved. Every entity inside the
            // sphere then takes a burst of pct(e, 8, 0.20) and is tracked in inside.
            if (d.delay == 0) {
                d.saved = DomainBuilder.build(w, ch, class_2338.method_49638(c), ch.domainRadius);
                class_1282 burst = w.method_48963().method_48815(caster, caster);
                for (class_1309 e : w.method_8390(class_1309.class, new class_238(c.field_1352 - R, c.field_1351 - R, c.field_1350 - R, c.field_1352 + R, c.field_1351 + R, c.field_1350 + R),
                        e -> e != caster && e.method_5805() && e.method_5707(c) <= R * R)) {
                    hurt(e, burst, pct(e, 8, 0.20f)); // domain expansion burst
                    d.inside.add(e.method_5667());
                }
                w.method_43128(null, c.field_1352, c.field_1351, c.field_1350,
                        JJKSounds.get("domain_boom"), class_3419.field_15248, 6, 0.8f);
            }
            return;
        }

        // age is 0 on the first active tick and counts up; ticks is then lowered, so the domain
        // lasts exactly total active ticks.
        int age = d.total - d.ticks;
        d.ticks--;
        ambient(w, ch, c, R, age);

        // ===== targets inside the barrier =====
        double r2 = R * R;
        // ents is fixed at the start of the tick, so players pulled in below are not affected
        // until the next tick.
        List<class_1309> ents = w.method_8390(class_1309.class,
                new class_238(c.field_1352 - R, c.field_1351 - R, c.field_1350 - R, c.field_1352 + R, c.field_1351 + R, c.field_1350 + R),
                e -> e != caster && e.method_5805() && e.method_5707(c) <= r2
                        && !(e instanceof class_1531)
                        && !e.method_5722(caster)
                        && !(e instanceof class_1321 t && t.method_35057() == caster));
        // players just outside the barrier are pulled inside
        for (class_3222 sp : w.method_18766(pl -> pl != caster && pl.method_5805() && !pl.method_7325()
                && pl.method_5707(c) > r2 && pl.method_5707(c) <= (R + 2.5) * (R + 2.5))) {
            class_243 dir = sp.method_19538().method_1020(c).method_1029();
            class_243 dest = c.method_1019(dir.method_1021(R - 3.5));
            d.inside.add(sp.method_5667());
            sp.field_13987.method_14363(dest.field_1352, Math.max(dest.field_1351, c.field_1351), dest.field_1350,
                    sp.method_36454(), sp.method_36455());
            w.method_14199(class_2398.field_11214, dest.field_1352, Math.max(dest.field_1351, c.field_1351) + 1, dest.field_1350,
                    20, 0.4, 0.8, 0.4, 0.2);
        }
        // tracked entities that drift to the edge are put back inside
        Iterator<UUID> inIt = d.inside.iterator();
        while (inIt.hasNext()) {
            class_1297 ent = w.method_14190(inIt.next());
            if (ent == null || !ent.method_5805()) { inIt.remove(); continue; }
            // Tracked entities farther than R - 1 go back to R - 3 with velocity zeroed and
            // field_6037 set, so leaving the sphere is undone every tick.
            if (ent.method_19538().method_1022(c) > R - 1) {
                class_243 dirOut = ent.method_19538().method_1020(c).method_1029();
                class_243 back = c.method_1019(dirOut.method_1021(R - 3.0));
                double ty = Math.max(back.field_1351, c.field_1351);
                if (ent instanceof class_3222 sp2)
                    sp2.field_13987.method_14363(back.field_1352, ty, back.field_1350, sp2.method_36454(), sp2.method_36455());
                else ent.method_5859(back.field_1352, ty, back.field_1350);
                ent.method_18799(class_243.field_1353);
                ent.field_6037 = true;
            }
        }

        // ===== effects & dots =====
        fx(caster, class_1294.field_5907, 20, 1);
        fx(caster, class_1294.field_5925, 260, 0);

        class_1282 src = w.method_48963().method_48815(caster, caster);
        fx(caster, class_1294.field_5898, 40, 4);

        // Damage timing per character, in age ticks: GOJO every 10 after age 20, SUKUNA every 3,
        // MEGUMI and MAHITO every 10, JOGO and YUTA every 5. pct keeps each hit at or above a
        // fixed floor. Characters without a case get only the shared caster effects and any
        // ambient particles.
        switch (ch) {
            case GOJO -> {
                for (class_1309 e : ents) {
                    fx(e, class_1294.field_5909, 20, 9);
                    fx(e, class_1294.field_5911, 20, 4);
                    fx(e, class_1294.field_5901, 20, 4);
                    fx(e, class_1294.field_38092, 40, 0);
                    if (age % 40 == 0) fx(e, class_1294.field_5916, 120, 0);
                    // pct(e, 6, 0.08): a target whose method_6063 value is 100 takes 8, while one
                    // at 40 takes the floor of 6.
                    if (age > 20 && age % 10 == 0) hurt(e, src, pct(e, 6, 0.08f));
                    w.method_14199(class_2398.field_11207, e.method_23317(), e.method_23323(0.5), e.method_23321(), 3, 0.4, 0.6, 0.4, 0.05);
                }
                for (int i = 0; i < 8; i++)
                    w.method_14199(class_2398.field_11207, c.field_1352 + (w.field_9229.method_43058() - 0.5) * R * 1.6,
                            c.field_1351 + w.field_9229.method_43058() * R * 0.8, c.field_1350 + (w.field_9229.method_43058() - 0.5) * R * 1.6, 1, 0, 0, 0, 0.02);
            }
            case SUKUNA -> {
                // frequent slashes on everyone inside, plus slash particles around the center
                if (age % 3 == 0) {
                    for (class_1309 e : ents) {
                        hurt(e, src, pct(e, 5, 0.04f));
                        w.method_14199(class_2398.field_11227, e.method_23317() + (w.field_9229.method_43058() - 0.5) * 2,
                                e.method_23323(0.5) + (w.field_9229.method_43058() - 0.5), e.method_23321() + (w.field_9229.method_43058() - 0.5) * 2, 1, 0, 0, 0, 0);
                        w.method_14199(class_2398.field_11205, e.method_23317(), e.method_23323(0.5), e.method_23321(), 8, 0.4, 0.5, 0.4, 0.25);
                    }
                }
                if (age % 5 == 0)
                    for (int i = 0; i < 10; i++) {
                        w.method_14199(class_2398.field_11227, c.field_1352 + (w.field_9229.method_43058() - 0.5) * R * 1.6,
                                c.field_1351 + w.field_9229.method_43058() * 5,
                                c.field_1350 + (w.field_9229.method_43058() - 0.5) * R * 1.6, 1, 0, 0, 0, 0);
                    }
            }
            case MEGUMI -> {
                for (class_1309 e : ents) {
                    fx(e, class_1294.field_5909, 20, 5);
                    fx(e, class_1294.field_5911, 20, 2);
                    if (age % 10 == 0) hurt(e, src, pct(e, 3, 0.06f));
                    w.method_14199(class_2398.field_11233, e.method_23317(), e.method_23318() + 0.2, e.method_23321(), 4, 0.5, 0.1, 0.5, 0.03);
                    w.method_14199(class_2398.field_11237, e.method_23317(), e.method_23318() + 0.1, e.method_23321(), 2, 0.5, 0.1, 0.5, 0.01);
                }
                fx(caster, class_1294.field_5904, 20, 3);
                fx(caster, class_1294.field_5910, 20, 2);
            }
            case MAHITO -> {
                for (class_1309 e : ents) {
                    fx(e, class_1294.field_5899, 40, 3);
                    fx(e, class_1294.field_5920, 40, 3);
                    fx(e, class_1294.field_5909, 20, 3);
                    if (age % 40 == 0) fx(e, class_1294.field_5916, 120, 0);
                    if (age % 10 == 0) hurt(e, src, pct(e, 3, 0.06f));
                    w.method_14199(class_2398.field_23114, e.method_23317(), e.method_23323(0.5), e.method_23321(), 3, 0.4, 0.6, 0.4, 0.03);
                }
                fx(caster, class_1294.field_5924, 20, 4); // caster regen
            }
            case JOGO -> {
                // sets everyone inside on fire
                for (class_1309 e : ents) {
                    // method_5639 is renewed every 10 ticks while damage lands every 5.
                    if (age % 10 == 0) e.method_5639(6);
                    if (age % 5 == 0) hurt(e, src, pct(e, 3, 0.04f));
                    w.method_14199(class_2398.field_11240, e.method_23317(), e.method_23323(0.5), e.method_23321(), 6, 0.4, 0.6, 0.4, 0.06);
                    w.method_14199(class_2398.field_11239, e.method_23317(), e.method_23318() + 1, e.method_23321(), 2, 0.4, 0.3, 0.4, 0);
                }
                fx(caster, class_1294.field_5918, 40, 0);
                fx(caster, class_1294.field_5910, 20, 2);
            }
            case YUTA -> {
                for (class_1309 e : ents) {
                    fx(e, class_1294.field_5909, 20, 4);
                    fx(e, class_1294.field_5911, 20, 3);
                    if (age % 5 == 0) hurt(e, src, pct(e, 3, 0.05f));
                    w.method_14199(class_2398.field_43379, e.method_23317(), e.method_23323(0.6), e.method_23321(), 4, 0.5, 0.6, 0.5, 0.03);
                    w.method_14199(class_2398.field_11208, e.method_23317(), e.method_23323(0.6), e.method_23321(), 4, 0.4, 0.6, 0.4, 0.2);
                }
                fx(caster, class_1294.field_5910, 20, 4);
                fx(caster, class_1294.field_5924, 20, 3);
                fx(caster, class_1294.field_5904, 20, 3);
            }
            default -> {}
        }
    }

    /**
     * Runs on even ages only; each call scatters 14 particles at random in a box 1.6R wide centred
     * on c, from 0.5 to 0.7R + 0.5 above it. MEGUMI's y is averaged with the centre, halving that
     * height.
     */
    private static void ambient(class_3218 w, JJKCharacter ch, class_243 c, double R, int age) {
        if (age % 2 != 0) return;
        for (int i = 0; i < 14; i++) {
            double x = c.field_1352 + (w.field_9229.method_43058() - 0.5) * R * 1.6;
            double y = c.field_1351 + 0.5 + w.field_9229.method_43058() * R * 0.7;
            double z = c.field_1350 + (w.field_9229.method_43058() - 0.5) * R * 1.6;
            switch (ch) {
                case GOJO -> w.method_14199(class_2398.field_11207, x, y, z, 1, 0, 0, 0, 0.01);
                case SUKUNA -> w.method_14199(i % 2 == 0 ? class_2398.field_22247 : class_2398.field_22248, x, y, z, 2, 0.2, 0.2, 0.2, 0.01);
                case MEGUMI -> w.method_14199(class_2398.field_11233, x, y * 0.5 + c.field_1351 * 0.5, z, 1, 0.3, 0.3, 0.3, 0.01);
                case MAHITO -> w.method_14199(i % 2 == 0 ? class_2398.field_23114 : class_2398.field_38002, x, y, z, 1, 0.2, 0.2, 0.2, 0.01);
                case JOGO -> w.method_14199(i % 2 == 0 ? class_2398.field_27783 : class_2398.field_18304, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
                case YUTA -> w.method_14199(i % 2 == 0 ? class_2398.field_43379 : class_2398.field_11207, x, y, z, 1, 0.2, 0.2, 0.2, 0.01);
                default -> {}
            }
        }
        // GOJO also gets a rotating spiral of 24 points whose radius grows from 0.12R by 0.028R
        // per point; for R = 20 that is 2.4 to about 15.3, turning 0.05 rad per age.
        if (ch == JJKCharacter.GOJO) {
            for (int i = 0; i < 24; i++) {
                double a = age * 0.05 + i * 0.55;
                double rr = R * 0.12 + i * R * 0.028;
                w.method_14199(class_2398.field_11207, c.field_1352 + Math.cos(a) * rr,
                        c.field_1351 + R * 0.45 + Math.sin(age * 0.03 + i) * 1.5,
                        c.field_1350 + Math.sin(a) * rr, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Damage is the larger of base and frac times the target's method_6063 value, so weak targets
     * still take base; e.g. pct(e, 8, 0.20) gives 8 at 30 and 20 at 100.
     */
    private static float pct(class_1309 e, float base, float frac) {
        return Math.max(base, e.method_6063() * frac);
    }
}
