/*
 * Fires damage events through the stub plugin manager, with the ServerTest player as attacker or
 * arrow shooter. It checks each enchantment by its effect: changed damage, the shooter's position,
 * armour wear and poison.
 */
package de.velvitec.enchants;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.velvitec.ServerTest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class EnchantmentsTest extends ServerTest {

    /**
     * Each call makes a new target standing at 12, 70, -5.
     */
    private Player target() {
        return new Player(new Location(server.getWorld(), 12, 70, -5, 180, 0));
    }

    private double hit(Entity damager, Entity target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
        server.getPluginManager().callEvent(event);
        // The damage is read after all handlers ran, so a handler's setDamage shows in the result.
        return event.getDamage();
    }

    @Test
    void crushingAddsItsLevelToTheDamage() {
        hold(Material.DIAMOND_SWORD, "\u00a77Crushing II");
        // Crushing II adds 2: 6 becomes 8.
        assertEquals(8, hit(player, target(), 6));
        hold(Material.DIAMOND_SWORD);
        assertEquals(6, hit(player, target(), 6));
    }

    @Test
    void teleportMovesTheShooterToWhatTheArrowHits() {
        hold(Material.BOW, "\u00a77Teleport I");
        Player target = target();
        hit(player, target, 1);
        // A melee hit with the Teleport bow leaves the player at x 0.
        assertEquals(0, player.getLocation().getX());
        hit(new Arrow(target.getLocation(), player), target, 6);
        Location at = player.getLocation();
        // The shooter ends at the target's position but keeps its own yaw 90 and pitch 10.
        assertArrayEquals(new double[] {12, 70, -5, 90, 10},
                new double[] {at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()});
    }

    @Test
    void hardenedBladeOneWearsArmourAndBreaksAWornOutPiece() {
        Player target = target();
        ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        // Boots sit in slot 0 and the helmet in slot 3; the two middle slots are empty.
        target.getInventory().setArmorContents(new ItemStack[] {boots, null, null, helmet});
        hold(Material.DIAMOND_AXE, "\u00a77Hardened Blade II");
        hit(player, target, 5);
        assertEquals(0, boots.getDurability());
        hold(Material.DIAMOND_AXE, "\u00a77Hardened Blade I");
        hit(player, target, 5);
        assertArrayEquals(new short[] {2, 2}, new short[] {boots.getDurability(), helmet.getDurability()});
        // At 428 of the boots' 429, the next 2 wear would pass the maximum, so the boots are
        // removed and the helmet keeps its wear of 2.
        boots.setDurability((short) 428);
        hit(player, target, 5);
        assertNull(target.getInventory().getArmorContents()[0]);
        assertEquals(helmet, target.getInventory().getArmorContents()[3]);
        assertEquals(2, helmet.getDurability());
    }

    @Test
    void viperStrikesPoisonsByLevel() {
        Player target = target();
        hold(Material.DIAMOND_SWORD);
        hit(player, target, 4);
        assertNull(target.getPotionEffect(PotionEffectType.POISON));
        hold(Material.DIAMOND_SWORD, "\u00a77Viper Strikes II");
        hit(player, target, 4);
        PotionEffect poison = target.getPotionEffect(PotionEffectType.POISON);
        // Level II gives amplifier 1 for 120 ticks; the plain sword gave no poison.
        assertArrayEquals(new int[] {1, 120}, new int[] {poison.getAmplifier(), poison.getDuration()});
    }
}
