/*
 * Registers the mod's two status effects, slimed and bouncy, in registry class_7923.field_41174
 * under the slimeballthrow namespace, keeping the returned holders for other registrations such as
 * potions.
 */
package de.jalvilin.slimeballthrow.registry;

import de.jalvilin.slimeballthrow.effect.BouncyStatusEffect;
import de.jalvilin.slimeballthrow.effect.SlimedStatusEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModEffects {

    public static final class_6880<class_1291> SLIMED = class_2378.method_47985(
        class_7923.field_41174, class_2960.method_60655("slimeballthrow", "slimed"), new SlimedStatusEffect());

    public static final class_6880<class_1291> BOUNCY = class_2378.method_47985(
        class_7923.field_41174, class_2960.method_60655("slimeballthrow", "bouncy"), new BouncyStatusEffect());

    /**
     * Has no body; calling it still loads the class, which runs the static registrations above.
     */
    public static void register() {}

}
