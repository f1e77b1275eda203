/** Stand-in for Minecraft's ItemDispenserBehavior: dispense is dispenseSilently, then playSound. */
package net.minecraft;

public class class_2347 implements class_2357 {
    @Override
    public final class_1799 dispense(class_2342 pointer, class_1799 stack) {
        class_1799 rest = method_10135(pointer, stack);
        method_10136(pointer);
        return rest;
    }

    /** The game drops the item; here it only leaves the stack. */
    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        stack.method_7934(1);
        return stack;
    }

    /** The game plays the dispenser's click. */
    protected void method_10136(class_2342 pointer) {}
}
