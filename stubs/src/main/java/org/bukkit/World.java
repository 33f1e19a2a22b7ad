// Stand-in for the server's API: a world that locations lie in.
package org.bukkit;

public class World {
}
