/*
 * Status effect created with class_4081.field_18272 and color 0x46D83A that adds one modifier
 * through method_5566: -0.15 on class_5134.field_23719 with operation field_6331, keyed by an
 * identifier under MOD_ID.
 */
package de.jalvilin.slimeballthrow.effect;

import de.jalvilin.slimeballthrow.SlimeballThrowMod;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class SlimedStatusEffect extends class_1291 {
    public SlimedStatusEffect() {
        super(class_4081.field_18272, 0x46D83A);

        method_5566(
                class_5134.field_23719,
                class_2960.method_60655(SlimeballThrowMod.MOD_ID, "effect.slimed"),
                -0.15D,
                class_1322.class_1323.field_6331
        );
    }
}
