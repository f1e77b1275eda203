/** Stand-in for Minecraft's ServerWorld: a world of a server, with the particles spawned in it. */
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public record Particles(class_2394 effect, int count) {}

    public final List<Particles> particles = new ArrayList<>();
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) { this.server = server; }

    @Override
    public MinecraftServer method_8503() { return server; }

    public <T extends class_2394> int method_65096(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(effect, count));
        return count;
    }
}
