/*
 * Adds landing bounces to every class_1309 that has BOUNCY, running after each method_5773 call
 * when method_8608() is false. While method_24828() is false, it tracks the most negative vertical
 * velocity and counts the ticks. On landing after at least 3 such ticks with a minimum below
 * -0.45, the entity is launched upward at a speed derived from that fall. Consecutive bounces form
 * a chain that shrinks each launch until it drops under 0.22, which ends the chain. Losing the
 * effect, landing with method_5715() true or a too-short fall clears all three tracking fields.
 */
package de.jalvilin.slimeballthrow.mixin;

import de.jalvilin.slimeballthrow.registry.ModEffects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class BouncyLivingEntityMixin extends class_1297 {
    @Shadow
    public abstract boolean method_6059(class_6880<class_1291> effect);

    @Shadow
    public abstract class_1293 method_6112(class_6880<class_1291> effect);

    /**
     * Most negative y velocity seen since the last reset; it only ever moves downward from 0, so
     * it stays at 0 or below.
     */
    @Unique
    private double slimeballthrow$lastDownwardVelocity = 0.0D;

    @Unique
    private int slimeballthrow$airTicks = 0;

    /**
     * Bounces in the current chain, used as the exponent of chainDamping.
     */
    @Unique
    private int slimeballthrow$bouncyBounceChain = 0;

    public BouncyLivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void slimeballthrow$tickBouncyLanding(CallbackInfo ci) {
        if (method_37908().method_8608()) {
            return;
        }

        if (!method_6059(ModEffects.BOUNCY)) {
            slimeballthrow$resetBouncyTracking();
            return;
        }

        // While method_5715() is true no bounce happens; on the ground this branch also clears the
        // tracking fields and zeroes field_6017.
        if (method_5715()) {
            if (method_24828()) {
                slimeballthrow$resetBouncyTracking();
                this.field_6017 = 0.0D;
            }
            return;
        }

        if (!method_24828()) {
            double velocityY = method_18798().field_1351;

            if (velocityY < slimeballthrow$lastDownwardVelocity) {
                slimeballthrow$lastDownwardVelocity = velocityY;
            }

            slimeballthrow$airTicks++;
            return;
        }

        // A landing bounces only after 3 airborne ticks and a peak fall speed past 0.45, so short
        // drops reset the chain instead.
        boolean fellEnoughToBounce = slimeballthrow$airTicks >= 3
                && slimeballthrow$lastDownwardVelocity < -0.45D;

        if (!fellEnoughToBounce) {
            slimeballthrow$resetBouncyTracking();
            return;
        }

        class_1293 bouncy = method_6112(ModEffects.BOUNCY);
        int amplifier = bouncy == null ? 0 : bouncy.method_5578();
        // Any amplifier above 0 counts as strong, which raises the launch factor, the chain
        // damping and the cap.
        boolean strong = amplifier > 0;

        double firstBounceFactor = strong ? 0.98D : 0.78D;
        double chainDamping = strong ? 0.72D : 0.64D;
        double maxBounceVelocity = strong ? 1.55D : 1.20D;
        double minUsefulBounceVelocity = 0.22D;

        // Launch speed is the fall speed times the factor, capped, then shrunk by chainDamping
        // once per earlier bounce; e.g. a normal landing at -1.0 with chain 0 gives min(1.20,
        // 0.78) = 0.78, and a following landing at -0.78 with chain 1 gives 0.6084 × 0.64 ≈ 0.389.
        double baseBounceVelocity = Math.min(
                maxBounceVelocity,
                -slimeballthrow$lastDownwardVelocity * firstBounceFactor
        );

        double bounceVelocity = baseBounceVelocity * Math.pow(
                chainDamping,
                slimeballthrow$bouncyBounceChain
        );

        // field_6017 and the fall trackers are reset on every qualifying landing, even when the
        // launch turns out too weak.
        this.field_6017 = 0.0D;
        slimeballthrow$lastDownwardVelocity = 0.0D;
        slimeballthrow$airTicks = 0;

        // Below 0.22 the chain ends without a launch, so the next qualifying fall starts again at
        // the full factor.
        if (bounceVelocity < minUsefulBounceVelocity) {
            slimeballthrow$bouncyBounceChain = 0;
            return;
        }

        // Horizontal velocity keeps 86 percent, and the vertical part is replaced rather than
        // added to.
        method_18800(
                method_18798().field_1352 * 0.86D,
                bounceVelocity,
                method_18798().field_1350 * 0.86D
        );

        this.field_6037 = true;
        slimeballthrow$bouncyBounceChain++;

        // Strong bounces sound louder and higher, and spawn 20 particles instead of 12, 0.15 above
        // the entity's y position.
        method_37908().method_43128(
                null,
                method_23317(),
                method_23318(),
                method_23321(),
                class_3417.field_14560,
                class_3419.field_15254,
                strong ? 1.0F : 0.85F,
                strong ? 1.08F : 0.96F
        );

        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    new class_2392(class_2398.field_11218, new class_1799(class_1802.field_8777)),
                    method_23317(),
                    method_23318() + 0.15D,
                    method_23321(),
                    strong ? 20 : 12,
                    0.32D,
                    0.08D,
                    0.32D,
                    0.045D
            );
        }
    }

    @Unique
    private void slimeballthrow$resetBouncyTracking() {
        slimeballthrow$lastDownwardVelocity = 0.0D;
        slimeballthrow$airTicks = 0;
        slimeballthrow$bouncyBounceChain = 0;
    }
}
