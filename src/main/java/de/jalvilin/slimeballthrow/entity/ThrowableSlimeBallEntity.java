/*
 * Thrown slime ball built on class_3857 that reacts to entity hits in method_7454 and block hits
 * in method_24920, with the decisions skipped when the world's method_8608() is true. An entity
 * hit damages the target, and a class_1309 target also gets SLIMED and a knockback push; the ball
 * is then destroyed. A block hit either breaks the ball on a field_11036 side, by game-rule chance
 * or low speed, or reflects and damps its velocity, moves it off the surface and starts a
 * three-tick cooldown that method_5773 counts down. Every removal goes through destroySlimeball,
 * which stops motion, may play a sound, spawns particles and calls method_31472().
 */
package de.jalvilin.slimeballthrow.entity;

import de.jalvilin.slimeballthrow.registry.ModEffects;
import de.jalvilin.slimeballthrow.registry.ModEntities;
import de.jalvilin.slimeballthrow.registry.ModGameRules;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1511;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThrowableSlimeBallEntity extends class_3857 {
    /**
     * Multipliers applied after reflection, picked by getDampingForSide from the hit side, so each
     * bounce keeps 68 to 74 percent of the reflected speed.
     */
    private static final double WALL_BOUNCE_DAMPING = 0.74D;
    private static final double FLOOR_BOUNCE_DAMPING = 0.68D;
    private static final double CEILING_BOUNCE_DAMPING = 0.70D;
    private static final double MIN_BOUNCE_SPEED_SQUARED = 0.004D;
    /**
     * Squared speed below which a field_11036 hit always breaks the ball, whatever the game-rule
     * roll says; 0.018 is about 0.134 as plain speed.
     */
    private static final double FORCED_BREAK_SPEED_SQUARED = 0.018D;
    /**
     * POSITION_PUSH moves the ball 0.62 along the hit side's unit vector from the hit point, and
     * EXTRA_VELOCITY_PUSH adds 0.12 along the new direction of travel, so the ball restarts away
     * from the surface it hit.
     */
    private static final double POSITION_PUSH = 0.62D;
    private static final double EXTRA_VELOCITY_PUSH = 0.12D;

    private int bounceCount = 0;
    /**
     * While above 0, method_24920 ignores block hits; set to 3 after each bounce and lowered by
     * one per method_5773 call.
     */
    private int bounceCooldown = 0;

    public ThrowableSlimeBallEntity(class_1299<? extends ThrowableSlimeBallEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Constructor for a ball thrown by an owner; it passes a class_1799 of class_1802.field_8777,
     * the same item that method_16942 returns as the default.
     */
    public ThrowableSlimeBallEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.THROWABLE_SLIME_BALL, owner, world, new class_1799(class_1802.field_8777));
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8777;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (bounceCooldown > 0) {
            bounceCooldown--;
        }

        // Balls whose field_6012 exceeds 600 are removed without a sound, with 10 item and 6 block
        // particles.
        if (!method_37908().method_8608() && field_6012 > 600) {
            destroySlimeball(10, 6, false);
        }
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        if (method_37908().method_8608()) {
            return;
        }

        class_1297 target = hitResult.method_17782();
        class_1297 owner = method_24921();

        // Without a class_3218 world the damage calls can't be made, so the ball is destroyed at
        // once; spawnDestructionParticles also needs a class_3218, so only the sound and the
        // removal take effect here.
        if (!(method_37908() instanceof class_3218 serverWorld)) {
            destroySlimeball(12, 6, true);
            return;
        }

        // class_1511 and class_1508 targets take fixed damage (1000 and 2) from a source built
        // from this ball and its owner, skip the SLIMED handling and end the ball with 18 item and
        // 10 block particles; an exception from the damage call is dropped so the removal still
        // happens.
        if (target instanceof class_1511) {
            try {
                target.method_64397(
                        serverWorld,
                        serverWorld.method_48963().method_48811(this, owner),
                        1000.0F
                );
            } catch (Exception ignored) {
            }

            destroySlimeball(18, 10, true);
            return;
        }

        if (target instanceof class_1508) {
            try {
                target.method_64397(
                        serverWorld,
                        serverWorld.method_48963().method_48811(this, owner),
                        2.0F
                );
            } catch (Exception ignored) {
            }

            destroySlimeball(18, 10, true);
            return;
        }

        if (target instanceof class_1309 living) {
            // Targets that already carry SLIMED take 3 damage instead of 2, so repeated hits grow
            // stronger while the effect lasts.
            float damage = living.method_6059(ModEffects.SLIMED) ? 3.0F : 2.0F;

            try {
                living.method_64397(
                        serverWorld,
                        serverWorld.method_48963().method_48811(this, owner),
                        damage
                );
            } catch (Exception ignored) {
            }

            try {
                // SLIMED is applied on every hit, built with 200 and 0 as its class_1293
                // arguments; a failure here is ignored like the damage call.
                living.method_6092(new class_1293(ModEffects.SLIMED, 200, 0));
            } catch (Exception ignored) {
            }

            // Knockback points from the ball to the target, with the horizontal parts scaled by
            // 0.70 and a fixed 0.35 upward; e.g. ball at (0,64,0) and target at (3,64,4) normalize
            // to (0.6,0,0.8) and push by (0.42,0.35,0.56).
            class_243 knockbackDirection = living.method_19538().method_1020(method_19538());
            // A zero-length offset, with the ball exactly at the target's position, can't be
            // normalized, so knockback is skipped then.
            if (knockbackDirection.method_1027() > 0.0D) {
                knockbackDirection = knockbackDirection.method_1029();
                living.method_5762(
                        knockbackDirection.field_1352 * 0.70D,
                        0.35D,
                        knockbackDirection.field_1350 * 0.70D
                );
                living.field_6037 = true;
            }
        }

        // Other entities, and class_1309 targets after their damage and effect, end the ball with
        // 16 item and 8 block particles.
        destroySlimeball(16, 8, true);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // During the cooldown from the last bounce, further block hits do nothing, so one contact
        // can't reflect the ball twice.
        if (bounceCooldown > 0 || method_37908().method_8608()) {
            return;
        }

        class_2350 side = blockHitResult.method_17780();
        boolean floorHit = side == class_2350.field_11036;
        class_243 currentVelocity = method_18798();

        // A field_11036 hit breaks the ball when the game-rule roll says so or its squared speed
        // is under 0.018; e.g. (0.1,-0.1,0) has 0.02 and passes the speed test, while
        // (0.05,-0.1,0) has 0.0125 and breaks.
        if (floorHit && (shouldBreakOnFloorBounce() || currentVelocity.method_1027() < FORCED_BREAK_SPEED_SQUARED)) {
            destroySlimeball(22, 14, true);
            return;
        }

        // Only the component on the hit side's axis is negated, then the whole vector is damped;
        // e.g. (0.1,-0.3,0) on field_11036 becomes (0.1,0.3,0) × 0.68 = (0.068,0.204,0).
        class_243 bouncedVelocity = reflectVelocity(currentVelocity, side)
                .method_1021(getDampingForSide(side));

        if (floorHit && bouncedVelocity.method_1027() < MIN_BOUNCE_SPEED_SQUARED) {
            bouncedVelocity = new class_243(
                    bouncedVelocity.field_1352 * 0.55D,
                    0.09D,
                    bouncedVelocity.field_1350 * 0.55D
            );
        }

        // The new position starts at the hit location, 0.62 along the side's unit vector, plus
        // 0.12 along the bounced direction only when that velocity is non-zero, since a zero
        // vector can't be normalized.
        class_243 normal = class_243.method_24954(side.method_62675());
        class_243 safePosition = blockHitResult.method_17784()
                .method_1019(normal.method_1021(POSITION_PUSH));

        if (bouncedVelocity.method_1027() > 0.0D) {
            safePosition = safePosition.method_1019(bouncedVelocity.method_1029().method_1021(EXTRA_VELOCITY_PUSH));
        }

        method_5814(safePosition.field_1352, safePosition.field_1351, safePosition.field_1350);
        method_18799(bouncedVelocity);
        field_6037 = true;
        bounceCount++;
        bounceCooldown = 3;

        // Bounce sound at volume 0.45, with a pitch of 0.92 plus a random share of up to 0.16
        // drawn from the world's method_8409().
        method_37908().method_43128(
                null,
                method_23317(),
                method_23318(),
                method_23321(),
                class_3417.field_14640,
                class_3419.field_15254,
                0.45F,
                0.92F + method_37908().method_8409().method_43057() * 0.16F
        );

        // field_11036 hits spray 5 particles, and all other sides spray 3.
        spawnBounceParticles(floorHit ? 5 : 3);
    }

    /**
     * Turns the game-rule chance into a decision: 0 or less never breaks, 100 or more always does,
     * and values in between are compared against a method_43048(100) roll, e.g. 30 breaks when the
     * roll is below 30.
     */
    private boolean shouldBreakOnFloorBounce() {
        int breakChance = ModGameRules.getSlimeballBreakChance(method_37908());

        if (breakChance <= 0) {
            return false;
        }

        if (breakChance >= 100) {
            return true;
        }

        return method_37908().method_8409().method_43048(100) < breakChance;
    }

    /**
     * field_11036 hits use the floor damping and field_11033 hits the ceiling damping; all
     * remaining sides use the wall value.
     */
    private double getDampingForSide(class_2350 side) {
        if (side == class_2350.field_11036) {
            return FLOOR_BOUNCE_DAMPING;
        }

        if (side == class_2350.field_11033) {
            return CEILING_BOUNCE_DAMPING;
        }

        return WALL_BOUNCE_DAMPING;
    }

    /**
     * The switch covers the three axis values of method_10166(), negating x, y or z respectively
     * and copying the other two.
     */
    private class_243 reflectVelocity(class_243 velocity, class_2350 side) {
        return switch (side.method_10166()) {
            case field_11048 -> new class_243(-velocity.field_1352, velocity.field_1351, velocity.field_1350);
            case field_11052 -> new class_243(velocity.field_1352, -velocity.field_1351, velocity.field_1350);
            case field_11051 -> new class_243(velocity.field_1352, velocity.field_1351, -velocity.field_1350);
        };
    }

    /**
     * Zeroes the velocity and sets field_6037 before the optional sound and the particles, with
     * method_31472() last; callers pass counts from 10/6 on expiry to 22/14 on a floor break.
     */
    private void destroySlimeball(int itemParticleCount, int blockParticleCount, boolean loud) {
        if (method_37908().method_8608()) {
            return;
        }

        method_18799(class_243.field_1353);
        field_6037 = true;

        if (loud) {
            method_37908().method_43128(
                    null,
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    class_3417.field_15194,
                    class_3419.field_15254,
                    0.70F,
                    0.85F + method_37908().method_8409().method_43057() * 0.25F
            );
        }

        spawnDestructionParticles(itemParticleCount, blockParticleCount);
        method_31472();
    }

    /**
     * Both particle helpers draw only on a class_3218 world and do nothing otherwise.
     */
    private void spawnBounceParticles(int count) {
        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    new class_2392(class_2398.field_11218, new class_1799(class_1802.field_8777)),
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    count,
                    0.14D,
                    0.14D,
                    0.14D,
                    0.035D
            );
        }
    }

    /**
     * Spawns two bursts with separate counts: item particles of class_1802.field_8777, and block
     * particles from the default state of class_2246.field_10030.
     */
    private void spawnDestructionParticles(int itemParticleCount, int blockParticleCount) {
        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    new class_2392(class_2398.field_11218, new class_1799(class_1802.field_8777)),
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    itemParticleCount,
                    0.26D,
                    0.18D,
                    0.26D,
                    0.08D
            );
            serverWorld.method_65096(
                    new class_2388(class_2398.field_11217, class_2246.field_10030.method_9564()),
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    blockParticleCount,
                    0.22D,
                    0.12D,
                    0.22D,
                    0.04D
            );
        }
    }
}
