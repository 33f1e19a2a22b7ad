/*
 * Raises melee damage when a player hits with a main-hand item whose lore holds this enchantment's
 * name, a space, and a level written as a Roman numeral. The diamond axe and sword go into the
 * materials list, and the listener parses the held item's lore on each damage event.
 */
package de.velvitec.enchants;

import de.velvitec.aeEnchantment;
import de.velvitec.aeMain;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Crushing extends aeEnchantment {

    public Crushing(int enchantmentid) {
        super(enchantmentid);
        materials.add(Material.DIAMOND_AXE);
        materials.add(Material.DIAMOND_SWORD);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        // Only player attackers count; damage from mobs or projectiles passes unchanged.
        if (event.getDamager() instanceof Player) {
            Player damager = (Player) event.getDamager();
            ItemStack damagerweapontool = damager.getInventory().getItemInMainHand();
            if (damagerweapontool.hasItemMeta() && damagerweapontool.getItemMeta().hasLore()) {
                List<String> lore = damagerweapontool.getItemMeta().getLore();
                for (int j = 0; j < lore.size(); j++) {
                    if (lore.get(j).contains(getName() + " ")) {
                        String[] line = lore.get(j).split("\\s+");
                        int level = aeMain.getEnchantLevel(line);
                        for (int k = 0; k < line.length; k++) {
                            if (level != 0 && line[k].equals(aeMain.asRomanInteger(level))) {
                                // The bonus equals the level, so level 3 turns 7 damage into 10.
                                // The break stops at the first matching token, but each further
                                // matching lore line adds again.
                                event.setDamage(event.getDamage() + level);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
