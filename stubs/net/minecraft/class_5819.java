/** Stand-in for Minecraft's Random. */
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);
    float method_43057();
    double nextGaussian();

    /** Really random, as the world's source is. */
    class Source extends java.util.Random implements class_5819 {
        public int method_43048(int bound) { return nextInt(bound); }
        public float method_43057() { return nextFloat(); }
    }
}
