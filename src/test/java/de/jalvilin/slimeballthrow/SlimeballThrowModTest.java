/*
 * Checks what launching through Knot leaves behind. The mod's effects, potions and entity type
 * must sit under the slimeballthrow namespace, the break-chance rule must default to 13, and the
 * dispenser behaviour and renderer factory must be in place. The three mixin handlers must also be
 * merged into class_1309.
 */
package de.jalvilin.slimeballthrow;

import static org.junit.jupiter.api.Assertions.*;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;
import de.jalvilin.slimeballthrow.registry.ModEntities;
import de.jalvilin.slimeballthrow.registry.ModGameRules;
import java.lang.reflect.Method;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** What Knot's start, through onInitialize and onInitializeClient, leaves behind. */
class SlimeballThrowModTest {
    static <T> T registered(class_2378<T> registry, String path) {
        // An entry is found by its slimeballthrow id, and its value is returned.
        return registry.entries().get(class_2960.method_60655("slimeballthrow", path)).value();
    }

    @Test
    void initializersRegisterEverything() {
        assertInstanceOf(class_1291.class, registered(class_7923.field_41174, "slimed"));
        assertInstanceOf(class_1291.class, registered(class_7923.field_41174, "bouncy"));
        Stream.of("bouncy", "long_bouncy", "strong_bouncy").forEach(path -> assertNotNull(registered(class_7923.field_41179, path)));
        class_1299<?> type = registered(class_7923.field_41177, "throwable_slime_ball");
        assertSame(ModEntities.THROWABLE_SLIME_BALL, type);
        assertEquals(0.25F, type.width());
        assertEquals(class_1311.field_17715, type.spawnGroup());
        MinecraftServer server = new MinecraftServer();
        assertInstanceOf(ThrowableSlimeBallEntity.class, type.create(new class_3218(server)));
        assertEquals(13, server.method_3767().method_20746(ModGameRules.SLIMEBALL_BREAK_CHANCE).method_20763());
        // The slime ball item gets a class_2347 dispenser behaviour.
        assertInstanceOf(class_2347.class, class_2315.BEHAVIORS.get(class_1802.field_8777));
        assertInstanceOf(class_953.class, EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()));
    }

    @Test
    void mixinsAreAppliedToLivingEntity() {
        // Merged handler methods carry a prefix before a '$', so only the end of each name is
        // compared.
        Stream.of("tickBouncyLanding", "handleSlimedBonusHearts", "increaseSlimeDamage").forEach(handler -> assertTrue(
                Stream.of(class_1309.class.getDeclaredMethods()).map(Method::getName).anyMatch(name -> name.endsWith("$" + handler))));
    }
}
