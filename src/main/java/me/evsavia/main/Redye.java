/*
 * Reads config options on enable and registers shapeless recipes that recolour dyed blocks and
 * turn them back into undyed ones. onEnable reads the neutral material and the recipe-book
 * switches first, then calls one add method for each enabled category. Each add method delegates
 * to shared builders, which register recipes with the server and return the keys they used. The
 * key sets are collected as groups and, when the login option is on, handed to a join listener
 * that unlocks them. Colour prefixes from Colors.getColorMap are joined with material names to
 * form Material constant names.
 */
package me.evsavia.main;

import bstats.MetricsLite;

import java.util.HashSet;

import listeners.RedyeLoginListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Redye extends JavaPlugin {

    /**
     * Config key names: the recipe book options live under the recipe_book_options section, and
     * the category switches live under enabled_recipes.
     */
    public static final String enabledRecipesSectionConfigName = "enabled_recipes";

    public static final String neutralMaterialConfigName = "neutral_material";

    public static final String recipeBookSectionConfigName = "recipe_book_options";
    public static final String recipeBookLoginConfigName = "add_recipes_on_login";
    public static final String recipeBookGroupVanillaConfigName = "group_recipes_with_vanilla";

    /**
     * Ingredient for the undyeing recipes. It is set in onEnable before any builder runs, because
     * addShapelessRecipesUndyed reads it.
     */
    private Material neutralMaterial;


    public void onEnable() {
        new MetricsLite(this);
        saveDefaultConfig();
        getLogger().info("This plugin was made by sample_author.");

        // read in config value for custom neutral material
        if(getConfig().isString(neutralMaterialConfigName)) {
            String materialName = getConfig().getString(neutralMaterialConfigName);
            Material testMaterial = Material.matchMaterial(materialName);
            // Any name containing LEGACY is rejected, whatever matchMaterial returned. Rejected
            // and unknown names fall back to ICE with a logged warning.
            if(materialName.contains("LEGACY") || testMaterial == null) {
                // was no correct material
                getLogger().warning(neutralMaterialConfigName + " was no valid material name. Used ICE instead.");
                testMaterial = Material.ICE;
            }
            this.neutralMaterial = testMaterial;
        }

        // get recipe book settings
        boolean recipeBookLogin = false;
        boolean recipeGroupVanilla = false;
        ConfigurationSection section = getConfig().getConfigurationSection(recipeBookSectionConfigName);
        if(section.isBoolean(recipeBookLoginConfigName)) {
            if(section.getBoolean(recipeBookLoginConfigName)) {
                recipeBookLogin = true;
            }
        }
        if(section.isBoolean(recipeBookGroupVanillaConfigName)) {
            if(section.getBoolean(recipeBookGroupVanillaConfigName)) {
                recipeGroupVanilla = true;
            }
        }

        // Collects one key set per enabled category; the join listener unlocks each set as one
        // group.
        HashSet<HashSet<NamespacedKey>> allKeys = new HashSet<>();

        // Add all recipes from config if enabled
        section = getConfig().getConfigurationSection(enabledRecipesSectionConfigName);
        if(section.isBoolean("terracotta")) {
            if (section.getBoolean("terracotta")) {
                allKeys.add(addTerracottaRecipes(recipeGroupVanilla));
            }
        }
        if(section.isBoolean("glazed_terracotta")) {
            if (section.getBoolean("glazed_terracotta")) {
                allKeys.add(addGlazedTerracottaRecipes());
            }
        }
        if(section.isBoolean("glass")) {
            if (section.getBoolean("glass")) {
                allKeys.add(addGlassRecipes(recipeGroupVanilla));
            }
        }
        if(section.isBoolean("glass_pane")) {
            if (section.getBoolean("glass_pane")) {
                allKeys.add(addGlassPaneRecipes(recipeGroupVanilla));
            }
        }
        if(section.isBoolean("concrete")) {
            if (section.getBoolean("concrete")) {
                allKeys.add(addConcreteRecipes());
            }
        }
        if(section.isBoolean("concrete_powder")) {
            if (section.getBoolean("concrete_powder")) {
                allKeys.add(addConcretePowderRecipes(recipeGroupVanilla));
            }
        }
        if(section.isBoolean("wool")) {
            if (section.getBoolean("wool")) {
                allKeys.add(addWoolRecipes(recipeGroupVanilla));
            }
        }
        if(section.isBoolean("carpet")) {
            if (section.getBoolean("carpet")) {
                allKeys.add(addCarpetRecipes(recipeGroupVanilla));
            }
        }
        // The recipes stay registered either way; this switch only decides whether players get
        // them in the book on join.
        if(recipeBookLogin) {
            // unlock the recipe groups for players when they join
            Bukkit.getPluginManager().registerEvents(new RedyeLoginListener(allKeys), this);
        }
    }

    /**
     * Uses the same name as both the dyed suffix and the undyed result. For example, 8
     * WHITE_TERRACOTTA plus the neutral material give 8 TERRACOTTA.
     */
    private HashSet<NamespacedKey> addTerracottaRecipes(boolean groupVanilla) {
        String materialName = "TERRACOTTA";
        int amount = 8;
        String groupName = "redye_terracotta";
        if(groupVanilla) {
            groupName = "stained_terracotta";
        }
        HashSet<NamespacedKey> keys = new HashSet<>();
        keys.addAll(addShapelessRecipesColors(materialName, amount, groupName));
        keys.addAll(addShapelessRecipesUndyed(materialName, materialName, amount, groupName));
        return keys;
    }

    /**
     * Glazed terracotta gets only recolour recipes, one block at a time, in its own group.
     */
    private HashSet<NamespacedKey> addGlazedTerracottaRecipes() {
        String materialName = "GLAZED_TERRACOTTA";
        int amount = 1;
        String groupName = "redye_glazed_terracotta";
        return addShapelessRecipesColors(materialName, amount, groupName);
    }

    /**
     * Undyeing yields plain GLASS; with groupVanilla, all these recipes take the stained_glass
     * group name.
     */
    private HashSet<NamespacedKey> addGlassRecipes(boolean groupVanilla) {
        String materialName = "STAINED_GLASS";
        int amount = 8;
        String undyedMaterialName = "GLASS";
        String groupName = "redye_stained_glass";
        if(groupVanilla) {
            groupName = "stained_glass";
        }
        HashSet<NamespacedKey> keys = new HashSet<>();
        keys.addAll(addShapelessRecipesColors(materialName, amount, groupName));
        keys.addAll(addShapelessRecipesUndyed(materialName, undyedMaterialName, amount, groupName));
        return keys;
    }

    private HashSet<NamespacedKey> addGlassPaneRecipes(boolean groupVanilla) {
        String materialName = "STAINED_GLASS_PANE";
        int amount = 8;
        String undyedMaterialName = "GLASS_PANE";
        String groupName = "redye_stained_glass_pane";
        if(groupVanilla) {
            groupName = "stained_glass_pane";
        }
        HashSet<NamespacedKey> keys = new HashSet<>();
        keys.addAll(addShapelessRecipesColors(materialName, amount, groupName));
        // The undyeing set always uses redye_glass_pane, even when the other two sets take the
        // vanilla group name.
        keys.addAll(addShapelessRecipesUndyed(materialName, undyedMaterialName, amount, "redye_glass_pane"));
        // Adds a third set that turns plain panes plus a colour ingredient into dyed panes.
        keys.addAll(addShapelessRecipesUndyedToColor(undyedMaterialName, materialName, amount, groupName));
        return keys;
    }

    private HashSet<NamespacedKey> addConcreteRecipes() {
        String materialName = "CONCRETE";
        int amount = 8;
        String groupName = "redye_concrete";
        return addShapelessRecipesColors(materialName, amount, groupName);
    }

    private HashSet<NamespacedKey> addConcretePowderRecipes(boolean groupVanilla) {
        String materialName = "CONCRETE_POWDER";
        int amount = 8;
        String groupName = "redye_concrete_powder";
        if(groupVanilla) {
            groupName = "concrete_powder";
        }
        return addShapelessRecipesColors(materialName, amount, groupName);
    }

    private HashSet<NamespacedKey> addWoolRecipes(boolean groupVanilla) {
        String materialName = "WOOL";
        int amount = 1;
        String groupName = "redye_wool";
        if(groupVanilla) {
            groupName = "wool";
        }
        // Passes isWool so that no recipe takes white wool as its input; each recipe converts one
        // block.
        return addShapelessRecipesColors(materialName, amount, true, groupName);
    }

    private HashSet<NamespacedKey> addCarpetRecipes(boolean groupVanilla) {
        String materialName = "CARPET";
        // Carpet recipes take 3 pieces and give 3 pieces.
        int amount = 3;
        String groupName = "redye_carpet";
        if(groupVanilla) {
            groupName = "carpet";
        }
        return addShapelessRecipesColors(materialName, amount, groupName);
    }

    private HashSet<NamespacedKey> addShapelessRecipesColors(String materialName, int amount, String groupName) {
        return addShapelessRecipesColors(materialName, amount, false, groupName);
    }

    /**
     * Registers one recipe for each ordered pair of different colour prefixes: the target's colour
     * ingredient plus amount items of the other colour give amount items of the target colour.
     * With n prefixes that makes n*(n-1) recipes. For wool it makes (n-1)*(n-1) when WHITE_ is
     * among them, because white inputs are dropped.
     */
    private HashSet<NamespacedKey> addShapelessRecipesColors(String materialName, int amount, boolean isWool, String groupName) {
        HashSet<NamespacedKey> keys = new HashSet<>();
        for(String color : Colors.getColorMap().keySet()) {
            for(String materialColor : Colors.getColorMap().keySet()) {
                // Skips same-colour pairs, which would only give back their input, and for wool
                // skips any white input.
                if(color.equals(materialColor) || (isWool && materialColor.equals("WHITE_"))) {
                    continue;
                }
                String coloredMaterialName = materialColor + materialName;
                // The key joins the target prefix, the input name and the amount. For example,
                // target WHITE_ with input RED_STAINED_GLASS and amount 8 gives
                // WHITE_RED_STAINED_GLASS8, so each pair and category gets a distinct key.
                NamespacedKey key = new NamespacedKey(this, color + coloredMaterialName + amount);
                // Material.valueOf throws IllegalArgumentException when the joined name is not a
                // Material constant, and the exception leaves this method.
                ItemStack result = new ItemStack(Material.valueOf(color + materialName), amount);
                ShapelessRecipe recipe = new ShapelessRecipe(key, result);
                recipe.addIngredient(Colors.getColorMap().get(color));
                // With amount 8 this needs 8 input items plus the colour ingredient, nine
                // ingredients in total.
                recipe.addIngredient(amount, Material.valueOf(coloredMaterialName));
                recipe.setGroup(groupName);
                Bukkit.getServer().addRecipe(recipe);
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Registers one undyeing recipe per colour: the neutral material plus amount items of that
     * colour give amount items of undyedMaterialName.
     */
    private HashSet<NamespacedKey> addShapelessRecipesUndyed(String materialName, String undyedMaterialName, int amount, String groupName) {
        HashSet<NamespacedKey> keys = new HashSet<>();
        for(String color : Colors.getColorMap().keySet()) {
            String coloredMaterialName = color + materialName;
            // The NEUTRAL_ prefix keeps these keys apart from the recolour keys, e.g.
            // NEUTRAL_WHITE_STAINED_GLASS8.
            NamespacedKey key = new NamespacedKey(this, "NEUTRAL_" + coloredMaterialName + amount);
            ItemStack result = new ItemStack(Material.valueOf(undyedMaterialName), amount);
            ShapelessRecipe recipe = new ShapelessRecipe(key, result);
            recipe.addIngredient(neutralMaterial);
            recipe.addIngredient(amount, Material.valueOf(coloredMaterialName));
            recipe.setGroup(groupName);
            Bukkit.getServer().addRecipe(recipe);
            keys.add(key);
        }
        return keys;
    }

    /**
     * Works the other way round from undyeing: one colour ingredient plus amount undyed items give
     * amount dyed items, one recipe per colour.
     */
    private HashSet<NamespacedKey> addShapelessRecipesUndyedToColor(String undyedMaterialName, String materialName, int amount, String groupName) {
        HashSet<NamespacedKey> keys = new HashSet<>();
        for(String color : Colors.getColorMap().keySet()) {
            String coloredMaterialName = color + materialName;
            // Keys such as GLASS_PANEWHITE_8 start with the undyed name, so they differ from both
            // other key forms.
            NamespacedKey key = new NamespacedKey(this, undyedMaterialName + color + amount);
            ItemStack result = new ItemStack(Material.valueOf(coloredMaterialName), amount);
            ShapelessRecipe recipe = new ShapelessRecipe(key, result);
            recipe.addIngredient(Colors.getColorMap().get(color));
            recipe.addIngredient(amount, Material.valueOf(undyedMaterialName));
            recipe.setGroup(groupName);
            Bukkit.getServer().addRecipe(recipe);
            keys.add(key);
        }
        return keys;
    }
}
