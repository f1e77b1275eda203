/** Stand-in for Minecraft's Direction. */
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int x, int y, int z) { vector = new class_2382(x, y, z); }

    public int method_10148() { return vector.x(); }
    public int method_10164() { return vector.y(); }
    public int method_10165() { return vector.z(); }
    public class_2382 method_62675() { return vector; }
    public class_2351 method_10166() { return vector.x() != 0 ? class_2351.field_11048 : vector.y() != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    public enum class_2351 { field_11048, field_11052, field_11051 }
}
