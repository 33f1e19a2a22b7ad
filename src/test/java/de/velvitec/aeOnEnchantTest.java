/*
 * Fires enchanting-table events straight through the stub plugin manager and checks the lore the
 * plug-in writes, which depends on the experience cost and the item type.
 */
package de.velvitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class aeOnEnchantTest extends ServerTest {

    private ItemStack enchant(ItemStack item, int cost) {
        server.getPluginManager().callEvent(new EnchantItemEvent(player, item, cost));
        return item;
    }

    @Test
    void tableReplacesLoreByCost() {
        ItemStack axe = enchant(hold(Material.DIAMOND_AXE, "old lore"), 12);
        assertEquals(List.of("\u00a77Crushing II", "\u00a77Hardened Blade II"), lore(axe));
        assertEquals(List.of("\u00a77Teleport I"), lore(enchant(hold(Material.BOW), 30)));
        // Cost 30 gives a bow Teleport I, while cost 29 leaves no lore at all, dropping the old
        // line.
        assertFalse(enchant(hold(Material.BOW, "old lore"), 29).getItemMeta().hasLore());
    }
}
