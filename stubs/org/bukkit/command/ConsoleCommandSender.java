// Stand-in for the Bukkit API's ConsoleCommandSender: messages sent to it are printed on the console.
package org.bukkit.command;

public class ConsoleCommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }

}
