/*
 * Moves a player to whatever their arrow hits, when the bow in their main hand carries this
 * enchantment's name and a Roman-numeral level in its lore. The bow goes into the materials list,
 * and each arrow hit is checked against the item the shooter is holding at that moment.
 */
package de.velvitec.enchants;

import de.velvitec.aeEnchantment;
import de.velvitec.aeMain;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Teleport extends aeEnchantment {
    public Teleport(int enchantmentid) {
        super(enchantmentid);
        materials.add(Material.BOW);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        Entity entity = event.getDamager();
        if (entity instanceof Arrow) {
            Arrow arrow = (Arrow) entity;
            if (arrow.getShooter() instanceof Player) {
                Player shooter = (Player) arrow.getShooter();
                // The held item is read when the arrow lands, not when it was shot, so switching
                // away from the bow mid-flight prevents the teleport.
                ItemStack shooterweapontool = shooter.getInventory().getItemInMainHand();
                if (shooterweapontool.hasItemMeta() && shooterweapontool.getItemMeta().hasLore()) {
                    if (shooterweapontool.getItemMeta().hasLore()) {
                        List<String> lore = shooterweapontool.getItemMeta().getLore();
                        for (int j = 0; j < lore.size(); j++) {
                            if (lore.get(j).contains(getName() + " ")) {
                                String[] line = lore.get(j).split("\\s+");
                                int level = aeMain.getEnchantLevel(line);
                                for (int k = 0; k < line.length; k++) {
                                    if (level != 0 && line[k].equals(aeMain.asRomanInteger(level))) {
                                        Location loc = event.getEntity().getLocation();
                                        // The target's position is combined with the shooter's own
                                        // yaw and pitch, so the player arrives at the hit entity's
                                        // position still facing the way they were looking.
                                        Location teleportlocation = new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ(), shooter.getLocation().getYaw(), shooter.getLocation().getPitch());
                                        shooter.teleport(teleportlocation);
                                        // The break ends the token scan after one teleport;
                                        // another matching lore line would teleport the player
                                        // again to the same spot.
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
