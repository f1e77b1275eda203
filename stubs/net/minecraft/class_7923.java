/** Stand-in for Minecraft's Registries. */
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = class_2378.create();
    public static final class_2378<class_1842> field_41179 = class_2378.create();
    /**
     * Has no default entry.
     */
    public static final class_7922<class_1299<?>> field_41177 = class_2378.<class_1299<?>>create()::entries;
}
