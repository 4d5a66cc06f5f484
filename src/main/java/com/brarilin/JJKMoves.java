/*
 * Runs the active moves of each playable character: use picks a private move method from the
 * character and the slot number, and each move reads the player's eye position, look vector or
 * nearest target, then plays a sound, draws particles and applies damage, effects or knockback to
 * the entities that JJKTechniques.around, JJKTechniques.inLine or TargetUtil.find return. Several
 * moves spread their work over later ticks by passing closures to JJKServer.later. These closures
 * capture the world, the player, the target and sometimes a shared hit set. Terrain is carved only
 * when grief returns true. A move returns true when it ran and false when it needs a target and
 * finds none, or when a spawn fails, so the caller can tell whether the move took effect.
 */
package com.brarilin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1439;
import net.minecraft.class_1463;
import net.minecraft.class_1538;
import net.minecraft.class_1590;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.joml.Vector3f;

public class JJKMoves {

    /**
     * Dispatches a slot to a move; the slots handled begin at 3, so any lower or unlisted slot
     * yields false. The same method can serve several characters: reversal is slot 5 for both GOJO
     * and SUKUNA, and JJKTechniques.katanaWave is slot 4 for MAKI and slot 5 for YUTA. The boolean
     * passes straight through from the chosen move.
     */
    static boolean use(class_3222 player, class_3218 world, JJKCharacter character, int slot) {
        switch (character) {
            case GOJO -> {
                return switch (slot) {
                    case 3 -> red(player, world);
                    case 4 -> infinity(player, world);
                    case 5 -> reversal(player, world);
                    case 6 -> blink(player, world);
                    default -> false;
                };
            }
            case SUKUNA -> {
                return switch (slot) {
                    case 3 -> fuga(player, world);
                    case 4 -> worldSlash(player, world);
                    case 5 -> reversal(player, world);
                    default -> false;
                };
            }
            case YUJI -> {
                return switch (slot) {
                    case 3 -> manjiKick(player, world);
                    case 4 -> boogieWoogie(player, world);
                    default -> false;
                };
            }
            case MEGUMI -> {
                return switch (slot) {
                    case 3 -> nue(player, world);
                    case 4 -> orochi(player, world);
                    case 5 -> toad(player, world);
                    case 6 -> elephant(player, world);
                    case 7 -> rabbitEscape(player, world);
                    case 8 -> roundDeer(player, world);
                    case 9 -> mahoraga(player, world);
                    default -> false;
                };
            }
            case NANAMI -> {
                return switch (slot) {
                    case 3 -> collapse(player, world);
                    case 4 -> cleaverThrow(player, world);
                    default -> false;
                };
            }
            case TOJI -> {
                return switch (slot) {
                    case 3 -> chain(player, world);
                    case 4 -> shadowStalk(player, world);
                    default -> false;
                };
            }
            case MAKI -> {
                return switch (slot) {
                    case 3 -> soulCleave(player, world);
                    case 4 -> JJKTechniques.katanaWave(player, world);
                    default -> false;
                };
            }
            case MAHITO -> {
                return switch (slot) {
                    case 3 -> soulMultiplicity(player, world);
                    case 4 -> distortedKilling(player, world);
                    default -> false;
                };
            }
            case JOGO -> {
                return switch (slot) {
                    case 3 -> volcano(player, world);
                    case 4 -> flameWave(player, world);
                    default -> false;
                };
            }
            case YUTA -> {
                return switch (slot) {
                    case 3 -> rikaBeam(player, world);
                    case 4 -> blastAway(player, world);
                    case 5 -> JJKTechniques.katanaWave(player, world);
                    default -> false;
                };
            }
            // Any character constant without a case of its own ends here and falls through to the
            // final return false.
            default -> {
            }
        }
        return false;
    }

    /**
     * Builds the damage source used by ranged and area moves; the player is passed as both of its
     * entity arguments.
     */
    private static class_1282 magic(class_3222 player, class_3218 world) {
        return world.method_48963().method_48815(player, player);
    }

    /**
     * Builds the damage source used by close-range hits, with the player as its only argument.
     */
    private static class_1282 melee(class_3222 player, class_3218 world) {
        return world.method_48963().method_48802(player);
    }

    /**
     * Wraps an RGB colour and a size into a class_2390 particle option. For example, dust(1.0F,
     * 0.15F, 0.15F, 2.0F) is the trail that red draws.
     */
    private static class_2390 dust(float red, float green, float blue, float scale) {
        return new class_2390(new Vector3f(red, green, blue), scale);
    }

    /**
     * Reads the boolean stored under class_1928.field_19388 in the world's method_8450 data. red,
     * fuga, worldSlash, volcano and rikaBeam check it before calling carve or carveSphere, so a
     * false value leaves terrain untouched.
     */
    private static boolean grief(class_3218 world) {
        return world.method_8450().method_8355(class_1928.field_19388);
    }

