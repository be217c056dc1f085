// Stand-in for the Bukkit API's JavaPlugin: its name, its data folder, its config.yml and its logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private String name;
    private File dataFolder;
    private ConfigurationSection config;

    /** Called by the server that loads this plugin, before onEnable. */
    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if(file.exists()) {
            return;
        }
        try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ConfigurationSection getConfig() {
        if(config == null) {
            // A missing config.yml throws here, unlike Bukkit, which gives an empty config backed
            // by the jar's config.yml defaults.
            try(InputStream in = Files.newInputStream(new File(dataFolder, "config.yml").toPath())) {
                Map<?, ?> values = new Yaml().load(in);
                config = new ConfigurationSection("", values == null ? Map.of() : values);
            } catch(IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

}
