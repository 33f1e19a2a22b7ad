// Stand-in for the server's API: an arrow in flight, with who shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {

    private final LivingEntity shooter;

    public Arrow(Location location, LivingEntity shooter) {
        super(location);
        this.shooter = shooter;
    }

    public LivingEntity getShooter() {
        return shooter;
    }
}
