/*
 * Tests dispensed throwable slime balls: the launch and per-tick slowing, bounces off blocks and
 * their cooldown, the break-chance game rule, removal by age, and hits on living entities,
 * crystals and dragon parts. world, dispense and sounds build a world with the rule set, fire one
 * ball and count played sounds, and EffectsTest reuses world and sounds. Tests that need balls to
 * survive block hits use a break chance of 0.
 */
package de.jalvilin.slimeballthrow;

import static org.junit.jupiter.api.Assertions.*;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;
import de.jalvilin.slimeballthrow.registry.ModEffects;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Slime balls dispensed in a server world of the stand-in. */
class SlimeBallTest {
    static final class_2350 EAST = class_2350.field_11034, DOWN = class_2350.field_11033, UP = class_2350.field_11036;

    /** A server world with the break chance set as /gamerule sets it. */
    static class_3218 world(int breakChance) {
        MinecraftServer server = new MinecraftServer();
        // The rule is set by its name string; SlimeballThrowModTest checks its registered default
        // of 13.
        server.method_3767().set("throwableSlimeballBreakChance", breakChance);
        return new class_3218(server);
    }

    /** Fires a dispenser at (x, y, 0) and returns its ball. */
    static ThrowableSlimeBallEntity dispense(class_3218 world, int x, int y, class_2350 facing) {
        class_2315.dispense(world, new class_2338(x, y, 0), facing, new class_1799(class_1802.field_8777, 16));
        // The ball just fired is the last entity added.
        return (ThrowableSlimeBallEntity) world.entities.get(world.entities.size() - 1);
    }

    static long sounds(class_1937 world, class_3414 sound) {
        // This counts every play of the sound since the world was made, not just the last tick.
        return world.sounds.stream().filter(played -> played.sound() == sound).count();
    }

    @Test
    void dispenserFiresABallThatFallsAndSlows() {
        class_3218 world = world(13);
        class_1799 stack = new class_1799(class_1802.field_8777, 16);
        class_2315.dispense(world, new class_2338(0, 1, 0), EAST, stack);
        ThrowableSlimeBallEntity ball = (ThrowableSlimeBallEntity) world.entities.get(0);
        class_243 v = ball.method_18798();
        // One of the 16 balls is used.
        assertEquals(15, stack.count);
        // The ball appears 0.7 east of the dispenser's centre at x 0.5.
        assertEquals(1.2D, ball.method_23317(), 1e-9);
        assertEquals(1.65D, v.field_1352, 0.05D);
        assertEquals(new class_1937.Sound(class_3417.field_14873, class_3419.field_15245), world.sounds.get(0));
        world.tick();
        assertEquals(v.field_1352 * 0.99D, ball.method_18798().field_1352, 1e-9);
        // Each tick takes 0.03 off the vertical speed and then multiplies every axis by 0.99. From
        // a vertical speed of 0, that gives -0.0297.
        assertEquals((v.field_1351 - 0.03D) * 0.99D, ball.method_18798().field_1351, 1e-9);
    }

    static double[] xyz(class_243 v) { return new double[] {v.field_1352, v.field_1351, v.field_1350}; }

    @Test
    void ballBouncesOffWallFloorAndCeilingClearOfTheFace() {
        // facing, the block in the way, the face's coordinate moved 0.62 out of it, the damping
        Object[][] cases = {{EAST, new class_2338(4, 1, 0), 3.38D, 0.74D}, {DOWN, new class_2338(0, -3, 0), -1.38D, 0.68D}, {UP, new class_2338(0, 5, 0), 4.38D, 0.70D}};
        for (Object[] c : cases) {
            class_3218 world = world(0);
            world.solid.add((class_2338) c[1]);
            ThrowableSlimeBallEntity ball = dispense(world, 0, 1, (class_2350) c[0]);
            class_243 before;
            do {
                before = ball.method_18798();
                world.tick();
            } while (sounds(world, class_3417.field_14640) == 0);
            int axis = c[0] == EAST ? 0 : 1;
            // This rebuilds the speed the ball would have after that tick's gravity and drag. The
            // hit axis is then flipped, and every axis is scaled by the damping.
            double[] in = xyz(before.method_1019(new class_243(0.0D, -0.03D, 0.0D)).method_1021(0.99D)), out = xyz(ball.method_18798());
            in[axis] = -in[axis];
            for (int i = 0; i < 3; i++) assertEquals(in[i] * (double) c[3], out[i], 1e-9);
            // The ball ends the face's offset plus 0.12 times the hit axis's part of method_1029
            // of its new speed.
            assertEquals((double) c[2] + 0.12D * xyz(ball.method_18798().method_1029())[axis], xyz(ball.method_19538())[axis], 1e-9);
            // A floor hit makes 5 particles, and a wall or ceiling hit makes 3.
            assertEquals(c[0] == DOWN ? 5 : 3, world.particles.get(0).count());
        }
    }

