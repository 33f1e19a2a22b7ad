// Stand-in for the server's API: something that happened in the game.
package org.bukkit.event;

public abstract class Event {
}
