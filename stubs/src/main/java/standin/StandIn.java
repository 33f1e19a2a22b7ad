// Stand-in for the server: loads the plug-in through its plugin.yml, puts one player online and
// reads what the player does from standard input, a line at a time:
//   give MATERIAL   a new item of that material in the player's main hand
//   table COST      the held item is enchanted at an enchanting table for that experience cost
//   hit DAMAGE      the player hits a second player, who wears diamond armour, with the held item
//   shoot           an arrow shot by the player hits the second player
//   anything else   a command the player types, such as "ae enchant Crushing 2"
// After each line it prints what came of it. At the end of the input the plug-in is disabled.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class StandIn {

    public static void main(String[] arguments) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        Player player = new Player(new Location(server.getWorld(), 0, 64, 0, 90, 10));
        Player other = new Player(new Location(server.getWorld(), 12, 64, -5, 180, 0));
        other.getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.DIAMOND_BOOTS),
                new ItemStack(Material.DIAMOND_LEGGINGS), new ItemStack(Material.DIAMOND_CHESTPLATE),
                new ItemStack(Material.DIAMOND_HELMET)});
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split(" ");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            ItemStack held = player.getInventory().getItemInMainHand();
            if (words[0].equals("give")) {
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
            } else if (words[0].equals("table")) {
                server.getPluginManager().callEvent(new EnchantItemEvent(player, held, Integer.parseInt(words[1])));
            } else if (words[0].equals("hit")) {
                EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, other, Double.parseDouble(words[1]));
                server.getPluginManager().callEvent(hit);
                System.out.println("  damage: " + hit.getDamage());
                for (ItemStack piece : other.getInventory().getArmorContents()) {
                    System.out.println("  armour: " + (piece == null ? "empty slot" : piece.getType() + " worn " + piece.getDurability()
                            + " of " + piece.getType().getMaxDurability()));
                }
                System.out.println("  poison: " + other.getPotionEffect(PotionEffectType.POISON));
            } else if (words[0].equals("shoot")) {
                Arrow arrow = new Arrow(other.getLocation(), player);
                server.getPluginManager().callEvent(new EntityDamageByEntityEvent(arrow, other, 6));
                System.out.println("  player at: " + player.getLocation() + " (second player at " + other.getLocation() + ")");
            } else {
                server.dispatchCommand(player, line);
            }
            for (String message : player.getMessages()) {
                System.out.println("  sent: " + message);
            }
            player.getMessages().clear();
            held = player.getInventory().getItemInMainHand();
            System.out.println("  holds: " + held.getType() + (held.hasItemMeta() ? " lore " + held.getItemMeta().getLore() : ""));
        }
        server.shutdown();
    }
}
