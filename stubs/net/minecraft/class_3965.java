/** Stand-in for Minecraft's BlockHitResult: the hit point and the face that was hit. */
package net.minecraft;

public record class_3965(class_243 method_17784, class_2350 method_17780) {}
