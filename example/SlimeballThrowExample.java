/**
 * The game's part, and no more: Knot has started the mod on the client side; this builds a server world
 * with a floor and a wall, dispenses slime balls at the wall and at a slime, drops a slime that drank a
 * bouncy potion, ticks the world and prints what happened.
 */
import de.jalvilin.slimeballthrow.registry.ModEffects;
import de.jalvilin.slimeballthrow.registry.ModPotions;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class SlimeballThrowExample {
    public static void main(String[] args) {
        class_3218 world = new class_3218(new MinecraftServer());
        for (int x = -30; x <= 12; x++) {
            // The column rises to y 5 only at x 12. The floor is a layer of blocks at y 0 with its
            // top at y 1, and it ends in a six-block wall at its east end.
            for (int y = 0; y <= (x == 12 ? 5 : 0); y++) {
                for (int z = -4; z <= 4; z++) world.solid.add(new class_2338(x, y, z));
            }
        }
        class_1309 target = new class_1621(world), jumper = new class_1621(world);
        target.method_5814(6.5D, 1.0D, 2.5D);
        // The jumper starts 20 blocks above the floor's top, and top starts at 21, so the first
        // landing prints a fall of 20 plus any height gained on the way.
        jumper.method_5814(3.5D, 21.0D, -2.5D);
        // Each effect of the bouncy potion goes on as a new instance with that effect's duration
        // and amplifier.
        ModPotions.BOUNCY_POTION.value().effects.forEach(e -> jumper.method_6092(new class_1293(e.effect, e.duration, e.amplifier)));
        world.method_8649(target);
        world.method_8649(jumper);
        class_1799 atWall = new class_1799(class_1802.field_8777, 3), atTarget = new class_1799(class_1802.field_8777, 2);
        double top = jumper.method_23318();
        int hits = 0;
        for (int tick = 1; tick <= 650; tick++) {
            // This fires every 20 ticks from tick 1 while balls are left, at ticks 1, 21 and 41
            // for the three aimed at the wall. The line below fires its two at ticks 1 and 41,
            // from the block whose centre row is z 2.5, where the target slime sits.
            if (tick % 20 == 1 && atWall.count > 0) class_2315.dispense(world, new class_2338(0, 2, 0), class_2350.field_11034, atWall);
            if (tick % 40 == 1 && atTarget.count > 0) class_2315.dispense(world, new class_2338(0, 1, 2), class_2350.field_11034, atTarget);
            // Health and ground state are read before the tick, so a difference after it marks a
            // hit or a landing in that very tick.
            float health = target.health;
            boolean flying = !jumper.method_24828();
            world.tick();
            if (target.health != health) {
                hits++;
                System.out.printf("tick %3d: a ball hit the slime: health %.1f, absorption %.1f, SLIMED for %d ticks%n",
                        tick, target.health, target.method_6067(), target.method_6112(ModEffects.SLIMED).duration);
            }
            top = Math.max(top, jumper.method_23318());
            if (flying && jumper.method_24828()) {
                System.out.printf("tick %3d: the bouncy slime landed from %.2f blocks up and was launched at %.2f%n", tick, top - 1, jumper.method_18798().field_1351);
                // Resetting to 1, the floor's top, makes the next peak count from floor level.
                top = 1;
            }
        }
        // The three sounds count dispenses, block bounces and breaks. hits counts ticks in which
        // the slime's health changed, so two balls landing in one tick count once.
        System.out.printf("slime balls: %d dispensed, %d bounces off blocks, %d broke (%d of them on the slime)%n",
                world.sounds.stream().filter(s -> s.sound() == class_3417.field_14873).count(),
                world.sounds.stream().filter(s -> s.sound() == class_3417.field_14640).count(),
                world.sounds.stream().filter(s -> s.sound() == class_3417.field_15194).count(),
                hits);
        System.out.printf("the slime: health %.1f, absorption %.1f, SLIMED %s%n", target.health, target.method_6067(), target.method_6059(ModEffects.SLIMED));
    }
}
