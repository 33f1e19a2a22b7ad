/*
 * Poisons a living entity when a player hits it holding an item whose lore has a line with this
 * enchantment's name followed by a space. The level comes from that line's words through
 * aeMain.getEnchantLevel. It counts only when its Roman numeral, from aeMain.asRomanInteger, is
 * also one of those words. The constructor adds diamond swords to the materials list it inherits.
 */
package de.velvitec.enchants;

import de.velvitec.aeEnchantment;
import de.velvitec.aeMain;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ViperStrikes extends aeEnchantment {

    public ViperStrikes(int enchantmentid) {
        super(enchantmentid);
        setName("Viper Strikes");
        materials.add(Material.DIAMOND_SWORD);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            Player damager = (Player) event.getDamager();
            ItemStack damagerweapontool = damager.getInventory().getItemInMainHand();
            if (damagerweapontool.hasItemMeta() && damagerweapontool.getItemMeta().hasLore()) {
                List<String> lore = damagerweapontool.getItemMeta().getLore();
                for (int j = 0; j < lore.size(); j++) {
                    // The trailing space keeps a bare name with no level from matching, and
                    // contains rather than startsWith lets a colour prefix such as §7 stand before
                    // the name.
                    if (lore.get(j).contains(getName() + " ")) {
                        String[] line = lore.get(j).split("\\s+");
                        int level = aeMain.getEnchantLevel(line);
                        for (int k = 0; k < line.length; k++) {
                            if (level != 0 && line[k].equals(aeMain.asRomanInteger(level))) {
                                // Only living targets can be poisoned: three seconds a level, and
                                // stronger with the level.
                                if (event.getEntity() instanceof LivingEntity) {
                                    LivingEntity damaged = (LivingEntity) event.getEntity();
                                    // Level 2 gives 120 ticks at amplifier 1, as EnchantmentsTest
                                    // expects.
                                    damaged.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60 * level, level - 1));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
