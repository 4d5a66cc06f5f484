/*
 * Turns a player's ability press into server-side effects. use picks a per-character routine by
 * slot 1 or 2, and any other character or slot goes to JJKMoves.use. Each routine finds victims
 * through shared geometry helpers (a ray to the first block, a capsule around a segment, a sphere
 * around a point), damages them through hurt, and adds sound, particles and motion. Some routines
 * hand work to JJKOrbs or put off a strike with JJKServer.later. weaponAbility and rampage reuse
 * the same routines, and rampage runs them on a schedule keyed to p's tick counter. Each routine
 * here returns false only when it needs a target and finds none.
 */
package com.brarilin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1439;
import net.minecraft.class_1493;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3989;
import net.minecraft.class_5134;

import org.joml.Vector3f;

public class JJKTechniques {

    // ===== dispatch =====
    public static boolean use(class_3222 p, JJKCharacter c, int slot) {
        class_3218 w = p.method_51469();
        switch (c) {
            case GOJO -> {
                if (slot==1) return purple(p,w);
                if (slot==2) return blue(p,w);
            }
            case SUKUNA -> {
                if (slot==1) return dismantle(p,w);
                if (slot==2) return cleave(p,w);
            }
            case YUJI -> {
                if (slot==1) return blackFlash(p,w);
                if (slot==2) return divergentFist(p,w);
            }
            case MEGUMI -> {
                if (slot==1) return divineDogs(p,w);
                if (slot==2) return shadowStep(p,w);
            }
            case NANAMI -> {
                if (slot==1) return ratio(p,w);
                if (slot==2) return overtime(p,w);
            }
            case TOJI -> {
                if (slot==1) return heavenlyDash(p,w);
                if (slot==2) return sweep(p,w,12);
            }
            case MAKI -> {
                if (slot==1) return spearThrust(p,w);
                if (slot==2) return sweep(p,w,10);
            }
            case MAHITO -> {
                if (slot==1) return idleTransfiguration(p,w);
                if (slot==2) return selfEmbodiment(p,w);
            }
            case JOGO -> {
                if (slot==1) return meteor(p,w);
                if (slot==2) return emberInsects(p,w);
            }
            case YUTA -> {
                if (slot==1) return cursedSpeech(p,w);
                if (slot==2) return rika(p,w);
            }
        }
        // 専用技の無いキャラ・スロットは汎用技へ
        return JJKMoves.use(p,w,c,slot);
    }

