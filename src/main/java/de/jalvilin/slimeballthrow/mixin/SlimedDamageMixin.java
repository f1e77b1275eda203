/*
 * Scales the float amount given to method_64397 on class_1309 before that method's body sees it:
 * when method_6059 is true for ModEffects.SLIMED and the source is a ThrowableSlimeBallEntity or
 * involves a class_1621, the amount grows by half; otherwise it is returned unchanged.
 */
package de.jalvilin.slimeballthrow.mixin;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;
import de.jalvilin.slimeballthrow.registry.ModEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1621;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public abstract class SlimedDamageMixin {

    @Shadow public abstract boolean method_6059(class_6880<class_1291> effect);

    /**
     * Ordinal 0 with argsOnly picks the float parameter, and the value returned here replaces it
     * for the rest of the target method.
     */
    @ModifyVariable(
            method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private float slimeballthrow$increaseSlimeDamage(float amount, class_3218 world, class_1282 source) {
        if (!this.method_6059(ModEffects.SLIMED)) {
            return amount;
        }

        class_1297 sourceEntity = source.method_5526();
        class_1297 attacker = source.method_5529();

        boolean slimeballDamage = sourceEntity instanceof ThrowableSlimeBallEntity;
        // A class_1621 counts either as the direct source or as the attacker, while the slimeball
        // counts only as the direct source.
        boolean slimeMobDamage = sourceEntity instanceof class_1621 || attacker instanceof class_1621;

        if (!slimeballDamage && !slimeMobDamage) {
            return amount;
        }

        // For example, 4.0 becomes 6.0.
        return amount * 1.5f;
    }
}
