// Stand-in for the server's API: a player online, with an inventory and the messages it was sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();

    public Player(Location location) {
        super(location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * Every message the player was sent, in order.
     */
    public List<String> getMessages() {
        return messages;
    }

    /**
     * The server sends the inventory to the game client again; there is no client here.
     */
    public void updateInventory() {
    }
}
