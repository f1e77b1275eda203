/*
 * Tests the SLIMED and BOUNCY effects on living entities standing on a one-block floor, in worlds
 * made by SlimeBallTest.world, and checks what ModEffects and ModPotions hold and what brewing
 * gives. living places an entity, bouncy gives it a long BOUNCY, and drop lets it fall until it
 * lands and reads its fastest fall and the speed it leaves the ground with. Each test builds fresh
 * worlds, so counts of sounds and particles start from zero.
 */
package de.jalvilin.slimeballthrow;

import static de.jalvilin.slimeballthrow.SlimeBallTest.sounds;
import static de.jalvilin.slimeballthrow.SlimeBallTest.world;
import static org.junit.jupiter.api.Assertions.*;

import de.jalvilin.slimeballthrow.registry.ModEffects;
import de.jalvilin.slimeballthrow.registry.ModPotions;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** SLIMED and BOUNCY through the mixins that Knot applied to class_1309, and the bouncy potions. */
class EffectsTest {
    /** A living entity at height y over a floor whose top is at 1. */
    static class_1309 living(class_3218 world, double y) {
        // The block at the origin has its top at y 1, so an entity put at y 1.0 starts on it and
        // one put higher falls onto it.
        world.solid.add(new class_2338(0, 0, 0));
        class_1309 entity = new class_1309(null, world) {};
        entity.method_5814(0.5D, y, 0.5D);
        world.method_8649(entity);
        return entity;
    }

    @Test
    void slimedTakesOneAndAHalfTimesTheDamageOfSlimesOnly() {
        class_3218 world = world(13);
        class_1297 slime = new class_1621(world), crystal = new class_1511(world);
        // slimed, the damage source, the health left after 4 damage
        Object[][] cases = {{true, new class_1282(slime, null), 14.0F}, {true, new class_1282(crystal, slime), 14.0F},
                {true, new class_1282(crystal, crystal), 16.0F}, {false, new class_1282(slime, slime), 16.0F}};
        for (Object[] c : cases) {
            class_1309 target = living(world, 1.0D);
            if ((boolean) c[0]) target.method_6092(new class_1293(ModEffects.SLIMED, 200, 0));
            target.method_64397(world, (class_1282) c[1], 4.0F);
            assertEquals(c[2], target.health);
        }
    }

    @Test
    void slimedGivesFourAbsorptionOnceAndTakesBackOnlyWhatIsLeftOfIt() {
        // damage after the first tick, absorption set after the second, absorption once SLIMED ended on the third
        for (float[] c : new float[][] {{0.0F, 6.0F, 2.0F}, {3.0F, -1.0F, 0.0F}, {5.0F, 3.0F, 3.0F}}) {
            class_3218 world = world(13);
            class_1309 entity = living(world, 1.0D);
            // A duration of 3 makes SLIMED run out on the third tick below.
            entity.method_6092(new class_1293(ModEffects.SLIMED, 3, 0));
            world.tick();
            assertEquals(4.0F, entity.method_6067());
            entity.method_64397(world, new class_1282(null, null), c[0]);
            world.tick();
            // Damage beyond the 4 absorption goes to health, so absorption stops at 0.
            assertEquals(Math.max(0.0F, 4.0F - c[0]), entity.method_6067());
            // A negative value leaves the absorption as the damage left it.
            if (c[1] >= 0) entity.method_6073(c[1]);
            world.tick();
            assertFalse(entity.method_6059(ModEffects.SLIMED));
            assertEquals(c[2], entity.method_6067());
        }
    }

    /** Drops the entity from height y until it lands; returns {its fastest fall, the speed it is launched up with}. */
    static double[] drop(class_3218 world, class_1309 entity, double y) {
        entity.method_5814(0.5D, y, 0.5D);
        // Zero speed makes every drop start at rest, so the height alone sets the fall.
        entity.method_18799(class_243.field_1353);
        double peak = 0.0D;
        do {
            world.tick();
            // Falling speeds are negative, so the minimum is the fastest fall.
            peak = Math.min(peak, entity.method_18798().field_1351);
        } while (!entity.method_24828());
        // The second value is the vertical speed on the tick it lands, that is, the launch; it is
        // 0 when there is no bounce.
        return new double[] {peak, entity.method_18798().field_1351};
    }

    static class_1309 bouncy(class_3218 world, int amplifier) {
        class_1309 entity = living(world, 1.0D);
        // 9600 ticks outlast every drop in these tests.
        entity.method_6092(new class_1293(ModEffects.BOUNCY, 9600, amplifier));
        return entity;
    }

