// Stand-in for the server's API: marks a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
