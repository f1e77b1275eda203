/** Stand-in for Minecraft's SoundEvents. */
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15194 = new class_3414("block.slime_block.break");
    public static final class_3414 field_14560 = new class_3414("block.slime_block.fall");
    public static final class_3414 field_14640 = new class_3414("block.slime_block.hit");
    public static final class_3414 field_14873 = new class_3414("entity.snowball.throw");
}
