/** Stand-in for Minecraft's LivingEntity: health and absorption, damage, falling and landing, status effects. */
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
    public float health = 20.0F;
    private float absorption;
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public final boolean method_6092(class_1293 effect) { effects.put(effect.effect, effect); return true; }
    public float method_6067() { return absorption; }
    public final void method_6073(float amount) { absorption = Math.max(0.0F, amount); }

    /** Absorption takes the damage first, then health. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        health -= amount - absorbed;
        return true;
    }

    /**
     * Age; then movement: gravity 0.08 and drag 0.98 on the vertical speed (0.91 in the air and 0.546 on
     * the ground across), landing on a solid block's top face, fall distance while falling; then the
     * effects count down and expire.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        double across = onGround ? 0.546D : 0.91D;
        double vy = (v.field_1351 - 0.08D) * 0.98D;
        double x = method_23317() + v.field_1352, y = method_23318() + vy, z = method_23321() + v.field_1350;
        onGround = false;
        for (int by = (int) Math.floor(method_23318()) - 1; by + 1 >= y && !onGround; by--) {
            if (method_37908().solid.contains(new class_2338((int) Math.floor(x), by, (int) Math.floor(z)))) {
                y = by + 1;
                vy = 0.0D;
                onGround = true;
            }
        }
        field_6017 += Math.max(0.0D, method_23318() - y);
        method_5814(x, y, z);
        method_18800(v.field_1352 * across, vy, v.field_1350 * across);
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
