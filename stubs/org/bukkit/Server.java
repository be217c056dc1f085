// Stand-in for the Bukkit API's Server and for the Minecraft server that runs it: it loads the plugin named by
// plugin.yml, keeps the recipes added, and lets players join. Its main plays the server for the README's start command.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final List<ShapelessRecipe> recipes = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("plugins"));
        for(ShapelessRecipe recipe : server.getRecipes()) {
            System.out.println(recipe);
        }
        System.out.println(server.getRecipes().size() + " recipes added");
        for(String name : args) {
            System.out.println(name + " joined and knows " + server.join(name).getDiscoveredRecipes().size() + " recipes");
        }
    }

    /** Loads and enables the plugin that plugin.yml on the classpath names, with its data folder in pluginsFolder. */
    public JavaPlugin loadPlugin(File pluginsFolder) throws IOException, ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description;
        try(InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        Player player = players.computeIfAbsent(name, n -> new Player());
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public boolean addRecipe(ShapelessRecipe recipe) {
        // Duplicate keys are kept here, where Bukkit rejects them.
        return recipes.add(recipe);
    }

    public List<ShapelessRecipe> getRecipes() {
        return recipes;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

}
