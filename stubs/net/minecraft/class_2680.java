/** Stand-in for Minecraft's BlockState: its property values. */
package net.minecraft;

import java.util.*;

public class class_2680 {
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    /** A copy of this state with the property set. */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> property, T value) {
        class_2680 state = new class_2680();
        state.values.putAll(values);
        state.values.put(property, value);
        return state;
    }
}
