/*
 * Runs the plugin. On enable it registers the enchant-table listener and four enchantments, keyed
 * by id, both as event listeners and in a map that the /articenchants command searches. The
 * command writes or removes grey lore lines, each a name plus a Roman numeral, on the player's
 * main-hand item: enchant adds or replaces a line, and disenchant deletes one. asRomanInteger and
 * getEnchantLevel convert between levels 1 to 10 and those numerals, and getLevel with isInt picks
 * the requested level out of the arguments.
 */
package de.velvitec;

import de.velvitec.enchants.Crushing;
import de.velvitec.enchants.HardenedBlade;
import de.velvitec.enchants.Teleport;
import de.velvitec.enchants.ViperStrikes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class aeMain extends JavaPlugin {

    /**
     * onCommand reads this map with get(index) for indexes 0 to size-1, so every entry is found
     * only while ids run contiguously from 0.
     */
    private HashMap<Integer, aeEnchantment> allenchants = new HashMap<>();

    /**
     * Static handle to the running instance, set in onEnable and cleared in onDisable.
     */
    private static Plugin plugin;


    @Override
    public void onEnable(){

        plugin = this;

        registerEvents(this,
                new aeOnEnchant()
        );
        // Ids 0 to 3 double as the indexes the command loops walk, so a further enchantment needs
        // the next free id.
        registerEnchants(
                new Crushing(0),
                new Teleport(1),
                new HardenedBlade(2),
                new ViperStrikes(3)
        );
        getLogger().info("ArticEnchants has been Enabled!");

    }

    @Override
    public void onDisable(){
        plugin = null;
        getLogger().info("ArticEnchants has been Disabled!");
    }

    /**
     * Registers each listener with the server's plugin manager under the plugin passed in.
     */
    public static void registerEvents(final Plugin plugin, final Listener... listeners) {
        for (final Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    /**
     * Stores each enchantment under its id, replacing any earlier one with the same id, and
     * registers it so any event handlers it declares run.
     */
    public void registerEnchants(aeEnchantment... enchantments) {
        for (aeEnchantment enchantment : enchantments) {
            allenchants.put(enchantment.getId(), enchantment);
            Bukkit.getServer().getPluginManager().registerEvents(enchantment, this);
        }
    }


    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (command.getName().equalsIgnoreCase("articenchants")) {
            String[] help = {
                    ChatColor.YELLOW + "Commands: ",
                    ChatColor.GOLD + "/ae enchant [Enchantment] [Level]",
                    ChatColor.GOLD + "/ae disenchant [Enchantment]"
            };
            // Only a player has a main-hand item to change; other senders get a message and false.
            if(!(sender instanceof Player)){
                sender.sendMessage("Unfortuantely, this command can only be used by a player");
                return false;
            }
            Player player = (Player) sender;
            // With no subcommand the help is shown. Returning false also lets Bukkit print the
            // command's usage text.
            if (args.length == 0) {
                player.sendMessage(help);
                return false;
            } else if (args[0].equalsIgnoreCase("enchant")) {
                if (args.length > 1) {
                    // Two-word enchantment names arrive split over two arguments
                    if(args.length == 4){
                        // For "/ae enchant Hardened Blade 3" the args are enchant, Hardened,
                        // Blade, 3, so args[1] becomes "Hardened Blade". For "enchant Crushing 2"
                        // there are three args and nothing is joined.
                        args[1] = args[1] + " " + args[2];
                    }
                    // The loop counter is used as the map key, and the name match ignores case.
                    for (int j = 0; j < allenchants.size(); j++) {
                        if (args[1].equalsIgnoreCase(allenchants.get(j).getName())) {
                            // getLevel returns the first argument that parses as an int, which is
                            // 3 in the example above, or 0 when none does; the range check then
                            // rejects 0.
                            int level = getLevel(args);
                            // The level is the first numeric argument. 1 to 10 are the numerals
                            // asRomanInteger produces, and the held item must not be air.
                            if(level > 0 && level <= 10 && player.getInventory().getItemInMainHand().getType() != Material.AIR) {
                                ItemStack item = player.getInventory().getItemInMainHand();
                                // The held item's type must be one of this enchantment's
                                // materials; otherwise nothing is written and the red message
                                // below is sent.
                                for (int i = 0; i < allenchants.get(j).getMaterials().size(); i++) {
                                    if (item.getType() == allenchants.get(j).getMaterials().get(i)) {
                                        if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
                                            ItemMeta itemmeta = item.getItemMeta();
                                            List<String> currentlore = itemmeta.getLore();
                                            for (int k = 0; k < currentlore.size(); k++) {
                                                // A new line at the requested level is appended
                                                // only when no lore line, up to the last, holds
                                                // this enchantment's grey name.
                                                if (!currentlore.get(k).contains(ChatColor.GRAY + allenchants.get(j).getName())) {
                                                    if (k < currentlore.size() - 1) {
                                                        continue;
                                                    }
                                                    currentlore.add(ChatColor.GRAY + allenchants.get(j).getName() + " " + asRomanInteger(level));
                                                    itemmeta.setLore(currentlore);
                                                    item.setItemMeta(itemmeta);
                                                    player.updateInventory();
                                                    return true;
                                                } else {
                                                    // This line names the enchantment, so it is split on
                                                    // whitespace and its first numeral token is read. A
                                                    // grey "Hardened Blade II" line gives level 2.
                                                    String[] line = currentlore.get(k).split("\\s+");
                                                    int lorelevel = getEnchantLevel(line);
                                                    // The old line is found again by exact,
                                                    // case-insensitive text at the parsed level, then
                                                    // removed, and the new level is appended, so the
                                                    // line moves to the end of the lore. If no line
                                                    // matches exactly, the outer loop goes on and may
                                                    // end without a write.
                                                    for (int l = 0; l < currentlore.size(); l++) {
                                                        if (currentlore.get(l).equalsIgnoreCase(ChatColor.GRAY + allenchants.get(j).getName() + " " + asRomanInteger(lorelevel))) {
                                                            currentlore.remove(l);
                                                            currentlore.add(ChatColor.GRAY + allenchants.get(j).getName() + " " + asRomanInteger(level));
                                                            itemmeta.setLore(currentlore);
                                                            item.setItemMeta(itemmeta);
                                                            player.updateInventory();
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Items without lore get a fresh list holding only the new
                                        // line. Items with lore that reach this point skip it.
                                        if (!item.hasItemMeta() || (item.hasItemMeta() && !item.getItemMeta().hasLore())) {
                                            List<String> lore = new ArrayList<>();
                                            ItemMeta itemmeta = item.getItemMeta();
                                            lore.add(ChatColor.GRAY + allenchants.get(j).getName() + " " + asRomanInteger(level));
                                            itemmeta.setLore(lore);
                                            item.setItemMeta(itemmeta);
                                            player.updateInventory();
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // "/ae enchant" alone shows the help. Every other failure ends at the red message:
                // an unknown name, a level outside 1 to 10, air in hand, a wrong material, or lore
                // with no exact match.
                if(args.length == 1){
                    player.sendMessage(help);
                    return false;
                }
                player.sendMessage(ChatColor.RED + "Enchantment not recognized, level is 0 or can't be applied to this item!");
                return false;
            } else if (args[0].equalsIgnoreCase("disenchant")) {
                if (args.length >= 2) {
                    // The same two-word join as for enchant, but with no level argument the joined
                    // form has three args.
                    if(args.length == 3){
                        args[1] = args[1] + " " + args[2];
                    }
                    for (int o = 0; o < allenchants.size(); o++) {
                        if (args[1].equalsIgnoreCase(allenchants.get(o).getName())) {
                            if(player.getInventory().getItemInMainHand().getType() != Material.AIR){
                                ItemStack item = player.getInventory().getItemInMainHand();
                                if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
                                    ItemMeta itemmeta = item.getItemMeta();
                                    List<String> lore = itemmeta.getLore();
                                    for (int p = 0; p < lore.size(); p++) {
                                        // Matches the plain name anywhere in a line, ignoring
                                        // colour and level, and removes only the first such line.
                                        if (lore.get(p).contains(allenchants.get(o).getName())) {
                                            lore.remove(p);
                                            itemmeta.setLore(lore);
                                            item.setItemMeta(itemmeta);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Sent for a missing or unknown name, air in hand, or an item with no matching
                // lore line.
                player.sendMessage(ChatColor.RED + "Enchantment not recognized");
                return false;
            } else {
                player.sendMessage(help);
                return false;
            }
        }
        return false;
    }

    /**
     * Maps 1 to 10 to their numerals and any other value, such as 0 or 11, to null.
     * getEnchantLevel reverses this for those ten strings.
     */
    public static String asRomanInteger(int level) {
        if (level == 1) {
            return "I";
        }
        if (level == 2) {
            return "II";
        }
        if (level == 3) {
            return "III";
        }
        if (level == 4) {
            return "IV";
        }
        if (level == 5) {
            return "V";
        }
        if (level == 6) {
            return "VI";
        }
        if (level == 7) {
            return "VII";
        }
        if (level == 8) {
            return "VIII";
        }
        if (level == 9) {
            return "IX";
        }
        if (level == 10) {
            return "X";
        }
        return null;
    }

    public static int getEnchantLevel(String[] line) {
        for (int j = 0; j < line.length; j++) {
            if (line[j].isEmpty()) {
                return 0;
            } else if (line[j].equals("I")) {
                return 1;
            } else if (line[j].equals("II")) {
                return 2;
            } else if (line[j].equals("III")) {
                return 3;
            } else if (line[j].equals("IV")) {
                return 4;
            } else if (line[j].equals("V")) {
                return 5;
            } else if (line[j].equals("VI")) {
                return 6;
            } else if (line[j].equals("VII")) {
                return 7;
            } else if (line[j].equals("VIII")) {
                return 8;
            } else if (line[j].equals("IX")) {
                return 9;
            } else if (line[j].equals("X")) {
                return 10;
            }
        }
        return 0;
    }

    /**
     * True when Integer.parseInt accepts the whole string, including a sign as in -2 or +3. A
     * value beyond the int range, such as 3000000000, gives false.
     */
    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Scans from args[0], so the first numeric argument wins wherever it stands: for "enchant
     * Crushing 2" this is 2, and with no number it is 0.
     */
    public static int getLevel(String[] args) {
        for (int j = 0; j < args.length; j++) {
            if (isInt(args[j])) {
                return Integer.parseInt(args[j]);
            }
        }
        return 0;
    }
}