    @Test
    void cooldownIgnoresBlockHitsForThreeTicks() {
        class_3218 world = world(0);
        world.solid.add(new class_2338(4, 1, 0));
        ThrowableSlimeBallEntity ball = dispense(world, 0, 1, EAST);
        while (sounds(world, class_3417.field_14640) == 0) world.tick();
        // This pushes the ball straight back at the wall it just left.
        ball.method_18800(2.0D, 0.0D, 0.0D);
        world.tick();
        world.tick();
        // For two ticks the wall is ignored, with no new bounce and the ball still heading east;
        // the third tick bounces it again.
        assertEquals(1, sounds(world, class_3417.field_14640));
        assertTrue(ball.method_18798().field_1352 > 0);
        world.tick();
        assertEquals(2, sounds(world, class_3417.field_14640));
    }

    @Test
    void floorHitBreaksByTheRuleClampedTo0To100() {
        // Each pair is the rule value and the expected breaks. -5 acts as 0 and 150 as 100, so
        // only 100 and 150 break the ball.
        for (int[] c : new int[][] {{0, 0}, {100, 1}, {-5, 0}, {150, 1}}) {
            class_3218 world = world(c[0]);
            world.solid.add(new class_2338(0, -3, 0));
            ThrowableSlimeBallEntity ball = dispense(world, 0, 1, DOWN);
            world.tick();
            // Two ticks bring the downward ball from y 1 to the floor block's top at y -2.
            world.tick();
            assertEquals(c[1] == 1, ball.removed);
            assertEquals(c[1], sounds(world, class_3417.field_15194));
        }
    }

    @Test
    void slowBallBreaksOnTheFloorAndOldBallGoesQuietly() {
        class_3218 world = world(0);
        world.solid.add(new class_2338(0, -1, 0));
        ThrowableSlimeBallEntity slow = dispense(world, 0, 1, DOWN), old = dispense(world, 0, 9, EAST);
        slow.method_5814(0.5D, 0.05D, 0.5D);
        // The slow ball rests just above the top of the block at y -1 with no speed.
        slow.method_18799(class_243.field_1353);
        for (int i = 0; i < 600; i++) world.tick();
        assertTrue(slow.removed);
        assertEquals(1, sounds(world, class_3417.field_15194));
        assertFalse(old.removed);
        world.tick();
        assertTrue(old.removed);
        // The ball from y 9 is still there after 600 ticks and gone after the 601st, while the
        // break count stays at 1, so removal by age plays no break sound.
        assertEquals(1, sounds(world, class_3417.field_15194));
    }

    @Test
    void ballHitsSlimeLivingEntitiesAndDamagesCrystalsAndDragonParts() {
        // i: 0 a living entity, 1 one that is slimed before, 2 an end crystal, 3 an ender dragon part
        for (int i = 0; i < 4; i++) {
            class_3218 world = world(13);
            world.solid.add(new class_2338(4, 0, 0));
            class_1297 target = i < 2 ? new class_1309(null, world) {} : i == 2 ? new class_1511(world) : new class_1508(world);
            target.method_5814(4.5D, 1.0D, 0.5D);
            world.method_8649(target);
            if (i == 1) ((class_1309) target).method_6092(new class_1293(ModEffects.SLIMED, 400, 0));
            ThrowableSlimeBallEntity ball = dispense(world, 0, 1, EAST);
            world.tick();
            // At about 1.65 a tick from x 1.2, two ticks reach the target at x 4.5.
            world.tick();
            assertTrue(ball.removed);
            assertEquals(1, sounds(world, class_3417.field_15194));
            assertFalse(world.particles.isEmpty());
            if (target instanceof class_1309 living) {
                // 2, or 3 on a slimed entity, which SlimedDamageMixin makes 4.5 and its 4 bonus absorption soaks up
                assertEquals(i == 0 ? 18.0F : 19.5F, living.health);
                // Both a fresh target and one already slimed for 400 ticks hold SLIMED for at
                // least 200 ticks afterwards.
                assertTrue(living.method_6112(ModEffects.SLIMED).duration >= 200);
                // The hit sets the vertical speed to 0.35 and pushes the target east at over 0.5,
                // with field_6037 set.
                assertEquals(0.35D, living.method_18798().field_1351, 1e-9);
                assertTrue(living.method_18798().field_1352 > 0.5D && living.field_6037);
            } else {
                // The end crystal takes 1000 damage and the dragon part 2.
                assertEquals(i == 2 ? 1000.0F : 2.0F, target.damageTaken);
            }
        }
    }
}