    // ===== helpers =====
    static class_243 look(class_1309 p) { return p.method_5828(1.0f); }
    /**
     * Sent with the overlay flag true, so the styled translated message naming the technique shows
     * above the hotbar rather than in chat.
     */
    static void noTarget(class_3222 p, String tech) {
        p.method_7353(class_2561.method_43469("jjk.msg.no_target", tech)
            .method_27692(class_124.field_1061), true);
    }
    static void hurt(class_1309 e, class_1282 src, float amt) {
        // Zeroes field_6008, the counter that makes an entity ignore damage right after a hit, so
        // a second hit in the same tick still lands, such as rampage's slash followed by
        // dismantle.
        e.field_6008=0; e.method_5643(src, amt);
    }
    static void fx(class_1309 e, class_1291 ef, int dur, int amp) {
        // Effects are built as non-ambient with particles shown; durations are in ticks, so the
        // 200 used by most routines is ten seconds at the normal 20 ticks per second.
        e.method_6092(new class_1293(ef,dur,amp,false,true));
    }
    static void sound(class_3218 w, class_243 pos, String name, float vol, float pitch) {
        // Passes a null player, so every nearby listener hears it, p included; the sound event is
        // looked up by name through JJKSounds.
        w.method_43128(null,pos.field_1352,pos.field_1351,pos.field_1350, JJKSounds.get(name), class_3419.field_15248, vol,pitch);
    }
    static boolean ally(class_1297 owner, class_1297 e) {
        // A tamed mob owned by owner counts as an ally, as does anything method_5722 reports for
        // owner; every area helper below skips allies.
        return (e instanceof class_1321 t && t.method_35057()==owner) || e.method_5722(owner);
    }
    static class_243 blockEnd(class_3222 p, double range) {
        // Casts a ray from p's eye along the look vector, stopping on block collision shapes and
        // ignoring fluids. A miss returns the full-range end point, so blue can land in open air
        // 10 blocks out.
        class_243 s = p.method_33571();
        class_243 e = s.method_1019(look(p).method_1021(range));
        class_239 h = p.method_37908().method_17742(new class_3959(s, e, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p));
        return h.method_17783()== class_239.class_240.field_1333 ? e : h.method_17784();
    }
    private static double distToSeg(class_243 pt, class_243 a, class_243 b) {
        // len is the squared length of ab, so dividing the dot product by it gives the projection
        // fraction directly. Clamping t to 0..1 keeps the nearest point on the segment: for
        // a=(0,0,0), b=(10,0,0) and pt=(12,3,0), t clamps from 1.2 to 1 and the distance to b is
        // about 3.61. A near-zero segment falls back to the distance to a.
        class_243 ab=b.method_1020(a); double len=ab.method_1027();
        if (len<1e-6) return pt.method_1022(a);
        double t=class_3532.method_15350(pt.method_1020(a).method_1026(ab)/len,0,1);
        return pt.method_1022(a.method_1019(ab.method_1021(t)));
    }
    static List<class_1309> inLine(class_3218 w, class_1309 self, class_243 a, class_243 b, double rad) {
        // The box around a and b, grown by rad+1, only gathers candidates. The real test measures
        // from each entity's mid-height point and widens rad by half the entity's width, so wide
        // mobs are caught at their edge. Blocks between p and a target don't stop the hit.
        return w.method_8390(class_1309.class, new class_238(a,b).method_1014(rad+1),
            e -> e!=self && e.method_5805() && !ally(self,e) && distToSeg(e.method_19538().method_1031(0,e.method_17682()/2,0), a,b)<=rad+e.method_17681()/2);
    }
    static List<class_1309> around(class_3218 w, class_1309 self, class_243 c, double r) {
        // Gathers from the cube around the sphere, then keeps entities whose feet position lies
        // within r of c, dropping self, dead entities and allies.
        return w.method_8390(class_1309.class, new class_238(c.field_1352-r,c.field_1351-r,c.field_1350-r,c.field_1352+r,c.field_1351+r,c.field_1350+r),
            e -> e!=self && e.method_5805() && !ally(self,e) && e.method_5707(c)<=r*r);
    }
    static void line(class_3218 w, class_2394 fx, class_243 a, class_243 b, double step) {
        // Emits one particle every step units starting at a itself, so a 30-long line at step 0.5
        // gives 61 particles. Segments under 0.01 are skipped, which avoids dividing by a
        // near-zero length.
        class_243 d=b.method_1020(a); double len=d.method_1033(); if (len<0.01) return;
        class_243 dir=d.method_1021(1.0/len);
        for (double t=0;t<=len;t+=step) {
            class_243 q=a.method_1019(dir.method_1021(t));
            w.method_14199(fx,q.field_1352,q.field_1351,q.field_1350,1,0.05,0.05,0.05,0);
        }
    }
    /** 水平方向に正規化した向きへ速度を加算するノックバック（yは上向きの加算量） */
    static void knock(class_1309 e, class_243 dir, double h, double y) {
        // Only the horizontal part of dir is used. If dir has no horizontal part, flat stays zero
        // and only y is added. Setting field_6037 flags the velocity as changed so the new motion
        // is sent out.
        class_243 flat=new class_243(dir.field_1352,0,dir.field_1350);
        if (flat.method_1027()>1e-6) flat=flat.method_1029();
        e.method_18799(e.method_18798().method_1031(flat.field_1352*h, y, flat.field_1350*h));
        e.field_6037=true;
    }
    /** 線分a-bに沿って半径radの筒状にブロックを消す（空気・破壊不能・領域ブロックは残す） */
    static void carve(class_3218 w, class_243 a, class_243 b, double rad) {
        // done holds packed block positions across all steps, because spheres around sample points
        // one block apart overlap heavily.
        Set<Long> done=new HashSet<>();
        class_243 d=b.method_1020(a); double len=d.method_1033(); if (len<0.01) return;
        class_243 dir=d.method_1021(1.0/len);
        // ir bounds the cube scanned around each sample point, and offsets outside radius rad are
        // skipped: rad 1.8 scans a 5x5x5 cube but keeps only offsets whose squared length is at
        // most 3.24.
        int ir=(int)Math.ceil(rad);
        for (double t=0;t<=len;t+=1) {
            class_243 q=a.method_1019(dir.method_1021(t));
            class_2338 c=class_2338.method_49638(q);
            for (int x=-ir;x<=ir;x++) for (int y=-ir;y<=ir;y++) for (int z=-ir;z<=ir;z++) {
                if (x*x+y*y+z*z>rad*rad) continue;
                class_2338 pos=c.method_10069(x,y,z);
                if (!done.add(pos.method_10063())) continue; // 同じブロックは一度だけ
                class_2680 st=w.method_8320(pos);
                if (st.method_26215() || st.method_26214(w,pos)<0) continue;
                if (JJKServer.isDomainBlock(w,pos)) continue; // 領域ブロックは壊さない
                // Overwrites with the default air state using update flag 2.
                w.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            }
        }
    }
    /** 中心cから半径radの球状にブロックを消す（空気・破壊不能・領域ブロックは残す） */
    static void carveSphere(class_3218 w, class_243 c, double rad) {
        // Same mask as carve around a single centre; no done set is needed because each offset is
        // visited once.
        class_2338 cp=class_2338.method_49638(c);
        int ir=(int)Math.ceil(rad);
        for (int x=-ir;x<=ir;x++) for (int y=-ir;y<=ir;y++) for (int z=-ir;z<=ir;z++) {
            if (x*x+y*y+z*z>rad*rad) continue;
            class_2338 pos=cp.method_10069(x,y,z);
            class_2680 st=w.method_8320(pos);
            if (st.method_26215() || st.method_26214(w,pos)<0) continue;
            if (JJKServer.isDomainBlock(w,pos)) continue; // 領域ブロックは壊さない
            w.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
    }

    // ===== Gojo =====
    private static boolean purple(class_3222 p, class_3218 w) {
        JJKOrbs.startPurple(p); return true;
    }
    private static boolean blue(class_3222 p, class_3218 w) {
        // Pulls the blast point half a block back toward p from the hit, keeping it out of the
        // struck block.
        class_243 pt=blockEnd(p,10).method_1020(look(p).method_1021(0.5));
        sound(w,p.method_19538(),"tech_blue",3f,1f);
        w.method_14199(new class_2390(new Vector3f(0.2f,0.5f,1),2.5f), pt.field_1352,pt.field_1351,pt.field_1350,60,0.8,0.8,0.8,0);
        w.method_14199(class_2398.field_11207, pt.field_1352,pt.field_1351,pt.field_1350,30,3,3,3,.1);
        class_1282 src=w.method_48963().method_48815(p,p);
        // Each non-ally within 12 has its velocity replaced, not added to, by a 1.1-long vector
        // toward pt. Only those within 2 blocks (squared distance under 4) take 8 damage.
        for (class_1309 e: around(w,p,pt,12)) {
            class_243 v=pt.method_1020(e.method_19538()).method_1029().method_1021(1.1);
            e.method_18799(v); e.field_6037=true;
            if (e.method_5707(pt)<4) hurt(e,src,8);
        }
        return true;
    }

    // ===== Sukuna =====
    private static boolean dismantle(class_3222 p, class_3218 w) {
        // The cut starts one block ahead of the eye, so it doesn't begin inside p, and runs 30
        // blocks further; every non-ally within 1.8 of it takes 16.
        class_243 a=p.method_33571().method_1019(look(p)), b=a.method_1019(look(p).method_1021(30));
        sound(w,p.method_19538(),"tech_dismantle",3f,1f);
        line(w,new class_2390(new Vector3f(1,0.1f,0.1f),1.5f),a,b,0.5);
        line(w,class_2398.field_11227,a,b,2);
        class_1282 src=w.method_48963().method_48815(p,p);
        for (class_1309 e: inLine(w,p,a,b,1.8)) hurt(e,src,16);
        return true;
    }
    private static boolean cleave(class_3222 p, class_3218 w) {
        // Damage scales with the target's max health: 8 plus 35 percent, so a 20-health target
        // takes 15 and a 100-health one takes 43.
        class_1309 t=TargetUtil.find(p,14);
        if (t==null) { noTarget(p,"Cleave"); return false; }
        sound(w,p.method_19538(),"tech_cleave",3f,1f);
        hurt(t,w.method_48963().method_48815(p,p), 8+t.method_6063()*0.35f);
        // Five slash particles stacked 0.15 apart, starting 0.3 of the way up the target.
        for (int i=0;i<5;i++)
            w.method_14199(class_2398.field_11227,t.method_23317(),t.method_23323(0.3+i*0.15),t.method_23321(),1,0.3,0.1,0.3,0);
        w.method_14199(new class_2390(new Vector3f(0.8f,0,0),2), t.method_23317(),t.method_23323(0.5),t.method_23321(),40,0.5,0.7,0.5,0.1);
        return true;
    }

    // ===== Yuji =====
    private static boolean blackFlash(class_3222 p, class_3218 w) {
        class_1309 t=TargetUtil.find(p,5.5);
        if (t==null) { noTarget(p,"Black Flash"); return false; }
        sound(w,p.method_19538(),"tech_blackflash",3f,1f);
        hurt(t,w.method_48963().method_48802(p), 28);
        // Knocks the target along p's look, 2.0 horizontally and 0.4 upward.
        knock(t,look(p),2.0,0.4);
        class_243 c=t.method_19538().method_1031(0,t.method_17682()/2,0);
        w.method_14199(new class_2390(new Vector3f(0.05f,0,0.05f),3), c.field_1352,c.field_1351,c.field_1350,50,0.6,0.6,0.6,0.2);
        w.method_14199(new class_2390(new Vector3f(1,0,0),2), c.field_1352,c.field_1351,c.field_1350,30,0.6,0.6,0.6,0.2);
        w.method_14199(class_2398.field_29644, c.field_1352,c.field_1351,c.field_1350,40,0.5,0.5,0.5,0.4);
        w.method_14199(class_2398.field_11236, c.field_1352,c.field_1351,c.field_1350,1,0,0,0,0);
        return true;
    }
    private static boolean divergentFist(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_divergent",4f,1f);
        class_243 l=look(p);
        // The dash sets p's velocity outright from the horizontal look components plus a small
        // fixed lift.
        p.method_18800(l.field_1352*1.6,0.2,l.field_1350*1.6); p.field_6037=true;
        // The strike goes through JJKServer.later, so it is measured from wherever the dash has
        // carried p, 1.5 blocks ahead along the look captured at cast time. The routine returns
        // true before any hit is known.
        JJKServer.later(4, () -> {
            for (class_1309 e: around(w,p,p.method_19538().method_1031(l.field_1352*1.5,0.5,l.field_1350*1.5),3.5)) {
                hurt(e,w.method_48963().method_48802(p),12); knock(e,l,1.0,0.3);
            }
            w.method_14199(class_2398.field_11205, p.method_23317(),p.method_23318()+1,p.method_23321(),30,1,0.5,1,0.3);
        });
        return true;
    }

    // ===== Megumi =====
    static List<class_1493> dogsOf(class_3218 w, class_3222 p) {
        // Finds p's dogs by the shared jjk_dog tag and owner within 128 blocks of p's box; dogs
        // farther away are invisible to removeDogs and ensureDogs.
        return w.method_8390(class_1493.class,
            p.method_5829().method_1014(128),
            x -> x.method_5752().contains("jjk_dog") && x.method_35057()==p);
    }
    static void removeDogs(class_3222 p) {
        for (var x: dogsOf(p.method_51469(),p)) x.method_31472();
    }
    static void ensureDogs(class_3222 p, class_1309 target) {
        class_3218 w=p.method_51469();
        // all is read before anything spawns, so both the index loop and the final cleanup act
        // only on dogs that already existed.
        var all=dogsOf(w,p);
        // Slots 0 and 1 each keep at most one dog: the first found with that index tag stays and
        // any others with it are discarded.
        for (int i=0;i<2;i++) {
            String tag="jjk_dog_"+i;
            class_1493 dog=null;
            for (var x: all) {
                if (!x.method_5752().contains(tag)) continue;
                if (dog==null) dog=x; else x.method_31472(); // 重複は片方を消す
            }
            if (dog==null) {
                // A new dog is created only for an empty slot; if creation returns null, that slot
                // stays empty for this call.
                dog=class_1299.field_6055.method_5883(w);
                if (dog==null) continue;
                // Slot 0 spawns 1.5 to one side of p and slot 1 1.5 to the other, both one block
                // along z.
                class_243 pos=p.method_19538().method_1031(i==0?1.5:-1.5,0,1);
                dog.method_5808(pos.field_1352,pos.field_1351,pos.field_1350,p.method_36454(),0);
                dog.method_6173(true); dog.method_6170(p);
                dog.method_5780("jjk_dog"); dog.method_5780(tag);
                dog.method_5665(class_2561.method_43470(i==0?"玉犬・黒":"玉犬・白"));
                dog.method_6708(i==0?class_1767.field_7963:class_1767.field_7952);
                // Two attribute bases are raised to 40 and 10, and health is then set to 40 to
                // match the first.
                dog.method_5996(class_5134.field_23716).method_6192(40);
                dog.method_5996(class_5134.field_23721).method_6192(10);
                dog.method_6033(40f);
                w.method_8649(dog);
                w.method_14199(class_2398.field_11233, pos.field_1352,pos.field_1351+0.5,pos.field_1350,30,0.4,0.4,0.4,0.05);
            }
            // Existing and new dogs alike are set on target when one was given.
            if (target!=null) dog.method_5980(target);
        }
        // Tagged dogs with neither index tag are discarded, leaving at most the two indexed ones.
        for (var x: all) if (!x.method_5752().contains("jjk_dog_0") && !x.method_5752().contains("jjk_dog_1")) x.method_31472();
    }
    private static boolean divineDogs(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_dogs",4f,1f);
        // Passes whatever TargetUtil.find(p,30) returns, possibly null; afterwards every dog of p
        // is healed to full and buffed for 200 ticks.
        ensureDogs(p,TargetUtil.find(p,30));
        for (var d: dogsOf(w,p)) {
            d.method_6033(d.method_6063());
            fx(d,class_1294.field_5904,200,2);
            fx(d,class_1294.field_5910,200,1);
        }
        return true;
    }
    private static boolean shadowStep(class_3222 p, class_3218 w) {
        class_1309 t=TargetUtil.find(p,64);
        if (t==null) { noTarget(p,"Shadow Step"); return false; }
        w.method_14199(class_2398.field_11237, p.method_23317(),p.method_23318()+1,p.method_23321(),30,0.4,0.8,0.4,0.05);
        class_243 tl=t.method_5828(1.0f);
        class_243 flat=new class_243(tl.field_1352,0,tl.field_1350);
        // The destination is two blocks behind the target's horizontal facing. If the target looks
        // straight up or down, the facing has no horizontal part and +z is used instead.
        flat=flat.method_1027()<1e-6?new class_243(0,0,1):flat.method_1029();
        class_243 dest=t.method_19538().method_1020(flat.method_1021(2));
        // Teleports p through its connection with the target's yaw and level pitch, so p ends up
        // facing the same way as the target.
        p.field_13987.method_14363(dest.field_1352,dest.field_1351,dest.field_1350,t.method_36454(),0);
        w.method_14199(class_2398.field_11237, dest.field_1352,dest.field_1351+1,dest.field_1350,30,0.4,0.8,0.4,0.05);
        sound(w,dest,"tech_shadow",4f,1f);
        return true;
    }

    // ===== Nanami =====
    private static boolean ratio(class_3222 p, class_3218 w) {
        class_1309 t=TargetUtil.find(p,5.5);
        if (t==null) { noTarget(p,"Ratio"); return false; }
        // Scales with max health, clamped to 7..40: 20 health gives 6, raised to 7; 100 gives 30;
        // 200 gives 60, capped at 40.
        float dmg=class_3532.method_15363(t.method_6063()*0.3f,7,40);
        hurt(t,w.method_48963().method_48802(p),dmg);
        sound(w,p.method_19538(),"tech_ratio",4f,1f);
        w.method_14199(class_2398.field_11205, t.method_23317(),t.method_23323(0.7),t.method_23321(),30,0.3,0.3,0.3,0.3);
        w.method_14199(class_2398.field_11208, t.method_23317(),t.method_23323(0.7),t.method_23321(),20,0.3,0.3,0.3,0.3);
        return true;
    }
    private static boolean overtime(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_overtime",4f,1f);
        // Three self-buffs for 200 ticks at amplifiers 3, 2 and 1.
        fx(p,class_1294.field_5910,200,3);
        fx(p,class_1294.field_5904,200,2);
        fx(p,class_1294.field_5907,200,1);
        w.method_14199(class_2398.field_11240, p.method_23317(),p.method_23318()+1,p.method_23321(),40,0.5,0.8,0.5,0.05);
        return true;
    }

    // ===== Toji =====
    private static boolean heavenlyDash(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"weapon_spear",4f,1f);
        class_243 l=look(p);
        // A faster, flatter dash than divergentFist; the delayed strike follows after 3 instead of
        // 4, with radius 3 and 14 damage.
        p.method_18800(l.field_1352*2.0,0.15,l.field_1350*2.0); p.field_6037=true;
        JJKServer.later(3, () -> {
            for (class_1309 e: around(w,p,p.method_19538().method_1031(l.field_1352*1.5,0.5,l.field_1350*1.5),3)) {
                hurt(e,w.method_48963().method_48802(p),14); knock(e,l,1.2,0.3);
            }
            // Clears p's fall distance built up during the dash.
            p.field_6017=0;
            w.method_14199(class_2398.field_11205, p.method_23317(),p.method_23318()+1,p.method_23321(),20,0.8,0.5,0.8,0.3);
        });
        return true;
    }
    private static boolean sweep(class_3222 p, class_3218 w, float dmg) {
        sound(w,p.method_19538(),"weapon_cloud",4f,1f);
        // Hits non-allies within 4.5 of p's feet for dmg and knocks each straight away from p
        // horizontally.
        for (class_1309 e: around(w,p,p.method_19538(),4.5)) {
            hurt(e,w.method_48963().method_48802(p),dmg);
            knock(e,e.method_19538().method_1020(p.method_19538()),1.2,0.35);
        }
        // Twelve particles at 30-degree steps (i*PI/6) on a ring of radius 3 at p's waist height.
        for (int i=0;i<12;i++) {
            double a=i*Math.PI/6;
            w.method_14199(class_2398.field_11227, p.method_23317()+Math.cos(a)*3,p.method_23318()+1,p.method_23321()+Math.sin(a)*3,1,0,0,0,0);
        }
        return true;
    }

