/*
 * Builds, once at class load, an insertion-ordered map from each of the sixteen colour prefixes
 * such as "RED_" to its dye material. Callers get the shared map itself, so a change made through
 * one caller is seen by every other.
 */
package me.evsavia.main;

import java.util.LinkedHashMap;

import org.bukkit.Material;

public class Colors {

    private static final String[] colorNames = {"WHITE", "ORANGE", "MAGENTA", "LIGHT_BLUE", "YELLOW", "LIME", "PINK", "GRAY",
            "LIGHT_GRAY", "CYAN", "PURPLE", "BLUE", "BROWN", "GREEN", "RED", "BLACK"};

    private static final LinkedHashMap<String, Material> colorMap = new LinkedHashMap<>();

    static {
        for(String colorName : colorNames) {
            colorMap.put(colorName + "_", Material.valueOf(colorName + "_DYE"));
        }
    }

    // maps each color prefix, e.g. "WHITE_", to its dye
    public static LinkedHashMap<String, Material> getColorMap() {
        return colorMap;
    }

}
