/** Stand-in for Minecraft's EntityAttributes. */
package net.minecraft;

/**
 * Bare attributes: no defaults or limits.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23719 = new class_6880.class_6883<>(new class_1320());
    public static final class_6880<class_1320> field_49077 = new class_6880.class_6883<>(new class_1320());
    public static final class_6880<class_1320> field_49079 = new class_6880.class_6883<>(new class_1320());
}
