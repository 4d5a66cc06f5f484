/*
 * Draws curse entities with a class_572 model built from the field_27638 layer, one fixed texture
 * per renderer instance, and a per-axis scale. The shadow radius scales with sx. Drawing is also
 * gated on ClientState.canSeeCurses().
 */
package com.brarilin.client;

import com.brarilin.CurseEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

/** Lanet varlığını oyuncu modeli ve verilen dokuyla render eder. */
public class CurseRenderer extends class_927<CurseEntity, class_572<CurseEntity>> {

    private final class_2960 texture;
    private final float sx, sy, sz;

    public CurseRenderer(class_5617.class_5618 ctx, class_2960 texture, float sx, float sy, float sz) {
        // Shadow radius is half of sx; the boss renderer, with sx 2.0, gets 1.0.
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27638)), 0.5f * sx);
        this.texture = texture;
        this.sx = sx; this.sy = sy; this.sz = sz;
    }

    @Override
    public class_2960 method_3931(CurseEntity entity) { return texture; }

    @Override
    protected void method_4042(CurseEntity entity, class_4587 matrices, float amount) {
        // Modeli lanet türüne göre ölçekle.
        matrices.method_22905(sx, sy, sz);
    }

    /**
     * Short-circuits: when the local player cannot see curses, the superclass check is skipped and
     * the entity is not drawn.
     */
    @Override
    public boolean method_4068(CurseEntity entity, class_4604 frustum, double x, double y, double z) {
        // Lanetleri yalnız karakteri olan ya da ele geçirme kipindeki oyuncu görür.
        return ClientState.canSeeCurses() && super.method_4068(entity, frustum, x, y, z);
    }
}
