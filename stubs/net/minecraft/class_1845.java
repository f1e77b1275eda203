/** Stand-in for Minecraft's BrewingRecipeRegistry: built when the server starts, through Fabric's BUILD event. */
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

public class class_1845 {
    private final class_9665 builder = new class_9665();

    public class_1845() { FabricBrewingRecipeRegistryBuilder.BUILD.listeners.forEach(callback -> callback.build(builder)); }

    /** The potion that the input brews into with the ingredient, or null. */
    public class_6880<class_1842> brew(class_6880<class_1842> input, class_1799 ingredient) {
        for (class_9665.Recipe recipe : builder.recipes) {
            if (recipe.input() == input && recipe.ingredient().test(ingredient)) return recipe.output();
        }
        return null;
    }

    /** Fabric injects its builder interface into this class in the real game. */
    public static class class_9665 implements FabricBrewingRecipeRegistryBuilder {
        record Recipe(class_6880<class_1842> input, class_1856 ingredient, class_6880<class_1842> output) {}

        private final List<Recipe> recipes = new ArrayList<>();

        @Override
        public void registerPotionRecipe(class_6880<class_1842> input, class_1856 ingredient, class_6880<class_1842> output) {
            recipes.add(new Recipe(input, ingredient, output));
        }
    }
}
