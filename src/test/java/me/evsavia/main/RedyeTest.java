/*
 * Runs the plugin end to end against the stub server. Each test can write a config.yml into a
 * temporary plugins folder, then loads the plugin. It then checks the recipes the server received,
 * the recipes a joining player discovers, or the console output. JUnit makes a new instance for
 * each test, so every test gets a fresh Server with no recipes or players, and each load points
 * the static Bukkit server at it.
 */
package me.evsavia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import exceptions.ConsoleErrorMessage;
import exceptions.ConsoleWarningMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedyeTest {

    @TempDir
    Path plugins;

    private final Server server = new Server();

    private JavaPlugin load(String config) throws Exception {
        // With null nothing is written, so any config.yml found after loading was created by the
        // plugin itself. Otherwise the given YAML is in place before the plugin starts.
        if(config != null) {
            Files.createDirectories(plugins.resolve("Redye"));
            Files.writeString(plugins.resolve("Redye/config.yml"), config);
        }
        return server.loadPlugin(plugins.toFile());
    }

    private List<String> recipes() {
        // Recipes are compared by the stub's printed form, "key group {ingredient=count, ...} ->
        // amount MATERIAL", with ingredients in the order they were added.
        return server.getRecipes().stream().map(Object::toString).collect(Collectors.toList());
    }

    @Test
    void defaultConfigAddsEveryFamily() throws Exception {
        load(null);
        List<String> recipes = recipes();
        assertTrue(Files.exists(plugins.resolve("Redye/config.yml")));
        assertEquals(1969, recipes.size());
        assertTrue(recipes.contains("redye:blue_red_terracotta8 redye_terracotta {BLUE_DYE=1, RED_TERRACOTTA=8} -> 8 BLUE_TERRACOTTA"));
        // The neutral recipe takes one ICE and eight stained glass of one colour and returns eight
        // plain glass.
        assertTrue(recipes.contains("redye:neutral_red_stained_glass8 redye_stained_glass {ICE=1, RED_STAINED_GLASS=8} -> 8 GLASS"));
        assertTrue(recipes.contains("redye:glass_panered_8 redye_stained_glass_pane {RED_DYE=1, GLASS_PANE=8} -> 8 RED_STAINED_GLASS_PANE"));
        // White wool is never an ingredient.
        assertTrue(recipes.stream().noneMatch(recipe -> recipe.contains("WHITE_WOOL=")));
    }

    @Test
    void configChoosesFamiliesGroupsNeutralMaterialAndLogin() throws Exception {
        load("neutral_material: NO_SUCH_BLOCK\n"
                + "recipe_book_options: {add_recipes_on_login: false, group_recipes_with_vanilla: true}\n"
                + "enabled_recipes: {glass: true, wool: true, carpet: false}\n");
        List<String> recipes = recipes();
        // 16 dyes x 15 other colours + 16 un-dye recipes of glass, 16 x 14 + 1 of wool (never from white)
        assertEquals(256 + 225, recipes.size());
        // The unknown neutral_material name still yields ICE. With group_recipes_with_vanilla set,
        // the group loses its redye_ prefix.
        assertTrue(recipes.contains("redye:neutral_red_stained_glass8 stained_glass {ICE=1, RED_STAINED_GLASS=8} -> 8 GLASS"));
        assertTrue(recipes.contains("redye:red_blue_wool1 wool {RED_DYE=1, BLUE_WOOL=1} -> 1 RED_WOOL"));
        // With add_recipes_on_login false, joining discovers nothing.
        assertEquals(0, server.join("Steve").getDiscoveredRecipes().size());
    }

    @Test
    void joiningPlayerDiscoversEveryEnabledRecipe() throws Exception {
        load("neutral_material: ICE\n"
                + "recipe_book_options: {add_recipes_on_login: true}\n"
                + "enabled_recipes: {concrete: true, carpet: true}\n");
        assertEquals(480, server.join("Steve").getDiscoveredRecipes().size());
        // A second join under the same name reuses the same Player, so the count stays at 480 only
        // if discovery adds no duplicates.
        assertEquals(480, server.join("Steve").getDiscoveredRecipes().size());
    }

    @Test
    void consoleMessagesArePrefixed() throws Exception {
        JavaPlugin plugin = load(null);
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // Output goes to a buffer with autoflush, and the finally block restores the console even
        // if a message throws.
        System.setOut(new PrintStream(console, true));
        try {
            new ConsoleErrorMessage("Redye", "neutral_material");
            new ConsoleWarningMessage("Redye", plugin.getConfig().getConfigurationSection("enabled_recipes"), "wool", "no boolean");
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, so the two messages must make exactly three lines, each
        // with the prefix.
        String[] lines = console.toString().split("\\R");
        assertEquals(3, lines.length);
        for(String line : lines) {
            assertTrue(line.startsWith("[Redye] "), line);
        }
        assertTrue(lines[1].contains("enabled_recipes.wool"), lines[1]);
    }

}
