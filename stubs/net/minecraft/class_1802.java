/** Stand-in for Minecraft's Items. */
package net.minecraft;

/**
 * Items here are unregistered.
 */
public class class_1802 {
    public static final class_1792 field_8777 = new class_1792();
    public static final class_1792 field_8725 = new class_1792();
    public static final class_1792 field_8601 = new class_1792();
}
