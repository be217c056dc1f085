/*
 * Builds bold gold warning lines with the shared plugin tag and sends each one to the console from
 * its constructor, like the error messages do.
 */
package exceptions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;

public class ConsoleWarningMessage extends ConsoleMessage {

    public ConsoleWarningMessage(String mechanicName, String warnPath) {
        String msg = ChatColor.BOLD + "" + ChatColor.GOLD + "Warning for " + highlight(mechanicName) + ". Please check " + highlight(warnPath) + " in the config!";
        Bukkit.getConsoleSender().sendMessage(pluginPrefix + msg);
    }

    public ConsoleWarningMessage(String mechanicName, String warnPath, String warnMsg) {
        this(mechanicName, warnPath);
        String msg = ChatColor.BOLD + "" + ChatColor.GOLD + "Specific Warning Message: " + warnMsg;
        Bukkit.getConsoleSender().sendMessage(pluginPrefix + msg);
    }

    public ConsoleWarningMessage(String mechanicName, ConfigurationSection section, String subPath, String warnMsg) {
        // Joins the section name and the sub-path with a dot. For example, section
        // recipe_book_options and sub-path add_recipes_on_login give
        // recipe_book_options.add_recipes_on_login.
        this(mechanicName, section.getName() + "." + subPath, warnMsg);
    }

    private String highlight(String msg) {
        // Switches back to gold after the dark red part, so the rest of the warning keeps its
        // colour.
        return ChatColor.DARK_RED + msg + ChatColor.GOLD;
    }

}
