/*
 * Status effect created with class_4081.field_18271 and color 0x47E044 that adds two attribute
 * modifiers through method_5566, each keyed by an identifier under MOD_ID: -1.0 on
 * class_5134.field_49077 with operation field_6331, and +16.0 on class_5134.field_49079 with
 * operation field_6328.
 */
package de.jalvilin.slimeballthrow.effect;

import de.jalvilin.slimeballthrow.SlimeballThrowMod;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class BouncyStatusEffect extends class_1291 {
    public BouncyStatusEffect() {
        super(class_4081.field_18271, 0x47E044);

        method_5566(
                class_5134.field_49077,
                class_2960.method_60655(SlimeballThrowMod.MOD_ID, "effect.bouncy_fall_damage"),
                -1.0D,
                class_1322.class_1323.field_6331
        );

        method_5566(
                class_5134.field_49079,
                class_2960.method_60655(SlimeballThrowMod.MOD_ID, "effect.bouncy_safe_fall"),
                16.0D,
                class_1322.class_1323.field_6328
        );
    }
}
