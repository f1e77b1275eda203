/*
 * Defines the integer game rule throwableSlimeballBreakChance and reads it back, bounded to 0
 * through 100, for whichever world asks.
 */
package de.jalvilin.slimeballthrow.registry;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class ModGameRules {

    /**
     * The default of 13 is repeated as the fallback in getSlimeballBreakChance, so both values
     * must change together.
     */
    public static final class_1928.class_4313<class_1928.class_4312> SLIMEBALL_BREAK_CHANCE =
            GameRuleRegistry.register(
                    "throwableSlimeballBreakChance",
                    class_1928.class_5198.field_24100,
                    GameRuleFactory.createIntRule(13));

    public static int getSlimeballBreakChance(class_1937 world) {
        if (world instanceof class_3218 serverWorld) {
            // The stored value is clamped by method_15340, so a rule set to 150 reads as 100 and
            // -5 reads as 0.
            return class_3532.method_15340(
                    serverWorld.method_8503()
                            .method_3767()
                            .method_20746(ModGameRules.SLIMEBALL_BREAK_CHANCE)
                            .method_20763(),
                    0,
                    100
            );
        }
        // Non-server worlds use the rule's default value
        return 13;
    }

    /**
     * Has no body; calling it only forces class loading so the rule above gets registered.
     */
    public static void register() {}

}
