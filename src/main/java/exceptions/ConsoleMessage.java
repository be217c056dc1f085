/*
 * Holds the console tag that every message subclass puts in front of its text.
 */
package exceptions;

public class ConsoleMessage {

    protected static final String pluginPrefix = "[Redye] ";

}
