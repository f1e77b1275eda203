/** Stand-in for Minecraft's EntityType: its factory, spawn group and box size. */
package net.minecraft;

public record class_1299<T extends class_1297>(class_4049<T> factory, class_1311 spawnGroup, float width, float height) {
    /** A new entity of this type, from its factory. */
    public T create(class_1937 world) { return factory.create(this, world); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public record class_1300<T extends class_1297>(class_4049<T> factory, class_1311 spawnGroup, float width, float height) {
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup, 0.6F, 1.8F);
        }

        public class_1300<T> method_17687(float width, float height) { return new class_1300<>(factory, spawnGroup, width, height); }
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, spawnGroup, width, height); }
    }
}