    // ===== Maki =====
    private static boolean spearThrust(class_3222 p, class_3218 w) {
        // Unlike dismantle it starts at the eye itself, reaches only 7 blocks and uses a tight 1.0
        // radius for 18 damage.
        class_243 a=p.method_33571(), b=a.method_1019(look(p).method_1021(7));
        sound(w,p.method_19538(),"weapon_spear",4f,1f);
        line(w,class_2398.field_11205,a,b,0.4);
        for (class_1309 e: inLine(w,p,a,b,1.0)) { hurt(e,w.method_48963().method_48802(p),18); knock(e,look(p),1.0,0.2); }
        return true;
    }

    // ===== Mahito =====
    private static boolean idleTransfiguration(class_3222 p, class_3218 w) {
        class_1309 t=TargetUtil.find(p,6);
        if (t==null) { noTarget(p,"Idle Transfiguration"); return false; }
        sound(w,p.method_19538(),"tech_idle",4f,1f);
        // Hits for 10, then adds three effects for 200 ticks at amplifiers 1, 0 and 2.
        hurt(t,w.method_48963().method_48815(p,p),10);
        fx(t,class_1294.field_5899,200,1);
        fx(t,class_1294.field_5916,200,0);
        fx(t,class_1294.field_5909,200,2);
        w.method_14199(class_2398.field_23114, t.method_23317(),t.method_23323(0.5),t.method_23321(),30,0.4,0.6,0.4,0.05);
        return true;
    }
    private static boolean selfEmbodiment(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_self",4f,1f);
        // Heals p by 10 health, then adds one effect for 200 ticks at amplifier 2.
        p.method_6025(10);
        fx(p,class_1294.field_5898,200,2);
        w.method_14199(class_2398.field_11211, p.method_23317(),p.method_23318()+1,p.method_23321(),30,0.5,0.8,0.5,0.05);
        return true;
    }

