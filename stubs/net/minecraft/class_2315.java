/** Stand-in for Minecraft's DispenserBlock: the behaviours by item, the output location, and dispensing. */
package net.minecraft;

import java.util.*;

public class class_2315 extends class_2248 {
    public static final class_2754<class_2350> field_10918 = new class_2754<>();
    public static final Map<class_1792, class_2357> BEHAVIORS = new HashMap<>();

    public static void method_10009(class_1935 item, class_2357 behavior) { BEHAVIORS.put(item.asItem(), behavior); }

    /** The block's centre plus 0.7 along its facing. */
    public static class_2374 method_58682(class_2342 pointer) {
        class_2338 pos = pointer.comp_1968();
        class_243 facing = class_243.method_24954(pointer.comp_1969().method_11654(field_10918).method_62675());
        return new class_243(pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D).method_1019(facing.method_1021(0.7D));
    }

    /** A dispenser at pos, facing that way, fires the stack through its item's behaviour, as the game does. */
    public static class_1799 dispense(class_3218 world, class_2338 pos, class_2350 facing, class_1799 stack) {
        return BEHAVIORS.get(stack.item).dispense(new class_2342(world, pos, new class_2680().with(field_10918, facing)), stack);
    }
}
