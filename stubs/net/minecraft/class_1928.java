/** Stand-in for Minecraft's GameRules: a value for every registered rule, starting at its default. */
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1928 {
    /** Every rule registered, as the game keeps them. */
    public static final List<class_4313<?>> KEYS = new ArrayList<>();
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    public class_1928() { KEYS.forEach(key -> rules.put(key, key.type().factory().get())); }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) { return (T) rules.get(key); }

    /** What /gamerule NAME VALUE does with an int rule. */
    public void set(String name, int value) {
        ((class_4312) rules.get(KEYS.stream().filter(key -> key.name().equals(name)).findFirst().orElseThrow())).value = value;
    }

    public record class_4313<T extends class_4315<T>>(String name, class_4314<T> type) {}

    public record class_4314<T extends class_4315<T>>(Supplier<T> factory) {}

    public abstract static class class_4315<T extends class_4315<T>> {}

    public static class class_4312 extends class_4315<class_4312> {
        private int value;

        public class_4312(int value) { this.value = value; }

        public int method_20763() { return value; }
    }

    public enum class_5198 { field_24100 }
}
