/** Stand-in for Minecraft's ThrownItemEntity (with ThrownEntity and ProjectileEntity): owner, item, aim, flight and hits. */
package net.minecraft;

public abstract class class_3857 extends class_1297 implements class_3856 {
    private class_1297 owner;
    public class_1799 item;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        this.owner = owner;
        method_16940(stack);
    }

    public void method_16940(class_1799 stack) { item = stack; }
    protected abstract class_1792 method_16942();
    public class_1297 method_24921() { return owner; }
    protected void method_7454(class_3966 hit) {}
    protected void method_24920(class_3965 hit) {}

    /** The direction normalised, plus a Gaussian spread of 0.0075 times the divergence, times the speed. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_5819 r = method_37908().method_8409();
        class_243 d = new class_243(x, y, z).method_1029();
        class_243 spread = new class_243(r.nextGaussian(), r.nextGaussian(), r.nextGaussian()).method_1021(0.0075D * divergence);
        method_18799(d.method_1019(spread).method_1021(speed));
    }

    /**
     * Gravity 0.03 and drag 0.99; the nearest solid block or other entity (not the owner, its box grown
     * by 0.3) along the new velocity; the move, to the hit point where there is one; the entity tick;
     * then the hit, while still alive.
     */
    @Override
    public void method_5773() {
        class_243 from = method_19538(), v = method_18798().method_1019(new class_243(0.0D, -0.03D, 0.0D)).method_1021(0.99D);
        method_18799(v);
        double[] hit = {2.0D, -1};
        class_1297 target = null;
        for (class_2338 p : method_37908().solid) {
            double[] h = clip(from, v, p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1);
            hit = h != null && h[0] < hit[0] ? h : hit;
        }
        for (class_1297 e : method_37908().entities) {
            double r = e.width / 2 + 0.3D, x = e.method_23317(), y = e.method_23318(), z = e.method_23321();
            double[] h = e == this || e == owner || e.removed ? null : clip(from, v, x - r, y - 0.3D, z - r, x + r, y + e.height + 0.3D, z + r);
            if (h != null && h[0] <= hit[0]) {
                hit = h;
                target = e;
            }
        }
        class_243 to = from.method_1019(v.method_1021(Math.min(hit[0], 1.0D)));
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        super.method_5773();
        if (!removed && target != null) {
            method_7454(new class_3966(target));
        } else if (!removed && hit[1] >= 0) {
            method_24920(new class_3965(to, class_2350.values()[(int) hit[1]]));
        }
    }

    /**
     * Where p + t * d first enters the box (min x, y, z, max x, y, z), as {t, the index of the face's
     * class_2350}, with t in [0, 1]; null when it misses or starts inside.
     */
    private static double[] clip(class_243 p, class_243 d, double... box) {
        double[] a = {p.field_1352, p.field_1351, p.field_1350}, b = {d.field_1352, d.field_1351, d.field_1350};
        double near = Double.NEGATIVE_INFINITY, far = 1.0D, side = -1;
        for (int i = 0; i < 3; i++) {
            double t1 = (box[i] - a[i]) / b[i], t2 = (box[i + 3] - a[i]) / b[i];
            if (b[i] == 0 && (a[i] < box[i] || a[i] > box[i + 3])) return null;
            if (b[i] != 0 && Math.min(t1, t2) > near) {
                near = Math.min(t1, t2);
                // x hits WEST or EAST, y DOWN or UP, z NORTH or SOUTH: the face against the motion
                side = new int[] {4, 0, 2}[i] + (b[i] > 0 ? 0 : 1);
            }
            far = b[i] == 0 ? far : Math.min(far, Math.max(t1, t2));
        }
        return side < 0 || near < 0 || near > far ? null : new double[] {near, side};
    }
}
