// Stand-in for bStats' MetricsLite: the bStats service can't be reached from here, so it sends nothing.
package bstats;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

    public MetricsLite(JavaPlugin plugin) {
    }

}
