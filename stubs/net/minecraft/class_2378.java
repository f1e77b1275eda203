/** Stand-in for Minecraft's Registry: entries by id, which the host can look up. */
package net.minecraft;

import java.util.*;

public interface class_2378<T> {
    Map<class_2960, class_6880.class_6883<T>> entries();

    static <T> class_2378<T> create() {
        Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();
        return () -> entries;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(value);
        // A duplicate id replaces the entry here; the game throws instead.
        registry.entries().put(id, entry);
        return entry;
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        method_47985(registry, id, value);
        return value;
    }
}
