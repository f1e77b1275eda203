/*
 * Common entry point that runs the mod's registrations in a fixed order: game rules, effects,
 * entities, potions, then dispenser behaviors. MOD_ID supplies the namespace for the identifiers
 * that the status effect classes build for their modifiers.
 */
package de.jalvilin.slimeballthrow;

import de.jalvilin.slimeballthrow.registry.ModDispenserBehaviors;
import de.jalvilin.slimeballthrow.registry.ModEffects;
import de.jalvilin.slimeballthrow.registry.ModEntities;
import de.jalvilin.slimeballthrow.registry.ModGameRules;
import de.jalvilin.slimeballthrow.registry.ModPotions;

import net.fabricmc.api.ModInitializer;

public class SlimeballThrowMod implements ModInitializer {
    public static final String MOD_ID = "slimeballthrow";

    @Override
    public void onInitialize() {

        ModGameRules.register();
        ModEffects.register();
        ModEntities.register();
        ModPotions.register();
        ModDispenserBehaviors.register();
    }
}
