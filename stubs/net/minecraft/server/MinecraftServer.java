/** Stand-in for Minecraft's MinecraftServer: its game rules, and the brewing recipes built when it starts. */
package net.minecraft.server;

import net.minecraft.class_1845;
import net.minecraft.class_1928;

public class MinecraftServer {
    private final class_1928 gameRules = new class_1928();
    public final class_1845 brewing = new class_1845();

    public class_1928 method_3767() { return gameRules; }
}
