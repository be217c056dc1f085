// Stand-in for the Bukkit API's ConfigurationSection: one level of a YAML file, read by plain keys.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {

    private final String name;
    private final Map<?, ?> values;

    public ConfigurationSection(String name, Map<?, ?> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public boolean isString(String path) {
        return values.get(path) instanceof String;
    }

    /**
     * Non-string values give null here, unlike Bukkit, which returns their toString; dotted paths
     * aren't followed.
     */
    public String getString(String path) {
        return isString(path) ? (String) values.get(path) : null;
    }

    public boolean isBoolean(String path) {
        return values.get(path) instanceof Boolean;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map ? new ConfigurationSection(path, (Map<?, ?>) values.get(path)) : null;
    }

}
