/*
 * Adds custom enchantment lore when a player enchants an item at the enchanting table. Based on
 * the item type and the experience cost, it builds a fresh list of grey lines, each a name plus a
 * numeral, and sets that list as the item's whole lore. The lines use the same form the enchant
 * command writes, so the command can later replace or remove them. Several lines can be added at
 * once: a diamond axe enchanted at cost 12 gets Crushing II and Hardened Blade II.
 */
package de.velvitec;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class aeOnEnchant implements Listener {

    @EventHandler
    public void onEnchant(EnchantItemEvent e) {
        // This list replaces the item's existing lore at the end, even when no line is added.
        ArrayList<String> newlore = new ArrayList<>();
        ItemStack enchanteditem = e.getItem();
        ItemMeta enchantedmeta = enchanteditem.getItemMeta();

        // random lies in 0 to 99, so with every chance set to 100 each roll passes. A chance of 30
        // would pass 31 of the 100 values, because the test uses <=.
        int random = (int) (Math.random() * 100);

        if (enchanteditem.getType() == Material.DIAMOND_AXE || enchanteditem.getType() == Material.DIAMOND_SWORD) {

            int chancecrushing = 100;

            if (e.getExpLevelCost() >= 1 && e.getExpLevelCost() < 10) {
                if (random <= chancecrushing) {
                    newlore.add(ChatColor.GRAY + "Crushing I");
                }
            }
            if (e.getExpLevelCost() >= 10 && e.getExpLevelCost() < 15) {
                if (random <= chancecrushing) {
                    newlore.add(ChatColor.GRAY + "Crushing II");
                }
            }
            if (e.getExpLevelCost() >= 15 && e.getExpLevelCost() < 20) {
                if (random <= chancecrushing) {
                    newlore.add(ChatColor.GRAY + "Crushing III");
                }
            }
            if (e.getExpLevelCost() >= 20 && e.getExpLevelCost() < 25) {
                if (random <= chancecrushing) {
                    newlore.add(ChatColor.GRAY + "Crushing IV");
                }
            }
            // The Crushing bands cover costs 1 to 30 with no gaps; above 30, nothing is added.
            if (e.getExpLevelCost() >= 25 && e.getExpLevelCost() <= 30) {
                if (random <= chancecrushing) {
                    newlore.add(ChatColor.GRAY + "Crushing V");
                }
            }
        }
        int chanceteleport = 100;
        if (enchanteditem.getType() == Material.BOW) {
            // Teleport is added only at the top cost of 30.
            if (e.getExpLevelCost() == 30) {
                if (random <= chanceteleport) {
                    newlore.add(ChatColor.GRAY + "Teleport I");
                }
            }
        }
        if (enchanteditem.getType() == Material.DIAMOND_AXE) {
            int chancehardendblade = 100;
            if (e.getExpLevelCost() >= 5 && e.getExpLevelCost() < 10) {
                if (random <= chancehardendblade) {
                    newlore.add(ChatColor.GRAY + "Hardened Blade I");
                }
            }
            if (e.getExpLevelCost() >= 10 && e.getExpLevelCost() < 20) {
                if (random <= chancehardendblade) {
                    newlore.add(ChatColor.GRAY + "Hardened Blade II");
                }
            }
            if (e.getExpLevelCost() >= 20 && e.getExpLevelCost() <= 30) {
                if (random <= chancehardendblade) {
                    newlore.add(ChatColor.GRAY + "Hardened Blade III");
                }
            }
        }

        int chanceviperstrikes = 100;
        if (enchanteditem.getType() == Material.DIAMOND_SWORD) {
            if (e.getExpLevelCost() >= 5 && e.getExpLevelCost() < 15) {
                if (random <= chanceviperstrikes) {
                    newlore.add(ChatColor.GRAY + "Viper Strikes I");
                }
            }
            if (e.getExpLevelCost() >= 15 && e.getExpLevelCost() < 25) {
                if (random <= chanceviperstrikes) {
                    newlore.add(ChatColor.GRAY + "Viper Strikes II");
                }
            }
            // Viper Strikes stops below 30, so a diamond sword enchanted at cost 30 gets only
            // Crushing V.
            if (e.getExpLevelCost() >= 25 && e.getExpLevelCost() < 30) {
                if (random <= chanceviperstrikes) {
                    newlore.add(ChatColor.GRAY + "Viper Strikes III");
                }
            }
        }
        // The meta is written back to the event's item, so the new lore lands on the enchanted
        // item.
        enchantedmeta.setLore(newlore);
        enchanteditem.setItemMeta(enchantedmeta);
    }
}
