/** Stand-in for Minecraft's Vec3i. */
package net.minecraft;

public record class_2382(int x, int y, int z) {}