    /**
     * Shortcut that plays a named sound at the player's position with fixed arguments 4.0F and
     * 1.0F. Moves that need other values, such as blink at 3.0F and 1.6F, call JJKTechniques.sound
     * directly.
     */
    private static void snd(class_3218 world, class_3222 player, String name) {
        JJKTechniques.sound(world, player.method_19538(), name, 4.0F, 1.0F);
    }

    /**
     * Finds the impact point by taking the block end within 22 blocks and stepping it 0.5 back
     * along the look vector, so the blast sits just in front of the surface. Every entity within
     * 7.0 of that point takes 25 damage and is knocked along the vector from the point to the
     * entity.
     */
    private static boolean red(class_3222 player, class_3218 world) {
        double reach = 22.0;
        class_243 hit = JJKTechniques.blockEnd(player, reach).method_1020(JJKTechniques.look(player).method_1021(0.5));
        snd(world, player, "tech_red");
        JJKTechniques.line(world, dust(1.0F, 0.15F, 0.15F, 2.0F), player.method_33571(), hit, 0.6);
        // Eighty larger dust particles at the impact point, on top of the trail drawn from the eye
        // on the line before.
        world.method_14199(dust(1.0F, 0.1F, 0.1F, 3.0F), hit.field_1352, hit.field_1351, hit.field_1350, 80, 1.5, 1.5, 1.5, 0.05);
        world.method_14199(class_2398.field_11221, hit.field_1352, hit.field_1351, hit.field_1350, 1, 0, 0, 0, 0);
        class_1282 source = magic(player, world);
        for (class_1309 entity : JJKTechniques.around(world, player, hit, 7.0)) {
            JJKTechniques.hurt(entity, source, 25.0F);
            JJKTechniques.knock(entity, entity.method_19538().method_1020(hit), 2.5, 0.8);
        }
        if (grief(world)) {
            JJKTechniques.carveSphere(world, hit, 2.5);
        }
        return true;
    }

    private static boolean infinity(class_3222 player, class_3218 world) {
        snd(world, player, "tech_infinity");
        JJKTechniques.fx(player, class_1294.field_5907, 160, 4);
        JJKTechniques.fx(player, class_1294.field_5898, 160, 3);
        // Pushes away everything within 5.0 of the player, using the vector from the player to
        // each entity. The two fx calls above each last 160.
        for (class_1309 entity : JJKTechniques.around(world, player, player.method_19538(), 5.0)) {
            JJKTechniques.knock(entity, entity.method_19538().method_1020(player.method_19538()), 1.5, 0.4);
        }
        // Ring of particles around the player
        for (int i = 0; i < 48; i++) {
            // The angle step is PI/24, or 7.5 degrees, so 48 steps make exactly one full circle of
            // radius 2.5 at 1.0 above the player's feet.
            double angle = i * Math.PI / 24.0;
            world.method_14199(class_2398.field_11207,
                    player.method_23317() + Math.cos(angle) * 2.5,
                    player.method_23318() + 1.0,
                    player.method_23321() + Math.sin(angle) * 2.5,
                    1, 0, 0.3, 0, 0.01);
        }
        return true;
    }

    /**
     * Calls method_6025 with 14.0F on the player, adds a 100-tick effect at level 2 and shows
     * particles; it needs no target, so it always returns true.
     */
    private static boolean reversal(class_3222 player, class_3218 world) {
        snd(world, player, "tech_reversal");
        player.method_6025(14.0F);
        JJKTechniques.fx(player, class_1294.field_5924, 100, 2);
        world.method_14199(class_2398.field_11211, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 0.5, 0.8, 0.5, 0.05);
        return true;
    }

    private static boolean blink(class_3222 player, class_3218 world) {
        class_243 look = JJKTechniques.look(player);
        // blockEnd limits the jump to 30 blocks, and stepping 1.2 back along the look vector keeps
        // the destination off the face of the block that was hit.
        class_243 end = JJKTechniques.blockEnd(player, 30.0).method_1020(look.method_1021(1.2));
        // Shift from eye level down to feet
        class_243 dest = new class_243(end.field_1352, end.field_1351 - 1.62, end.field_1350);
        JJKTechniques.sound(world, player.method_19538(), "tech_generic", 3.0F, 1.6F);
        world.method_14199(class_2398.field_11207,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.4, 0.8, 0.4, 0.1);
        // Moves the player through field_13987.method_14363 and passes the current method_36454
        // and method_36455 values, so the facing stays unchanged. Particles are spawned at the old
        // spot before the move and at the new spot after it.
        player.field_13987.method_14363(dest.field_1352, dest.field_1351, dest.field_1350, player.method_36454(), player.method_36455());
        world.method_14199(class_2398.field_11207,
                dest.field_1352, dest.field_1351 + 1.0, dest.field_1350, 30, 0.4, 0.8, 0.4, 0.1);
        return true;
    }

