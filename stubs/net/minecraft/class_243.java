/** Stand-in for Minecraft's Vec3d. */
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0.0D, 0.0D, 0.0D);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24954(class_2382 v) { return new class_243(v.x(), v.y(), v.z()); }
    public class_243 method_1019(class_243 o) { return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350); }
    public class_243 method_1020(class_243 o) { return method_1019(o.method_1021(-1.0D)); }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public class_243 method_1029() { double l = Math.sqrt(method_1027()); return l < 1.0E-5D ? field_1353 : method_1021(1.0D / l); }
    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
}
