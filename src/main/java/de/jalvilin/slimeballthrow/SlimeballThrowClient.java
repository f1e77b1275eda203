/*
 * Registers class_953::new as the renderer factory for ModEntities.THROWABLE_SLIME_BALL through
 * Fabric's EntityRendererRegistry, in client-only code marked with @Environment(EnvType.CLIENT).
 */
package de.jalvilin.slimeballthrow;

import de.jalvilin.slimeballthrow.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class SlimeballThrowClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.THROWABLE_SLIME_BALL, class_953::new);
    }
}