    /**
     * Works in two phases that can stack on the same entity. Entities within 2.0 of the eye-to-end
     * line (up to 70 blocks) take 20 damage and method_5639(6). Then entities within 6.0 of the
     * end point take 40 more and method_5639(8), so a target standing at the end gets both.
     */
    private static boolean fuga(class_3222 player, class_3218 world) {
        class_243 start = player.method_33571();
        class_243 end = JJKTechniques.blockEnd(player, 70.0);
        snd(world, player, "tech_fuga");
        JJKTechniques.line(world, class_2398.field_11240, start, end, 0.5);
        JJKTechniques.line(world, dust(1.0F, 0.45F, 0.1F, 2.5F), start, end, 0.8);
        class_1282 source = magic(player, world);
        for (class_1309 entity : JJKTechniques.inLine(world, player, start, end, 2.0)) {
            JJKTechniques.hurt(entity, source, 20.0F);
            entity.method_5639(6);
        }
        world.method_14199(class_2398.field_11221, end.field_1352, end.field_1351, end.field_1350, 3, 2, 1, 2, 0);
        world.method_14199(class_2398.field_11239, end.field_1352, end.field_1351, end.field_1350, 40, 3, 1, 3, 0);
        for (class_1309 entity : JJKTechniques.around(world, player, end, 6.0)) {
            JJKTechniques.hurt(entity, source, 40.0F);
            entity.method_5639(8);
        }
        if (grief(world)) {
            JJKTechniques.carveSphere(world, end, 3.0);
        }
        return true;
    }

    /**
     * Unlike red, blink and fuga, the end point does not come from blockEnd. It is a fixed 60
     * blocks past a start one look-vector step ahead of the eye, so the line keeps its full length
     * whatever lies along it.
     */
    private static boolean worldSlash(class_3222 player, class_3218 world) {
        class_243 start = player.method_33571().method_1019(JJKTechniques.look(player));
        class_243 end = start.method_1019(JJKTechniques.look(player).method_1021(60.0));
        snd(world, player, "tech_worldslash");
        JJKTechniques.line(world, class_2398.field_11227, start, end, 2.0);
        JJKTechniques.line(world, dust(1.0F, 0.1F, 0.1F, 2.5F), start, end, 0.6);
        class_1282 source = magic(player, world);
        // Uses a 3.0 radius around the line, the widest inLine radius in this class, and deals a
        // flat 55 to each entity found. Terrain is carved along the same start and end with radius
        // 1.5 when grief allows it.
        for (class_1309 entity : JJKTechniques.inLine(world, player, start, end, 3.0)) {
            JJKTechniques.hurt(entity, source, 55.0F);
        }
        if (grief(world)) {
            JJKTechniques.carve(world, start, end, 1.5);
        }
        return true;
    }

    private static boolean manjiKick(class_3222 player, class_3218 world) {
        // Needs a target within 5.5. With none, noTarget reports the move name and the method
        // returns false before any sound or particle is produced.
        class_1309 target = TargetUtil.find(player, 5.5);
        if (target == null) {
            JJKTechniques.noTarget(player, "Manji Kick");
            return false;
        }
        JJKTechniques.sound(world, player.method_19538(), "tech_generic", 3.0F, 0.9F);
        JJKTechniques.hurt(target, melee(player, world), 20.0F);
        // Knockback goes along the player's look vector, not along the player-to-target vector
        // used by the area moves.
        JJKTechniques.knock(target, JJKTechniques.look(player), 3.0, 0.8);
        world.method_14199(class_2398.field_11205, target.method_23317(), target.method_23323(0.5), target.method_23321(),
                40, 0.5, 0.5, 0.5, 0.4);
        return true;
    }

    /**
     * Swaps positions with a target up to 40 blocks away. Both positions are read before either
     * teleport runs; without that, the second tp would use the player's new position and the
     * target would not move.
     */
    private static boolean boogieWoogie(class_3222 player, class_3218 world) {
        class_1309 target = TargetUtil.find(player, 40.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Boogie Woogie");
            return false;
        }
        snd(world, player, "tech_boogie");
        class_243 playerPos = player.method_19538();
        class_243 tp = target.method_19538();
        world.method_14199(class_2398.field_11204, playerPos.field_1352, playerPos.field_1351 + 1.0, playerPos.field_1350,
                20, 0.4, 0.8, 0.4, 0.05);
        world.method_14199(class_2398.field_11204, tp.field_1352, tp.field_1351 + 1.0, tp.field_1350,
                20, 0.4, 0.8, 0.4, 0.05);
        // Swap the player's and the target's positions
        tp(player, tp);
        // Goes to the saved playerPos, not to the player's current position, which after the line
        // above is the target's old spot.
        tp(target, playerPos);
        return true;
    }

