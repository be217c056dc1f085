/*
 * Unlocks recipe key groups in each joining player's recipe book, one group per enabled recipe
 * category. The set of groups is held by reference from the caller and is read on every join.
 */
package listeners;

import exceptions.DebugMessage;

import java.util.HashSet;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RedyeLoginListener implements Listener {

    private HashSet<HashSet<NamespacedKey>> allKeys;

    public RedyeLoginListener(HashSet<HashSet<NamespacedKey>> allKeys) {
        this.allKeys = allKeys;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        for(HashSet<NamespacedKey> keys : allKeys) {
            // Treats the first key of a group as a marker: discoverRecipe returns true only when
            // that recipe was not yet known. In that case the whole group is unlocked; otherwise
            // the group is skipped without further calls. Empty groups are passed over.
            if(keys.iterator().hasNext()) {
                if(p.discoverRecipe(keys.iterator().next())) {
                    // discover this recipe ('group') of recipes
                    p.discoverRecipes(keys);
                } else {
                    // was already discovered at least the first one, so skip that group of recipes
                    new DebugMessage("LoginListener: skipped keys because first one was already discovered");
                }
            }
        }
    }

}
