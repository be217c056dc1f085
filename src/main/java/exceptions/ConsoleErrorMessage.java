/*
 * Builds bold red error lines, each prefixed with the shared plugin tag, and sends them to the
 * server console as soon as a constructor runs. Nothing is stored on the object.
 */
package exceptions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ConsoleErrorMessage extends ConsoleMessage {

    public ConsoleErrorMessage(String mechanicName, String errorPath) {
        String msg = ChatColor.BOLD + "" + ChatColor.RED + "Error occured while enabling " + highlight(mechanicName) + ". Please check " + highlight(errorPath) + " in the config!";
        Bukkit.getConsoleSender().sendMessage(pluginPrefix + msg);
    }

    public ConsoleErrorMessage(String mechanicName, String errorPath, String errorMsg) {
        // Sends the generic config-path line first, so the specific message always arrives as a
        // second console line.
        this(mechanicName, errorPath);
        String msg = ChatColor.BOLD + "" + ChatColor.RED + "Specific Error Message: " + errorMsg;
        Bukkit.getConsoleSender().sendMessage(pluginPrefix + msg);
    }

    public ConsoleErrorMessage(String errorMsg) {
        String msg = ChatColor.BOLD + "" + ChatColor.RED + errorMsg;
        Bukkit.getConsoleSender().sendMessage(pluginPrefix + msg);
    }

    private String highlight(String msg) {
        return ChatColor.DARK_RED + msg + ChatColor.RED;
    }

}
