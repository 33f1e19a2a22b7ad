/*
 * Wears down a player victim's armor when the attacker strikes with a main-hand item whose lore
 * holds "Hardened Blade" and a Roman-numeral level. The diamond axe is the only listed material,
 * and the lore is parsed on each hit in the same way as the other lore enchantments.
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

public class HardenedBlade extends aeEnchantment {

    public HardenedBlade(int enchantmentid) {
        super(enchantmentid);
        // The lore search below looks for this name followed by a space.
        setName("Hardened Blade");
        materials.add(Material.DIAMOND_AXE);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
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
                                // Only player victims lose armor durability; other entities hit
                                // this way are left alone.
                                if (event.getEntity() instanceof Player) {
                                    Player damaged = (Player) event.getEntity();
                                    ItemStack[] armor = damaged.getInventory().getArmorContents();
                                    for (int l = 0; l < armor.length; l++) {
                                        if (armor[l] != null) {
                                            // Only level 1 has an effect; a higher level matches
                                            // the lore but changes nothing.
                                            if (level == 1) { //add copmatibilty for more levels
                                                // Durability here counts damage taken, so adding
                                                // level + 1 = 2 moves each piece two points closer
                                                // to breaking on every hit.
                                                armor[l].setDurability((short) (armor[l].getDurability() + (level + 1)));
                                                // Once damage passes the type's maximum, the piece
                                                // is removed and the array is written back. The
                                                // break then ends the pass, so pieces later in the
                                                // array are not worn on that hit.
                                                if (armor[l].getDurability() > armor[l].getType().getMaxDurability()) {
                                                    armor[l] = null;
                                                    damaged.getInventory().setArmorContents(armor);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
