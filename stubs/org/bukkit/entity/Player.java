// Stand-in for the Bukkit API's Player: the recipes it has discovered.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.NamespacedKey;

public class Player {

    private final Set<NamespacedKey> discovered = new HashSet<>();

    /** @return true if the recipe was newly discovered */
    public boolean discoverRecipe(NamespacedKey recipe) {
        return discovered.add(recipe);
    }

    /** @return how many of the recipes were newly discovered */
    public int discoverRecipes(Collection<NamespacedKey> recipes) {
        int before = discovered.size();
        discovered.addAll(recipes);
        return discovered.size() - before;
    }

    public Set<NamespacedKey> getDiscoveredRecipes() {
        return discovered;
    }

}
