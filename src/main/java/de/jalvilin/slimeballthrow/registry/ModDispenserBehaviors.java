/*
 * Registers a dispensing behavior for item class_1802.field_8777 that launches a
 * ThrowableSlimeBallEntity instead of handing the item out. The anonymous class_2347 subclass
 * spawns the entity in the pointer's world in method_10135 and plays its sound in method_10136;
 * nothing is bound until register() passes it to class_2315.method_10009.
 */
package de.jalvilin.slimeballthrow.registry;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2315;
import net.minecraft.class_2342;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ModDispenserBehaviors {

    public static void register() {
        class_2347 slimeballBehavior = new class_2347() {

            @Override
            protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
                // The block's field_10918 property gives the one direction that both the spawn
                // position and the velocity below are based on.
                class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
                class_2374 position = class_2315.method_58682(pointer);

                ThrowableSlimeBallEntity slimeBall = new ThrowableSlimeBallEntity(ModEntities.THROWABLE_SLIME_BALL, pointer.comp_1967());
                // The entity gets a fresh single stack of field_8777 rather than the dispensed
                // stack, so its item stays independent of the count taken below.
                slimeBall.method_16940(new class_1799(class_1802.field_8777));
                slimeBall.method_5814(position.method_10216(), position.method_10214(), position.method_10215());

                // The direction's three components form the aim vector; 1.65 and 0.75 are the same
                // further launch arguments for every shot.
                slimeBall.method_7485(direction.method_10148(), direction.method_10164(), direction.method_10165(),
                        1.65F, 0.75F);

                pointer.comp_1967().method_8649(slimeBall);
                // Each activation uses exactly one item; the shrunk stack is returned so the
                // remainder stays in the block.
                stack.method_7934(1);
                return stack;
            }

            @Override
            protected void method_10136(class_2342 pointer) {
                // Volume is fixed at 0.8 while pitch is 0.9 plus 0.2 times a random float from the
                // world, so a roll of 0.5 yields 1.0.
                pointer.comp_1967().method_8396(
                        null,
                        pointer.comp_1968(),
                        class_3417.field_14873,
                        class_3419.field_15245,
                        0.8F,
                        0.9F + pointer.comp_1967().method_8409().method_43057() * 0.2F);
            }

        };

        class_2315.method_10009(class_1802.field_8777, slimeballBehavior);
    }

}
