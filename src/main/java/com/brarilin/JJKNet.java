/*
 * Connects the client and server halves of the mod's networking. The server registers receivers
 * for four client-to-server channels. Each receiver reads any payload it needs and then queues the
 * matching game call on the server thread. The outgoing side builds two kinds of packet: a full
 * per-player state sync sent to one recipient, and an animation cue sent to everyone who can see
 * the player.
 */
package com.brarilin;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class JJKNet {

    // client->server
    public static final class_2960 SELECT = JJKMod.id("select");     // string id
    /**
     * No payload is read for this channel, so the client only has to send the identifier.
     */
    public static final class_2960 DOMAIN = JJKMod.id("domain");
    public static final class_2960 TECH = JJKMod.id("tech");         // varint slot
    // server->client
    public static final class_2960 SYNC = JJKMod.id("sync");         // full state
    // client->server
    public static final class_2960 POSSESS = JJKMod.id("possess");
    // server->client
    public static final class_2960 ANIM = JJKMod.id("anim");         // [entityUUID, type, ticks] -> broadcast

    public static void registerServer() {
        // The buffer is read inside the receiver, before server.execute, so the queued task only
        // captures plain values. The game-state call itself runs later on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(SELECT, (server, player, handler, buf, resp) -> {
            // The id string is read with a maximum length of 32.
            String id = buf.method_10800(32);
            server.execute(() -> JJKServer.select(player, id));
        });
        ServerPlayNetworking.registerGlobalReceiver(DOMAIN, (server, player, handler, buf, resp) -> {
            server.execute(() -> JJKServer.castDomain(player));
        });
        ServerPlayNetworking.registerGlobalReceiver(POSSESS, (server, player, handler, buf, resp) -> {
            server.execute(() -> JJKPossession.onU(player));
        });
        ServerPlayNetworking.registerGlobalReceiver(TECH, (server, player, handler, buf, resp) -> {
            int slot = buf.method_10816();
            server.execute(() -> JJKServer.useTech(player, slot));
        });
    }

    /**
     * Field order is uuid, character id, cp, domainCd, technique count, that many cooldowns,
     * domainTicks, possession mode, possession ticks, so a reader must consume them in exactly
     * this order. With no character the id is "" and the count is 0, so no cooldowns are written.
     */
    public static void sendSync(class_3222 to, class_3222 subject, JJKServer.PState s, int domainTicks) {
        class_2540 b = PacketByteBufs.create();
        b.method_10797(subject.method_5667());
        b.method_10814(s.character == null ? "" : s.character.id);
        b.method_10804(s.cp);
        b.method_10804(s.domainCd);
        int cnt = s.character == null ? 0 : JJKTechs.count(s.character);
        b.method_10804(cnt);
        // s.cd must hold at least cnt entries, otherwise indexing fails here.
        for (int i = 0; i < cnt; i++) b.method_10804(s.cd[i]);
        b.method_10804(domainTicks);
        b.method_10804(JJKPossession.mode(subject.method_5667()));
        b.method_10804(JJKPossession.ticks(subject.method_5667()));
        ServerPlayNetworking.send(to, SYNC, b);
    }

    /** Sends an animation for a player to all players tracking it and to the player itself. */
    public static void sendAnim(class_3222 subject, int type, int ticks) {
        // Copying into a HashSet lets the subject be added without duplicating it if tracking
        // already includes them.
        Set<class_3222> targets = new HashSet<>(PlayerLookup.tracking(subject));
        targets.add(subject);
        for (class_3222 to : targets) {
            class_2540 b = PacketByteBufs.create();
            b.method_10797(subject.method_5667());
            b.method_10804(type);
            b.method_10804(ticks);
            ServerPlayNetworking.send(to, ANIM, b);
        }
    }
}