    /**
     * Players are moved through field_13987.method_14363 with their current yaw and pitch. Every
     * other entity is moved with method_5859.
     */
    private static void tp(class_1297 entity, class_243 destination) {
        if (entity instanceof class_3222 sp) {
            sp.field_13987.method_14363(destination.field_1352, destination.field_1351, destination.field_1350, sp.method_36454(), sp.method_36455());
        } else {
            entity.method_5859(destination.field_1352, destination.field_1351, destination.field_1350);
        }
    }

    private static boolean nue(class_3222 player, class_3218 world) {
        class_1309 target = TargetUtil.find(player, 50.0);
        // Falls back to the block end within 35 when TargetUtil.find gets nothing within 50, so
        // Nue never fails for lack of a target.
        class_243 point = (target != null) ? target.method_19538() : JJKTechniques.blockEnd(player, 35.0);
        snd(world, player, "tech_nue");
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        // Spawns the bolt only when method_5883 returns non-null, and calls method_29498(true) on
        // it before adding it to the world. The particles and the 24 damage in radius 4.5 below
        // still apply when the bolt is null.
        if (bolt != null) {
            bolt.method_29495(point);
            bolt.method_29498(true);
            world.method_8649(bolt);
        }
        world.method_14199(class_2398.field_29644, point.field_1352, point.field_1351 + 1.0, point.field_1350, 80, 2.0, 1.5, 2.0, 0.3);
        world.method_14199(class_2398.field_11204, point.field_1352, point.field_1351 + 8.0, point.field_1350, 30, 1.5, 0.3, 1.5, 0.02);
        class_1282 source = magic(player, world);
        for (class_1309 entity : JJKTechniques.around(world, player, point, 4.5)) {
            JJKTechniques.hurt(entity, source, 24.0F);
            JJKTechniques.fx(entity, class_1294.field_5909, 40, 3);
        }
        return true;
    }

    private static boolean orochi(class_3222 player, class_3218 world) {
        // Sets up an origin 0.5 below the eye, a direction from method_1029 of the look vector,
        // and a sideways axis from method_1036 of that direction with (0,1,0).
        class_243 origin = player.method_33571().method_1031(0, -0.5, 0);
        class_243 dir = JJKTechniques.look(player).method_1029();
        class_243 side = dir.method_1036(new class_243(0, 1, 0));
        // When the sideways vector's method_1027 is below 1.0E-4, as when looking straight up or
        // down, the fixed (1,0,0) axis is used instead of calling method_1029 on a near-zero
        // vector.
        class_243 sideDir = side.method_1027() < 1.0E-4 ? new class_243(1, 0, 0) : side.method_1029();
        // Shared by all 14 scheduled closures: add returns false for a UUID already present, so
        // each entity is hurt, given effects and knocked only once per cast, even if several head
        // positions reach it.
        Set<UUID> hit = new HashSet<>();
        class_1282 source = magic(player, world);
        snd(world, player, "tech_orochi");
        // The snake's head advances one segment per tick, weaving sideways
        for (int k = 0; k < 14; k++) {
            final int index = k;
            // Each step k is queued with delay k. For index 5 the head lies 11.0 along dir and
            // sin(4.5)*1.2, about -1.17, along sideDir; the last step, index 13, reaches 28.6
            // along dir.
            JJKServer.later(k, () -> {
                class_243 head = origin.method_1019(dir.method_1021(index * 2.2)).method_1019(sideDir.method_1021(Math.sin(index * 0.9) * 1.2));
                world.method_14199(dust(0.1F, 0.5F, 0.15F, 3.0F), head.field_1352, head.field_1351, head.field_1350, 14, 0.3, 0.3, 0.3, 0);
                world.method_14199(class_2398.field_11233, head.field_1352, head.field_1351, head.field_1350, 4, 0.3, 0.3, 0.3, 0.02);
                for (class_1309 entity : JJKTechniques.around(world, player, head, 2.4)) {
                    if (hit.add(entity.method_5667())) {
                        JJKTechniques.hurt(entity, source, 32.0F);
                        JJKTechniques.fx(entity, class_1294.field_5899, 160, 1);
                        JJKTechniques.knock(entity, dir, 1.0, 0.3);
                    }
                }
            });
        }
        return true;
    }

