/*
 * While a class_1309 has SLIMED, adds a 4.0 bonus to the value read by method_6067 and written by
 * method_6073, and takes back what is left of it once SLIMED ends. After each method_5773 call
 * where method_8608() is false, it compares the current SLIMED state with hadSlimed to detect when
 * the effect starts, continues and ends. The bonus amount is kept separately, so the removal never
 * takes more than the bonus and never drives the value below 0.
 */
package de.jalvilin.slimeballthrow.mixin;

import de.jalvilin.slimeballthrow.registry.ModEffects;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class SlimedBonusHeartsMixin extends class_1297 {
    private static final float SLIMED_BONUS_HEARTS = 4.0F;

    @Shadow
    public abstract boolean method_6059(class_6880<class_1291> effect);

    @Shadow
    public abstract float method_6067();

    @Shadow
    public abstract void method_6073(float amount);

    @Unique
    private boolean slimeballthrow$hadSlimed;

    @Unique
    private float slimeballthrow$slimedBonusAbsorption;

    public SlimedBonusHeartsMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void slimeballthrow$handleSlimedBonusHearts(CallbackInfo ci) {
        if (method_37908().method_8608()) {
            return;
        }

        boolean hasSlimed = method_6059(ModEffects.SLIMED);

        // On gaining SLIMED the bonus is added on top of any existing value, e.g. 2.0 becomes 6.0.
        if (hasSlimed && !slimeballthrow$hadSlimed) {
            slimeballthrow$slimedBonusAbsorption = SLIMED_BONUS_HEARTS;
            method_6073(method_6067() + slimeballthrow$slimedBonusAbsorption);
            slimeballthrow$hadSlimed = true;
            return;
        }

        if (hasSlimed && slimeballthrow$hadSlimed) {
            // Bonus absorption already used up; nothing left to take away later
            if (method_6067() <= 0.0F) {
                slimeballthrow$slimedBonusAbsorption = 0.0F;
            }
            return;
        }

        // On losing SLIMED at most the remembered bonus is removed, capped by the current value:
        // 6.0 drops to 2.0, while 3.0 left after damage drops to 0.0 and not below.
        if (!hasSlimed && slimeballthrow$hadSlimed) {
            if (slimeballthrow$slimedBonusAbsorption > 0.0F) {
                float removeAmount = Math.min(method_6067(), slimeballthrow$slimedBonusAbsorption);
                method_6073(Math.max(0.0F, method_6067() - removeAmount));
            }

            slimeballthrow$slimedBonusAbsorption = 0.0F;
            slimeballthrow$hadSlimed = false;
        }
    }
}
