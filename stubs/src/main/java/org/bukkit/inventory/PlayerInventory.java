// Stand-in for the server's API: a player's main hand and armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);
    private ItemStack[] armor = new ItemStack[4];

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    /**
     * A new array holding the worn items themselves, boots first; null for an empty slot.
     */
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items.clone();
    }
}
