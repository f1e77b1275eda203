/*
 * Spawns slime-ball projectiles aimed either by a living entity's view or by a dispenser's facing,
 * and plays a throw sound. Each spawn method gives the entity a slime-ball item, aims it, adds it
 * to the world and returns it. The sound is separate, so callers pair it with a throw themselves.
 */
package de.jalvilin.slimeballthrow.util;

import de.jalvilin.slimeballthrow.entity.ThrowableSlimeBallEntity;
import de.jalvilin.slimeballthrow.registry.ModEntities;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public final class SlimeballThrowHelper {

    private SlimeballThrowHelper() {
    }

    public static ThrowableSlimeBallEntity throwFromLiving(Level world, LivingEntity user, float speed, float divergence) {
        ThrowableSlimeBallEntity slimeBall = new ThrowableSlimeBallEntity(world, user);
        slimeBall.setItem(new ItemStack(Items.SLIME_BALL));
        // The third angle is zero, so the aim follows the user's pitch and yaw with no extra
        // offset.
        slimeBall.shootFromRotation(user, user.getXRot(), user.getYRot(), 0.0f, speed, divergence);
        world.addFreshEntity(slimeBall);
        return slimeBall;
    }

    public static ThrowableSlimeBallEntity shootFromDispenser(BlockSource pointer, float speed, float divergence) {
        Direction direction = pointer.state().getValue(DispenserBlock.FACING);
        Position output = DispenserBlock.getDispensePosition(pointer);
        ThrowableSlimeBallEntity slimeBall = new ThrowableSlimeBallEntity(ModEntities.THROWABLE_SLIME_BALL, pointer.level());
        slimeBall.setItem(new ItemStack(Items.SLIME_BALL));
        slimeBall.setPos(output.x(), output.y(), output.z());
        // The facing's unit steps set the direction; a dispenser facing north shoots along (0, 0,
        // -1).
        slimeBall.shoot(direction.getStepX(), direction.getStepY(), direction.getStepZ(), speed, divergence);
        pointer.level().addFreshEntity(slimeBall);
        return slimeBall;
    }

    public static void playThrowSound(Level world, double x, double y, double z, SoundSource category, float volume) {
        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it lies in (0.33, 0.5]; a roll of 0.5
        // gives 0.4.
        world.playSound(null, x, y, z, SoundEvents.SNOWBALL_THROW, category, volume, 0.4f / (world.getRandom().nextFloat() * 0.4f + 0.8f));
    }
}