    // ===== Jogo =====
    private static boolean meteor(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_meteor",4f,1f);
        // The meteors themselves come from JJKOrbs.startMeteors; this routine only adds the sound.
        JJKOrbs.startMeteors(p); return true;
    }
    private static boolean emberInsects(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_ember",4f,1f);
        class_1282 src=w.method_48963().method_48815(p,p);
        // Each non-ally within 8 is set burning, with 6 passed to method_5639, before taking 6
        // damage.
        for (class_1309 e: around(w,p,p.method_19538(),8)) { e.method_5639(6); hurt(e,src,6); }
        w.method_14199(class_2398.field_11240, p.method_23317(),p.method_23318()+1,p.method_23321(),150,4,1.5,4,0.1);
        w.method_14199(class_2398.field_11239, p.method_23317(),p.method_23318()+1,p.method_23321(),40,4,1.5,4,0);
        return true;
    }

    // ===== Yuta =====
    private static boolean cursedSpeech(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_speech",4f,1f);
        for (class_1309 e: around(w,p,p.method_19538(),14)) {
            // Amplifier 9 is level ten; both effects last 80 ticks, four seconds.
            fx(e,class_1294.field_5909,80,9);
            fx(e,class_1294.field_5911,80,2);
        }
        w.method_14199(class_2398.field_38908, p.method_23317(),p.method_23318()+1,p.method_23321(),1,0,0,0,0);
        return true;
    }
    private static boolean rika(class_3222 p, class_3218 w) {
        sound(w,p.method_19538(),"tech_rika",4f,1f);
        // Longer than overtime: 300 ticks each at amplifiers 4, 2 and 1.
        fx(p,class_1294.field_5910,300,4);
        fx(p,class_1294.field_5907,300,2);
        fx(p,class_1294.field_5904,300,1);
        w.method_14199(new class_2390(new Vector3f(1,1,1),2), p.method_23317(),p.method_23318()+1,p.method_23321(),60,1,1,1,0.05);
        return true;
    }

