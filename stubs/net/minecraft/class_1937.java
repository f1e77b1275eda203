/** Stand-in for Minecraft's World: solid blocks (unit cubes), ticking entities, a random source, and the sounds played. */
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public record Sound(class_3414 sound, class_3419 category) {}

    public final Set<class_2338> solid = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final class_5819 random = new class_5819.Source();

    /** Any world that is not a server world is the client's. */
    public boolean method_8608() { return !(this instanceof class_3218); }
    public class_5819 method_8409() { return random; }
    public MinecraftServer method_8503() { return null; }
    public class_8109 method_48963() { return new class_8109(); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category));
    }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category));
    }

    /** One game tick: every entity ticks, then the discarded ones leave the world. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(entity -> entity.removed);
    }
}
