// Stand-in for the server's API: the lore lines under an item's name.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {

    private List<String> lore;

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    /**
     * A copy, or null when there is no lore.
     */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lines) {
        lore = lines == null ? null : new ArrayList<>(lines);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.setLore(lore);
        return copy;
    }
}
