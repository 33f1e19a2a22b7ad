package de.velvitec;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plug-in through plugin.yml into a new server stand-in and puts one player online.
 */
public abstract class ServerTest {

    protected Server server;
    protected Player player;

    @BeforeEach
    void loadPlugin() throws Exception {
        server = new Server();
        server.loadPlugin();
        player = new Player(new Location(server.getWorld(), 0, 64, 0, 90, 10));
    }

    /**
     * Puts a new item with the given lore lines in the player's main hand.
     */
    protected ItemStack hold(Material type, String... lore) {
        ItemStack item = new ItemStack(type);
        if (lore.length > 0) {
            ItemMeta meta = item.getItemMeta();
            meta.setLore(List.of(lore));
            item.setItemMeta(meta);
        }
        player.getInventory().setItemInMainHand(item);
        return item;
    }

    protected static List<String> lore(ItemStack item) {
        return item.hasItemMeta() ? item.getItemMeta().getLore() : null;
    }
}
