/*
 * Prints a debug line to the console with an aqua tag and light purple text, but only while
 * debugMode is true. With debugMode false, constructing one prints nothing.
 */
package exceptions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class DebugMessage extends ConsoleMessage {

    private static final boolean debugMode = false;

    public DebugMessage(String debug) {
        if(debugMode) {
            Bukkit.getConsoleSender().sendMessage(getDebugPrefix() + debug);
        }
    }

    private String getDebugPrefix() {
        return pluginPrefix + ChatColor.AQUA + "[DEBUG] " + ChatColor.LIGHT_PURPLE;
    }

}
