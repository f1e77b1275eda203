package de.jalvilin.slimeballthrow.registry;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntities {

    private static final class_2960 THROWABLE_SLIME_BALL_ID =
            class_2960.method_60655("slimeballthrow", "throwable_slime_ball");

    /**
     * A thrown item's small box, 0.25 by 0.25, in the misc spawn group.
     */
    public static final class_1299<ThrowableSlimeBallEntity> THROWABLE_SLIME_BALL = class_2378.method_10230(
            class_7923.field_41177,
            THROWABLE_SLIME_BALL_ID,
            class_1299.class_1300.<ThrowableSlimeBallEntity>method_5903(ThrowableSlimeBallEntity::new, class_1311.field_17715)
                    .method_17687(0.25F, 0.25F)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, THROWABLE_SLIME_BALL_ID)));

    /**
     * Empty. Calling it loads the class so the entity type gets registered.
     */
    public static void register() {}

}
