/** Stand-in for Minecraft's Entity: position, velocity, ground and sneaking state, age, fall distance and removal. */
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    public float width = 0.6F, height = 1.8F;
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    public int field_6012;
    public double field_6017;
    public boolean field_6037, onGround, sneaking, removed;
    /** What an entity that is not living took (the game would blow up a crystal or pass it on to the dragon). */
    public float damageTaken;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public void method_5773() { field_6012++; }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { damageTaken += amount; return true; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }
    public class_243 method_19538() { return pos; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public final double method_23317() { return pos.field_1352; }
    public final double method_23318() { return pos.field_1351; }
    public final double method_23321() { return pos.field_1350; }
    public boolean method_24828() { return onGround; }
    public boolean method_5715() { return sneaking; }
    public final void method_31472() { removed = true; }
    public class_1937 method_37908() { return world; }
}