    @Test
    void bouncyLaunchesALandingFallerWeakerAlongTheChain() {
        for (int amplifier = 0; amplifier < 2; amplifier++) {
            class_3218 world = world(13);
            class_1309 entity = bouncy(world, amplifier);
            // The first bounce from a 30-block fall comes out at exactly 1.20, or 1.55 at
            // amplifier 1.
            assertEquals(amplifier > 0 ? 1.55D : 1.20D, drop(world, entity, 31.0D)[1], 1e-9);
            double[] second = drop(world, entity, 11.0D);
            // The second link is the fall speed times a weakening factor. A fall at 1.0 would
            // launch at 0.78 × 0.64 = 0.4992, or at 0.98 × 0.72 = 0.7056 at amplifier 1.
            assertEquals(-second[0] * (amplifier > 0 ? 0.98D * 0.72D : 0.78D * 0.64D), second[1], 1e-9);
            // A bounce clears the fall distance.
            assertEquals(0.0D, entity.field_6017);
            assertEquals(2, sounds(world, class_3417.field_14560));
            // The first particle burst holds 12 particles, or 20 at amplifier 1.
            assertEquals(amplifier > 0 ? 20 : 12, world.particles.get(0).count());
        }
    }

    @Test
    void bouncyChainRestartsWhenTheLaunchWouldBeBelowTheMinimum() {
        class_3218 world = world(13);
        class_1309 entity = bouncy(world, 0);
        // These two drops leave the chain at its second link, so the next would be weakened twice
        // more.
        drop(world, entity, 31.0D);
        drop(world, entity, 11.0D);
        // a fall at 0.52 would launch at 0.78 * 0.52 * 0.64 * 0.64, below 0.22
        assertEquals(0.0D, drop(world, entity, 3.2D)[1]);
        double[] restarted = drop(world, entity, 11.0D);
        // After the failed launch the chain starts over, so only the first factor 0.78 applies.
        assertEquals(-restarted[0] * 0.78D, restarted[1], 1e-9);
    }

    @Test
    void noBounceFromAStepAShortFastDropOrWhileSneaking() {
        class_3218 world = world(13);
        class_1309 entity = bouncy(world, 0);
        // A drop of one block onto the floor's top gives no launch.
        assertEquals(0.0D, drop(world, entity, 2.0D)[1]);
        entity.method_5814(0.5D, 2.2D, 0.5D);
        // The entity starts only 1.2 above the floor but already falls at 0.9 a tick, so it lands
        // within two ticks. It does not bounce despite that speed.
        entity.method_18800(0.0D, -0.9D, 0.0D);
        world.tick();
        world.tick();
        assertTrue(entity.method_24828());
        assertEquals(0.0D, entity.method_18798().field_1351);
        // While sneaking, even a 30-block fall gives no launch, yet the fall distance is still
        // cleared; no bounce sound plays anywhere in this test.
        entity.sneaking = true;
        assertEquals(0.0D, drop(world, entity, 31.0D)[1]);
        assertEquals(0.0D, entity.field_6017);
        assertEquals(0, sounds(world, class_3417.field_14560));
    }

    @Test
    void effectsAndPotionsAsRegisteredAndBrewed() {
        class_1291 slimed = ModEffects.SLIMED.value(), bouncy = ModEffects.BOUNCY.value();
        // Putting everything in one list makes a mismatch show all eight values at once: SLIMED's
        // category and one modifier, and BOUNCY's category and two modifiers, each as amount and
        // operation.
        assertEquals(List.of(class_4081.field_18272, -0.15D, class_1322.class_1323.field_6331, class_4081.field_18271, -1.0D, class_1322.class_1323.field_6331, 16.0D, class_1322.class_1323.field_6328),
                List.of(slimed.category, slimed.modifiers.get(class_5134.field_23719).amount(), slimed.modifiers.get(class_5134.field_23719).operation(),
                        bouncy.category, bouncy.modifiers.get(class_5134.field_49077).amount(), bouncy.modifiers.get(class_5134.field_49077).operation(),
                        bouncy.modifiers.get(class_5134.field_49079).amount(), bouncy.modifiers.get(class_5134.field_49079).operation()));
        // bouncy, long and strong: duration and amplifier of their BOUNCY
        List<class_6880<class_1842>> potions = List.of(ModPotions.BOUNCY_POTION, ModPotions.LONG_BOUNCY_POTION, ModPotions.STRONG_BOUNCY_POTION);
        // Only each potion's first effect is read, and it must be BOUNCY with these duration and
        // amplifier pairs.
        assertEquals(List.of(List.of(3600, 0), List.of(9600, 0), List.of(1800, 1)), potions.stream().map(potion -> potion.value().effects.get(0))
                .filter(effect -> effect.effect == ModEffects.BOUNCY).map(effect -> List.of(effect.duration, effect.amplifier)).toList());
        class_1845 brewing = new MinecraftServer().brewing;
        // The first item on class_1847.field_8999 must brew BOUNCY_POTION, and the other two on
        // BOUNCY_POTION must brew the long and strong ones.
        assertEquals(potions, Stream.of(class_1802.field_8777, class_1802.field_8725, class_1802.field_8601)
                .map(item -> brewing.brew(item == class_1802.field_8777 ? class_1847.field_8999 : potions.get(0), new class_1799(item))).toList());
        // The strong ingredient on the long potion has no recipe, so brew gives null.
        assertNull(brewing.brew(ModPotions.LONG_BOUNCY_POTION, new class_1799(class_1802.field_8601)));
    }
}