    // ===== weapon abilities =====
    static void weaponAbility(class_3222 p, int kind) {
        class_3218 w=p.method_51469();
        // 0 picks sweep and 1 picks katanaWave; any other value, negatives included, gives
        // heavenlyDash. Each routine's boolean result is dropped.
        switch (kind) {
            case 0 -> sweep(p,w,12);
            case 1 -> katanaWave(p,w);
            default -> heavenlyDash(p,w);
        }
    }
    static boolean katanaWave(class_3222 p, class_3218 w) {
        // Laid out like dismantle but 10 long, radius 1.5, 16 damage and a light knock along p's
        // look.
        class_243 a=p.method_33571().method_1019(look(p)), b=a.method_1019(look(p).method_1021(10));
        sound(w,p.method_19538(),"weapon_katana",4f,1f);
        line(w,new class_2390(new Vector3f(0.9f,0.95f,1),1.5f),a,b,0.4);
        line(w,class_2398.field_11227,a,b,2);
        for (class_1309 e: inLine(w,p,a,b,1.5)) { hurt(e,w.method_48963().method_48802(p),16); knock(e,look(p),0.8,0.2); }
        return true;
    }

    // ===== rampage (overcap) =====
    /** 暴走状態。tickCountに応じて周期的に攻撃・技を発動する。fullでは範囲・威力が増え、追加の行動が加わる */
    static void rampage(class_3222 p, boolean full) {
        class_3218 w=p.method_51469();
        // t is p's tick counter and every schedule below keys off its remainder; at t=120 the
        // slash, dismantle, carve, damage pulse, meteors and domain step all run in the same call.
        int t=p.field_6012;
        class_243 pos=p.method_19538();
        // grief reads a game rule; terrain carving below runs only while it is on.
        boolean grief=w.method_8450().method_8355(class_1928.field_19388);
        // 身体強化（fullは効果を追加）
        p.method_6092(new class_1293(
            class_1294.field_5907, 40, full?4:2, false, false));
        // Each call refreshes 40-tick effects with particles hidden, so they last only while
        // rampage keeps being called; full raises the first to amplifier 4 and adds two more.
        if (full) {
            p.method_6092(new class_1293(
                class_1294.field_5924, 40, 2, false, false));
            p.method_6092(new class_1293(
                class_1294.field_5910, 40, 3, false, false));
        }
        // One attack source built from p is reused for every hit in this call.
        class_1282 src=w.method_48963().method_48802(p);
        // 周囲への斬撃
        if (t%6==0) {
            // Every 6th tick, non-allies within 5 take 6, or within 7 take 12 when full.
            for (class_1309 e: around(w,p,pos,full?7:5)) {
                hurt(e,src, full?12:6);
                w.method_14199(class_2398.field_11227,
                    e.method_23317(),e.method_23323(0.5),e.method_23321(),1,0.3,0.3,0.3,0);
            }
        }
        // dismantle fires when t is a multiple of 40, cleave at t=50, 150, 250 and so on. The
        // target check comes first so cleave never sends its no-target message here.
        if (t%40==0) dismantle(p,w);               // 解 ~2s
        if (t%100==50 && TargetUtil.find(p,14)!=null) cleave(p,w);  // 捌 ~5s（対象がいる時のみ）
        // 地形破壊が有効なときだけ視線の先を球状に削る：fullはより広く
        if (grief && t%10==0) {
            // Carves around a point 3 blocks along the look from the eye every 10th tick, radius
            // 1.8, or 3.5 when full.
            class_243 c=p.method_33571().method_1019(look(p).method_1021(3));
            carveSphere(w,c, full?3.5:1.8);
        }
        // Everything after this runs only in the full state.
        if (!full) return;
        // === 以下 full のみ ===
        // 周囲24ブロックの村人・商人・ゴーレム・プレイヤーにダメージ
        if (t%20==0) {
            // Unlike around, this filter has no ally check and no sphere test: every live entity
            // of the four listed kinds inside p's box grown by 24, players included, takes 20
            // every 20th tick.
            for (class_1309 x: w.method_8390(class_1309.class, p.method_5829().method_1014(24),
                    y -> y!=p && y.method_5805() && (y instanceof class_1646
                        || y instanceof class_3989 || y instanceof class_1439 || y instanceof class_1657))) {
                hurt(x,src,20);
                w.method_14199(class_2398.field_11227,
                    x.method_23317(),x.method_23323(0.5),x.method_23321(),3,0.4,0.4,0.4,0);
            }
        }
        // 隕石（周囲のランダムな地面）
        if (t%30==0) for (int i=0;i<2;i++) {
            // Two meteors every 30th tick, each at a random x and z within 25 of p and at the
            // heightmap top of that column.
            double mx=pos.field_1352+(w.field_9229.method_43058()-0.5)*50;
            double mz=pos.field_1350+(w.field_9229.method_43058()-0.5)*50;
            double my=w.method_8624(class_2902.class_2903.field_13197,(int)mx,(int)mz);
            JJKOrbs.spawnMeteor(w,p,new class_243(mx,my,mz),0);
        }
        // 領域のクールダウンと呪力をリセットし、対象がいれば領域展開
        if (t%60==0) {
            // Every 60th tick p's state, if present, gets domainCd set to 0 and cp set to SUKUNA's
            // maxCp whatever p's character; a domain is then forced only if TargetUtil.find(p,48)
            // finds someone.
            JJKServer.PState s=JJKServer.STATES.get(p.method_5667());
            if (s!=null) { s.domainCd=0; s.cp=JJKCharacter.SUKUNA.maxCp; }
            if (TargetUtil.find(p,48)!=null) JJKServer.castDomainForced(p);
        }
    }
}
