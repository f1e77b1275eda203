/** Stand-in for Minecraft's Ingredient: the items it takes. */
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_1856(List<class_1792> items) {
    public static class_1856 method_8091(class_1935... items) { return new class_1856(Stream.of(items).map(class_1935::asItem).toList()); }

    public boolean test(class_1799 stack) { return items.contains(stack.item); }
}
