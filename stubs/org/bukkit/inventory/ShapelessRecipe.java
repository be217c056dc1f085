// Stand-in for the Bukkit API's ShapelessRecipe: a key, a group, the ingredients with their counts and a result.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Material, Integer> ingredients = new LinkedHashMap<>();
    private String group = "";

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public ShapelessRecipe addIngredient(Material ingredient) {
        return addIngredient(1, ingredient);
    }

    public ShapelessRecipe addIngredient(int count, Material ingredient) {
        // Counts merge into one entry with no limit, unlike Bukkit, which rejects more than nine
        // ingredients.
        ingredients.merge(ingredient, count, Integer::sum);
        return this;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toString() {
        return key + " " + group + " " + ingredients + " -> " + result;
    }

}