    private static boolean toad(class_3222 player, class_3218 world) {
        // Needs a target within 30; with none the method returns false before any sound or effect
        // is produced.
        class_1309 target = TargetUtil.find(player, 30.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Toad");
            return false;
        }
        snd(world, player, "tech_toad");
        JJKTechniques.line(world, dust(1.0F, 0.5F, 0.6F, 1.5F), player.method_33571(), target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0), 0.5);
        // The pull vector runs from the target to the player, is passed through method_1029 and
        // scaled by 1.8. Only its x and z parts are used; the vertical value is a fixed 0.4.
        class_243 pull = player.method_19538().method_1020(target.method_19538()).method_1029().method_1021(1.8);
        target.method_18800(pull.field_1352, 0.4, pull.field_1350);
        // Set after method_18800, together with the new velocity, before the hurt and effect calls
        // that follow.
        target.field_6037 = true;
        JJKTechniques.hurt(target, melee(player, world), 6.0F);
        JJKTechniques.fx(target, class_1294.field_5909, 60, 2);
        return true;
    }

    private static boolean elephant(class_3222 player, class_3218 world) {
        // The centre is the block end within 12, stepped back one look vector so the burst sits in
        // front of the surface that was hit.
        class_243 center = JJKTechniques.blockEnd(player, 12.0).method_1020(JJKTechniques.look(player));
        snd(world, player, "tech_elephant");
        world.method_14199(class_2398.field_11202, center.field_1352, center.field_1351 + 1.0, center.field_1350, 250, 4.0, 2.0, 4.0, 0.5);
        world.method_14199(class_2398.field_11241, center.field_1352, center.field_1351 + 1.0, center.field_1350, 80, 4.0, 2.0, 4.0, 0.2);
        class_1282 source = magic(player, world);
        // Every entity within 8.0 takes 18 damage, is knocked outward from the centre and has
        // method_5646 called on it.
        for (class_1309 entity : JJKTechniques.around(world, player, center, 8.0)) {
            JJKTechniques.hurt(entity, source, 18.0F);
            JJKTechniques.knock(entity, entity.method_19538().method_1020(center), 2.0, 0.6);
            entity.method_5646();
        }
        return true;
    }

    private static boolean rabbitEscape(class_3222 player, class_3218 world) {
        snd(world, player, "tech_rabbit");
        // Makes up to eight rabbits at random angles on a circle of radius 2.0 around the player,
        // each named and queued for method_31472 after a delay of 100. A null from method_5883
        // skips that rabbit only.
        for (int i = 0; i < 8; i++) {
            class_1463 rabbit = class_1299.field_6140.method_5883(world);
            if (rabbit != null) {
                double angle = world.field_9229.method_43058() * Math.PI * 2.0;
                rabbit.method_5808(
                        player.method_23317() + Math.cos(angle) * 2.0,
                        player.method_23318(),
                        player.method_23321() + Math.sin(angle) * 2.0,
                        0, 0);
                rabbit.method_5665(class_2561.method_43470("脱兎"));
                world.method_8649(rabbit);
                JJKServer.later(100, rabbit::method_31472);
            }
        }
        // Entities within 10 get two effects (60 at level 0 and 40 at level 1), while the player
        // gets two 100-tick effects of its own.
        for (class_1309 entity : JJKTechniques.around(world, player, player.method_19538(), 10.0)) {
            JJKTechniques.fx(entity, class_1294.field_5919, 60, 0);
            JJKTechniques.fx(entity, class_1294.field_5909, 40, 1);
        }
        JJKTechniques.fx(player, class_1294.field_5905, 100, 0);
        JJKTechniques.fx(player, class_1294.field_5904, 100, 3);
        world.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                40, 1.5, 0.5, 1.5, 0.05);
        return true;
    }

    private static boolean roundDeer(class_3222 player, class_3218 world) {
        snd(world, player, "tech_deer");
        class_243 center = player.method_19538();
        // Heals the player, teammates and the player's tamed animals
        List<class_1309> list = world.method_8390(class_1309.class,
                new class_238(center.field_1352 - 12, center.field_1351 - 6, center.field_1350 - 12, center.field_1352 + 12, center.field_1351 + 6, center.field_1350 + 12),
                candidate -> candidate.method_5805()
                        && (candidate == player
                        || candidate.method_5722(player)
                        || (candidate instanceof class_1321 t && t.method_35057() == player)));
        for (class_1309 entity : list) {
            // The player gets 16.0F and every other match gets 12.0F, followed by the same
            // 100-tick effect and particles.
            entity.method_6025(entity == player ? 16.0F : 12.0F);
            JJKTechniques.fx(entity, class_1294.field_5924, 100, 1);
            world.method_14199(class_2398.field_11201, entity.method_23317(), entity.method_23323(1.0), entity.method_23321(),
                    8, 0.4, 0.4, 0.4, 0.05);
        }
        return true;
    }

    /**
     * The sound plays before the spawn attempt, so when method_5883 returns null the sound is
     * still heard but the method returns false.
     */
    private static boolean mahoraga(class_3222 player, class_3218 world) {
        snd(world, player, "tech_mahoraga");
        class_1439 golem = class_1299.field_6147.method_5883(world);
        if (golem == null) {
            return false;
        }
        // The spawn point is 3 blocks along the full look vector for x and z, but y is the
        // player's own height, so looking up or down does not lift or sink the golem.
        class_243 pos = player.method_19538().method_1019(JJKTechniques.look(player).method_1021(3.0));
        golem.method_5808(pos.field_1352, player.method_23318(), pos.field_1350, player.method_36454(), 0);
        golem.method_6499(true);
        golem.method_5665(class_2561.method_43470("八握剣異戒神将 魔虚羅"));
        // All four attributes, the 400.0F health, the 1200-tick effect and the optional target are
        // set before method_8649 adds the golem to the world.
        golem.method_5996(class_5134.field_23716).method_6192(400.0);
        golem.method_5996(class_5134.field_23721).method_6192(35.0);
        golem.method_5996(class_5134.field_23719).method_6192(0.35);
        golem.method_5996(class_5134.field_23718).method_6192(1.0);
        golem.method_6033(400.0F);
        golem.method_5971();
        JJKTechniques.fx(golem, class_1294.field_5907, 1200, 2);
        class_1309 target = TargetUtil.find(player, 40.0);
        if (target != null) {
            golem.method_5980(target);
        }
        world.method_8649(golem);
        world.method_14199(class_2398.field_22246, pos.field_1352, player.method_23318() + 1.0, pos.field_1350, 80, 1.0, 1.5, 1.0, 0.1);
        JJKServer.later(1200, golem::method_31472);
        return true;
    }

    private static boolean collapse(class_3222 player, class_3218 world) {
        // Needs a target within 10; it applies an effect for 40 at once and delays the damage by
        // 30.
        class_1309 target = TargetUtil.find(player, 10.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Collapse");
            return false;
        }
        snd(world, player, "tech_collapse");
        JJKTechniques.fx(target, class_1294.field_5912, 40, 0);
        JJKServer.later(30, () -> {
            // The closure runs later, so it checks method_5805 again and does nothing if the
            // target is no longer alive when it fires.
            if (!target.method_5805()) {
                return;
            }
            JJKTechniques.hurt(target, melee(player, world), 30.0F);
            world.method_14199(class_2398.field_11205, target.method_23317(), target.method_23323(0.6), target.method_23321(),
                    60, 0.4, 0.5, 0.4, 0.5);
            world.method_14199(class_2398.field_11236, target.method_23317(), target.method_23323(0.6), target.method_23321(),
                    2, 0.2, 0.2, 0.2, 0);
        });
        return true;
    }

    /**
     * A fixed 14-block line from the eye with no block check. Each entity within 1.2 of the line
     * takes 22 from a freshly built melee source; it never fails, so it always returns true.
     */
    private static boolean cleaverThrow(class_3222 player, class_3218 world) {
        class_243 start = player.method_33571();
        class_243 end = start.method_1019(JJKTechniques.look(player).method_1021(14.0));
        JJKTechniques.sound(world, player.method_19538(), "weapon_cloud", 4.0F, 1.2F);
        JJKTechniques.line(world, class_2398.field_11205, start, end, 0.4);
        for (class_1309 entity : JJKTechniques.inLine(world, player, start, end, 1.2)) {
            JJKTechniques.hurt(entity, melee(player, world), 22.0F);
        }
        return true;
    }

    private static boolean chain(class_3222 player, class_3218 world) {
        // Same pattern as toad, with a longer 25 range, a pull scaled by 2.0, a vertical 0.3, 8
        // damage and a 40-tick effect at level 2.
        class_1309 target = TargetUtil.find(player, 25.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Chain of a Thousand Miles");
            return false;
        }
        snd(world, player, "tech_chain");
        JJKTechniques.line(world, dust(0.6F, 0.6F, 0.65F, 1.2F), player.method_33571(), target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0), 0.4);
        class_243 pull = player.method_19538().method_1020(target.method_19538()).method_1029().method_1021(2.0);
        target.method_18800(pull.field_1352, 0.3, pull.field_1350);
        target.field_6037 = true;
        JJKTechniques.hurt(target, melee(player, world), 8.0F);
        JJKTechniques.fx(target, class_1294.field_5909, 40, 2);
        return true;
    }

    /**
     * Gives the player two 160-tick effects at levels 0 and 3, and shows particles; nothing nearby
     * is touched.
     */
    private static boolean shadowStalk(class_3222 player, class_3218 world) {
        JJKTechniques.sound(world, player.method_19538(), "tech_generic", 2.0F, 0.7F);
        JJKTechniques.fx(player, class_1294.field_5905, 160, 0);
        JJKTechniques.fx(player, class_1294.field_5904, 160, 3);
        world.method_14199(class_2398.field_11237, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                40, 0.5, 0.8, 0.5, 0.05);
        return true;
    }

    private static boolean soulCleave(class_3222 player, class_3218 world) {
        // Needs a target within 6.0. It uses the magic source rather than melee despite the short
        // reach, and deals a flat 35.
        class_1309 target = TargetUtil.find(player, 6.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Soul Cleave");
            return false;
        }
        JJKTechniques.sound(world, player.method_19538(), "weapon_katana", 4.0F, 1.0F);
        JJKTechniques.hurt(target, magic(player, world), 35.0F);
        world.method_14199(class_2398.field_11227, target.method_23317(), target.method_23323(0.5), target.method_23321(),
                3, 0.3, 0.3, 0.3, 0);
        world.method_14199(class_2398.field_23114, target.method_23317(), target.method_23323(0.5), target.method_23321(),
                20, 0.4, 0.5, 0.4, 0.05);
        return true;
    }

    private static boolean soulMultiplicity(class_3222 player, class_3218 world) {
        snd(world, player, "tech_multi");
        // Looks up the target once, before the loop, so all three summons share it. When it is
        // null they are still spawned but get no target.
        class_1309 target = TargetUtil.find(player, 30.0);
        for (int i = 0; i < 3; i++) {
            class_1590 summoned = class_1299.field_6050.method_5883(world);
            if (summoned != null) {
                double angle = world.field_9229.method_43058() * Math.PI * 2.0;
                summoned.method_5808(
                        player.method_23317() + Math.cos(angle) * 2.0,
                        player.method_23318(),
                        player.method_23321() + Math.sin(angle) * 2.0,
                        0, 0);
                summoned.method_5665(class_2561.method_43470("改造人間"));
                // Puts a new class_1799 of class_1802.field_8371 in the class_1304.field_6173 slot
                // of each summon.
                summoned.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
                if (target != null) {
                    // The target's UUID goes to method_29513, with a duration of 400 set through
                    // method_29514. This matches the removal scheduled at 400 below, so the value
                    // ends when the summon is removed.
                    summoned.method_29513(target.method_5667());
                    summoned.method_29514(400);
                    summoned.method_5980(target);
                }
                world.method_8649(summoned);
                JJKServer.later(400, summoned::method_31472);
                world.method_14199(class_2398.field_23114, summoned.method_23317(), summoned.method_23318() + 1.0, summoned.method_23321(),
                        15, 0.3, 0.6, 0.3, 0.03);
            }
        }
        return true;
    }

    private static boolean distortedKilling(class_3222 player, class_3218 world) {
        class_1309 target = TargetUtil.find(player, 6.0);
        if (target == null) {
            JJKTechniques.noTarget(player, "Distorted Killing");
            return false;
        }
        snd(world, player, "tech_distorted");
        // Damage is the larger of 25 and 0.4 times the target's method_6063. A value of 100 gives
        // 40, while a value of 20 gives 8, which is raised to the minimum of 25.
        JJKTechniques.hurt(target, magic(player, world), Math.max(25.0F, target.method_6063() * 0.4F));
        JJKTechniques.fx(target, class_1294.field_5916, 100, 0);
        JJKTechniques.fx(target, class_1294.field_5920, 100, 1);
        world.method_14199(class_2398.field_23114, target.method_23317(), target.method_23323(0.5), target.method_23321(),
                40, 0.5, 0.7, 0.5, 0.05);
        return true;
    }

    private static boolean volcano(class_3222 player, class_3218 world) {
        class_1309 target = TargetUtil.find(player, 35.0);
        // Uses the target's position if one is found within 35, otherwise the block end within 25,
        // so the eruption always happens.
        class_243 point = (target != null) ? target.method_19538() : JJKTechniques.blockEnd(player, 25.0);
        class_1282 source = magic(player, world);
        snd(world, player, "tech_volcano");
        // Eruption column rises every two ticks, launching nearby entities upward
        for (int k = 0; k < 8; k++) {
            final int index = k;
            // The steps are queued at delays 0, 2, ..., 14, with particles rising 0.8 per step up
            // to 5.6. Unlike orochi there is no hit set, so an entity that stays within 3.2 can be
            // hurt by all eight steps, up to 8 x 6 = 48.
            JJKServer.later(k * 2, () -> {
                world.method_14199(class_2398.field_11240, point.field_1352, point.field_1351 + index * 0.8, point.field_1350,
                        40, 0.8, 0.4, 0.8, 0.2);
                world.method_14199(class_2398.field_11239, point.field_1352, point.field_1351 + index * 0.8, point.field_1350,
                        8, 0.8, 0.4, 0.8, 0);
                for (class_1309 entity : JJKTechniques.around(world, player, point, 3.2)) {
                    JJKTechniques.hurt(entity, source, 6.0F);
                    // Adds 0.9 to the current vertical velocity rather than replacing it, so
                    // successive steps stack their lift; field_6037 is set after the change.
                    entity.method_18799(entity.method_18798().method_1031(0, 0.9, 0));
                    entity.field_6037 = true;
                    entity.method_5639(4);
                }
            });
        }
        // Delay 18 comes after the last column step at 14, so the carve at radius 2.0 happens only
        // once the column has finished.
        JJKServer.later(18, () -> {
            world.method_14199(class_2398.field_11221, point.field_1352, point.field_1351 + 2.0, point.field_1350, 2, 1, 1, 1, 0);
            if (grief(world)) {
                JJKTechniques.carveSphere(world, point, 2.0);
            }
        });
        return true;
    }

    private static boolean flameWave(class_3222 player, class_3218 world) {
        class_243 look = JJKTechniques.look(player);
        class_243 eye = player.method_33571();
        JJKTechniques.sound(world, player.method_19538(), "tech_ember", 4.0F, 0.8F);
        for (int i = 0; i < 60; i++) {
            // Each of the 60 rays jitters the look vector by up to 0.35 in x and z and 0.25 in y
            // before method_1029. Particles are placed at distances 1, 3, 5, 7, 9 and 11 along
            // each ray, 360 particles in all.
            class_243 step = look.method_1031((world.field_9229.method_43058() - 0.5) * 0.7,
                            (world.field_9229.method_43058() - 0.5) * 0.5,
                            (world.field_9229.method_43058() - 0.5) * 0.7)
                    .method_1029();
            for (int k = 1; k <= 11; k += 2) {
                class_243 q = eye.method_1019(step.method_1021(k));
                world.method_14199(class_2398.field_11240, q.field_1352, q.field_1351, q.field_1350, 1, 0.1, 0.1, 0.1, 0.02);
            }
        }
        class_1282 source = magic(player, world);
        // Only entities inside the cone in front of the player are hit
        for (class_1309 entity : JJKTechniques.around(world, player, player.method_19538(), 12.0)) {
            // Aims at the entity's mid-height (method_17682 / 2) relative to the eye, not relative
            // to the feet used by around.
            class_243 toEntity = entity.method_19538().method_1031(0, entity.method_17682() / 2.0F, 0).method_1020(eye);
            // A near-zero offset is skipped before method_1029 is called on it. Otherwise an
            // entity is hit only when its method_1026 with look reaches 0.6; entities behind or
            // far to the side fail that test.
            if (toEntity.method_1027() < 1.0E-4 || toEntity.method_1029().method_1026(look) < 0.6) {
                continue;
            }
            JJKTechniques.hurt(entity, source, 20.0F);
            entity.method_5639(6);
            JJKTechniques.knock(entity, look, 1.0, 0.3);
        }
        return true;
    }

    private static boolean rikaBeam(class_3222 player, class_3218 world) {
        // Same geometry as worldSlash: the beam starts one look step ahead of the eye and runs a
        // fixed 45 blocks, regardless of blocks in between. Each entity within 2.2 takes 45, and
        // carving uses radius 1.2.
        class_243 start = player.method_33571().method_1019(JJKTechniques.look(player));
        class_243 end = start.method_1019(JJKTechniques.look(player).method_1021(45.0));
        snd(world, player, "tech_rika");
        JJKTechniques.line(world, dust(1.0F, 1.0F, 1.0F, 2.5F), start, end, 0.5);
        JJKTechniques.line(world, class_2398.field_11207, start, end, 1.0);
        class_1282 source = magic(player, world);
        for (class_1309 entity : JJKTechniques.inLine(world, player, start, end, 2.2)) {
            JJKTechniques.hurt(entity, source, 45.0F);
        }
        if (grief(world)) {
            JJKTechniques.carve(world, start, end, 1.2);
        }
        return true;
    }

    private static boolean blastAway(class_3222 player, class_3218 world) {
        snd(world, player, "tech_blast");
        class_1282 source = magic(player, world);
        // Every entity within 10 of the player takes 10 and is knocked along its offset from the
        // player, with the strongest arguments used here, 3.0 and 0.9. It needs no target, so it
        // always returns true.
        for (class_1309 entity : JJKTechniques.around(world, player, player.method_19538(), 10.0)) {
            JJKTechniques.hurt(entity, source, 10.0F);
            JJKTechniques.knock(entity, entity.method_19538().method_1020(player.method_19538()), 3.0, 0.9);
        }
        world.method_14199(class_2398.field_38908, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                60, 3.0, 1.0, 3.0, 0.4);
        return true;
    }
}
