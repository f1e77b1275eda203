/*
 * Registers three bouncy potion variants that apply ModEffects.BOUNCY and adds brewing recipes for
 * them through Fabric's brewing builder event. The base variant is brewed from potion
 * class_1847.field_8999 with item field_8777, and the long and strong variants are both brewed
 * from the base, so the base must be registered before either.
 */
package de.jalvilin.slimeballthrow.registry;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModPotions {

    /**
     * Duration 600 * 6 = 3600 with level argument 0; the long form raises the duration to 600 * 16
     * = 9600, while the strong form cuts it to 1800 and passes 1 instead.
     */
    public static final class_6880<class_1842> BOUNCY_POTION = class_2378.method_47985(
            class_7923.field_41179, class_2960.method_60655("slimeballthrow", "bouncy"),
            new class_1842("bouncy", new class_1293(ModEffects.BOUNCY, 600 * 6, 0)));

    public static final class_6880<class_1842> LONG_BOUNCY_POTION = class_2378.method_47985(
            class_7923.field_41179, class_2960.method_60655("slimeballthrow", "long_bouncy"),
            new class_1842("long_bouncy", new class_1293(ModEffects.BOUNCY, 600 * 16, 0)));

    public static final class_6880<class_1842> STRONG_BOUNCY_POTION = class_2378.method_47985(
            class_7923.field_41179, class_2960.method_60655("slimeballthrow", "strong_bouncy"),
            new class_1842("strong_bouncy", new class_1293(ModEffects.BOUNCY, 600 * 3, 1)));

    public static void register() {
        // Recipes are added inside the BUILD callback rather than directly, so they are registered
        // with the builder each time that event fires.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.registerPotionRecipe(
                    class_1847.field_8999,
                    class_1856.method_8091(class_1802.field_8777),
                    BOUNCY_POTION);
            // Both upgrades start from BOUNCY_POTION, so adding field_8725 or field_8601 to the
            // base selects the long or the strong result.
            builder.registerPotionRecipe(
                    BOUNCY_POTION,
                    class_1856.method_8091(class_1802.field_8725),
                    LONG_BOUNCY_POTION);
            builder.registerPotionRecipe(
                    BOUNCY_POTION,
                    class_1856.method_8091(class_1802.field_8601),
                    STRONG_BOUNCY_POTION);
        });
    }
}
