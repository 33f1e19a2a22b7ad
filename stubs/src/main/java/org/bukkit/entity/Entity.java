// Stand-in for the server's API: anything in a world with a position.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }
}
