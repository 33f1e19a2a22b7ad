// Stand-in for the server's API: a player enchants an item at an enchanting table.
package org.bukkit.event.enchantment;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EnchantItemEvent extends Event {

    private final ItemStack item;
    private final int cost;

    /**
     * The enchanting player is not kept: nothing in the plug-in asks for it.
     */
    public EnchantItemEvent(Player enchanter, ItemStack item, int cost) {
        this.item = item;
        this.cost = cost;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getExpLevelCost() {
        return cost;
    }
}
