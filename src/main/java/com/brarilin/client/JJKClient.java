/*
 * Sets up the client side: six key bindings, three curse renderers, the ANIM and SYNC receivers, a
 * per-tick handler and the HUD callback. SYNC writes ClientState. Between syncs, the tick handler
 * counts down the local player's timers. It hands movement to JJKAuto in possession modes 1, 3 and
 * 4, opens CharacterScreen once after joining, and turns key presses into packets. When there is
 * no field_1724, all of this state is reset.
 */
package com.brarilin.client;

import com.brarilin.JJKCharacter;
import com.brarilin.JJKEntities;
import com.brarilin.JJKMod;
import com.brarilin.JJKNet;
import com.brarilin.JJKPossession;
import com.brarilin.TargetUtil;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class JJKClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient and polled every tick.
     */
    static class_304 keySelect, keyDomain, keyT1, keyT2, keyU, keyPrev;

    /**
     * Counts ticks with a player present. It is reset together with autoOpened while no player
     * exists, so each new join can open the screen again.
     */
    private static int joinTicks = 0;
    private static boolean autoOpened = false;

    /**
     * Recomputed every tick; it is null unless the local character has a domain.
     */
    public static class_1309 target;

    @Override
    public void onInitializeClient() {
        keySelect = reg("key.jjk.select", GLFW.GLFW_KEY_K);
        keyDomain = reg("key.jjk.domain", GLFW.GLFW_KEY_R);
        keyT1 = reg("key.jjk.tech1", GLFW.GLFW_KEY_Z);
        keyT2 = reg("key.jjk.tech2", GLFW.GLFW_KEY_G);
        keyU = reg("key.jjk.possess", GLFW.GLFW_KEY_U);
        keyPrev = reg("key.jjk.tech_prev", GLFW.GLFW_KEY_H);

        // Player Animator kuruluysa animasyonlar onunla çalınır; değilse yedek pozlar kullanılır.
        try { JJKPlayerAnim.init(); }
        catch (Throwable t) { JJKMod.LOGGER.warn("Player Animator baslatilamadi, yedek pozlar kullanilacak: {}", t.toString()); }

        // JJKPossession reads the current lock state through this reference to
        // ClientState.lockedNow.
        JJKPossession.CLIENT_LOCKED = ClientState::lockedNow;

        // Lanet türleri için render'lar.
        EntityRendererRegistry.register(JJKEntities.CURSE_LOW,
                ctx -> new CurseRenderer(ctx, JJKMod.id("textures/entity/curse_low.png"), 0.9f, 0.62f, 0.9f));
        // Scale per axis as sx, sy, sz: the mid curse is stretched to 1.25 in height, and the boss
        // is doubled in width and 2.4 in height.
        EntityRendererRegistry.register(JJKEntities.CURSE_MID,
                ctx -> new CurseRenderer(ctx, JJKMod.id("textures/entity/curse_mid.png"), 0.85f, 1.25f, 0.85f));
        EntityRendererRegistry.register(JJKEntities.CURSE_BOSS,
                ctx -> new CurseRenderer(ctx, JJKMod.id("textures/entity/curse_boss.png"), 2.0f, 2.4f, 2.0f));

        // Payload order is UUID, type, duration. It is read on the receiving thread; the state
        // changes run later on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(JJKNet.ANIM, (client, handler, buf, ctx) -> {
            UUID u = buf.method_10790();
            int type = buf.method_10816();
            int dur = buf.method_10816();
            client.execute(() -> {
                // The first-person timer always starts. The third-person fallback starts only when
                // JJKPlayerAnim.play reports it did not play.
                boolean played = JJKPlayerAnim.play(u, type);
                ClientAnim.startFirstPerson(u, type, dur);
                if (!played) ClientAnim.startThirdPerson(u, type, dur);
            });
        });

        // Payload order: UUID, an id of at most 32 characters, cp, domain cooldown, a count and
        // that many cooldowns, domain ticks, possession mode, possession ticks.
        ClientPlayNetworking.registerGlobalReceiver(JJKNet.SYNC, (client, handler, buf, ctx) -> {
            UUID u = buf.method_10790();
            String id = buf.method_10800(32);
            int cp = buf.method_10816();
            int dcd = buf.method_10816();
            int ncd = buf.method_10816();
            int[] cds = new int[10];
            // Every announced cooldown is read so the fields after it stay aligned, but only the
            // first 10 are kept. A count of 12 drops the last two, and a count under 10 leaves
            // zeros in the rest.
            for (int i = 0; i < ncd; i++) { int v = buf.method_10816(); if (i < cds.length) cds[i] = v; }
            int dt = buf.method_10816();
            int pm = buf.method_10816();
            int pt = buf.method_10816();

            client.execute(() -> {
                // Creates entries for any UUID received, not only the local player's.
                ClientState.Entry e = ClientState.MAP.computeIfAbsent(u, k -> new ClientState.Entry());
                JJKCharacter nc = id.isEmpty() ? null : JJKCharacter.byId(id);
                // Any change of character, including to or from null, resets selected to 0 so it
                // cannot point past the new technique list.
                if (nc != e.character) e.selected = 0;
                e.character = nc;
                e.cp = cp;
                e.domainCd = dcd;
                // Copies all 10 slots, so cooldowns absent from the packet are reset to 0.
                System.arraycopy(cds, 0, e.cd, 0, e.cd.length);
                e.domainTicks = dt;
                e.possMode = pm;
                e.possTicks = pt;
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // With no player, drop the per-world state and stop automatic control.
            if (mc.field_1724 == null) {
                joinTicks = 0;
                autoOpened = false;
                ClientState.MAP.clear();
                target = null;
                JJKAuto.active = false;
                return;
            }

            // Dünyaya ilk girişte karakter ekranını otomatik aç (bir kez)
            joinTicks++;
            ClientState.Entry me = ClientState.mine();

            // Sayaçları istemcide de tik başına azalt.
            if (me != null) {
                // Counts down the local copy once per tick until the next sync overwrites it, and
                // stops at 0.
                if (me.domainCd > 0) me.domainCd--;
                for (int i = 0; i < me.cd.length; i++) if (me.cd[i] > 0) me.cd[i]--;
                if (me.domainTicks > 0) me.domainTicks--;
                // Ele geçirme süresi yalnız kip 1 ve 3'te azalır.
                if (me.possTicks > 0 && (me.possMode == 1 || me.possMode == 3)) me.possTicks--;
            }

            // Kip 1, 3 ve 4'te kontrol JJKAuto'ya geçer.
            boolean locked = me != null && (me.possMode == 1 || me.possMode == 3 || me.possMode == 4);
            // Uses the same mode test as ClientState.lockedNow.
            if (locked) JJKAuto.tick(mc, me.possMode);
            else JJKAuto.active = false;

            // Fires at most once per join, after 60 ticks and only when no screen is open.
            // autoOpened is set even when a character exists, and then no screen opens.
            if (!autoOpened && joinTicks > 60 && mc.field_1755 == null) {
                autoOpened = true;
                if (me == null || me.character == null) mc.method_1507(new CharacterScreen());
            }


            // Each while loop drains every queued press of its key. Selection opens only when
            // there is no entry or possMode is 0.
            while (keySelect.method_1436()) {
                if (mc.field_1755 == null && (me == null || me.possMode == 0)) mc.method_1507(new CharacterScreen());
            }
            // The domain request carries an empty buffer and is sent only when control is not
            // locked.
            while (keyDomain.method_1436()) {
                if (mc.field_1755 == null) {
                    if (!locked) ClientPlayNetworking.send(JJKNet.DOMAIN, PacketByteBufs.create());
                }
            }
            while (keyT1.method_1436()) {
                // The server receives 1-based slots: selected 0 is sent as slot 1.
                if (mc.field_1755 == null && !locked && me != null && me.character != null) sendTech(me.selected + 1);
            }
            while (keyT2.method_1436()) {
                int n = ClientState.techCount(me);
                // n > 0 implies me is not null, because techCount returns 0 for a null entry. With
                // n 3, selected 2 wraps to 0.
                if (mc.field_1755 == null && !locked && n > 0) me.selected = (me.selected + 1) % n;
            }
            while (keyPrev.method_1436()) {
                int n = ClientState.techCount(me);
                // Adding n - 1 instead of subtracting 1 keeps the value non-negative: selected 0
                // with n 3 gives (0 + 2) % 3 = 2.
                if (mc.field_1755 == null && !locked && n > 0) me.selected = (me.selected + n - 1) % n;
            }
            while (keyU.method_1436()) {
                // U yalnız sunucuya bir ele geçirme isteği yollar.
                if (mc.field_1755 == null) ClientPlayNetworking.send(JJKNet.POSSESS, PacketByteBufs.create());
            }

            // Alan açılımı olan karakterler için hedef takibi
            if (me != null && me.character != null && me.character.hasDomain) {
                // Searches from the local player with a range argument of 48.
                target = TargetUtil.find(mc.field_1724, 48);
            } else {
                target = null;
            }
        });

        HudRenderCallback.EVENT.register(JJKHud::render);
    }

    private static class_304 reg(String id, int key) {
        // All six bindings share the "key.categories.jjk" category and the field_1668 input type.
        return KeyBindingHelper.registerKeyBinding(new class_304(id, class_3675.class_307.field_1668, key, "key.categories.jjk"));
    }

    /**
     * The slot number is the only payload of the TECH packet.
     */
    private static void sendTech(int slot) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(slot);
        ClientPlayNetworking.send(JJKNet.TECH, buf);
    }
}
