/*
 * Checks the ae command by typing lines as the ServerTest player through the stub server's
 * dispatchCommand, then comparing the messages sent and the lore on the held item. Whenever the
 * plug-in answers false, the server adds the usage line, so USAGE closes every help and error
 * list. Each test gets a new server and player from ServerTest, so messages and items don't carry
 * over between tests.
 */
package de.velvitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class aeMainTest extends ServerTest {

    private static final String USAGE = "/ae enchant [Enchantment] [Level] | /ae disenchant [Enchantment]";
    /**
     * The leading §c is the red colour code.
     */
    private static final String ERROR = "\u00a7cEnchantment not recognized, level is 0 or can't be applied to this item!";

    @Test
    void loadsThroughPluginYmlAndLogsEnableAndDisable() throws Exception {
        List<String> logged = new ArrayList<>();
        // JavaPlugin.setName fetches the logger by the plugin.yml name, so this handler, attached
        // before loading, sees both the enable and the disable message.
        Logger logger = Logger.getLogger("ArticEnchants");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        logger.addHandler(handler);
        Server loaded = new Server();
        assertInstanceOf(aeMain.class, loaded.loadPlugin());
        loaded.shutdown();
        logger.removeHandler(handler);
        assertEquals(List.of("ArticEnchants has been Enabled!", "ArticEnchants has been Disabled!"), logged);
    }

    @Test
    void helpForNoUnknownOrBareSubcommand() {
        // Three lines of help come from the plug-in, then the usage that the server adds because
        // the command answered false.
        List<String> help = List.of("\u00a7eCommands: ", "\u00a76/ae enchant [Enchantment] [Level]",
                "\u00a76/ae disenchant [Enchantment]", USAGE);
        // The server strips a leading slash, so "/ae" is the bare command; an unknown subcommand
        // and enchant without arguments get the same help.
        for (String line : List.of("/ae", "ae list", "ae enchant")) {
            player.getMessages().clear();
            assertFalse(server.dispatchCommand(player, line));
            assertEquals(help, player.getMessages(), line);
        }
    }

    @Test
    void enchantWritesAndReplacesTheLoreLine() {
        ItemStack sword = hold(Material.DIAMOND_SWORD);
        server.dispatchCommand(player, "ae enchant Crushing 2");
        assertEquals(List.of("\u00a77Crushing II"), lore(sword));
        // Names match in any case, and a second enchant replaces the existing line, here Crushing
        // II by Crushing V, written in the canonical spelling.
        server.dispatchCommand(player, "ae enchant crushing 5");
        assertEquals(List.of("\u00a77Crushing V"), lore(sword));
        server.dispatchCommand(player, "ae enchant Viper Strikes 1");
        server.dispatchCommand(player, "ae enchant Viper Strikes 3");
        // A new enchantment goes after the existing lines, and the two-word name is read whole.
        assertEquals(List.of("\u00a77Crushing V", "\u00a77Viper Strikes III"), lore(sword));
        // A successful enchant sends the player nothing.
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    void enchantTakesTwoWordNamesInAnyCase() {
        ItemStack axe = hold(Material.DIAMOND_AXE);
        server.dispatchCommand(player, "ae enchant hardened blade 3");
        assertEquals(List.of("\u00a77Hardened Blade III"), lore(axe));
        ItemStack sword = hold(Material.DIAMOND_SWORD);
        server.dispatchCommand(player, "ae enchant viper strikes 3");
        assertEquals(List.of("\u00a77Viper Strikes III"), lore(sword));
    }

    @Test
    void disenchantRemovesTheLine() {
        ItemStack sword = hold(Material.DIAMOND_SWORD, "\u00a77Crushing II", "\u00a77Viper Strikes I");
        server.dispatchCommand(player, "ae disenchant Crushing");
        assertEquals(List.of("\u00a77Viper Strikes I"), lore(sword));
    }

    @Test
    void enchantErrorsLeaveTheItemAlone() {
        // An unknown name, level 0, level 11 and Teleport on a sword each fail; lore staying null
        // shows that no meta was ever set.
        for (String line : List.of("ae enchant Sharpness 2", "ae enchant Crushing 0", "ae enchant Crushing 11",
                "ae enchant Teleport 1")) {
            ItemStack sword = hold(Material.DIAMOND_SWORD);
            player.getMessages().clear();
            assertFalse(server.dispatchCommand(player, line));
            assertEquals(List.of(ERROR, USAGE), player.getMessages(), line);
            assertNull(lore(sword), line);
        }
        // The stub turns null into air, and enchanting it gives the same error.
        player.getInventory().setItemInMainHand(null);
        player.getMessages().clear();
        server.dispatchCommand(player, "ae enchant Crushing 2");
        assertEquals(List.of(ERROR, USAGE), player.getMessages());
    }

    @Test
    void disenchantOfAnUnknownNameIsAnError() {
        ItemStack sword = hold(Material.DIAMOND_SWORD, "\u00a77Crushing II");
        assertFalse(server.dispatchCommand(player, "ae disenchant Sharpness"));
        // Disenchant reports only the unknown name, without the level part of ERROR.
        assertEquals(List.of("\u00a7cEnchantment not recognized", USAGE), player.getMessages());
        assertEquals(List.of("\u00a77Crushing II"), lore(sword));
    }

    @Test
    void consoleIsRefused() {
        List<String> sent = new ArrayList<>();
        // The stub CommandSender has one abstract method, so a list's add can act as a console
        // that is not a Player.
        CommandSender console = sent::add;
        assertFalse(server.dispatchCommand(console, "ae enchant Crushing 2"));
        assertEquals(List.of("Unfortuantely, this command can only be used by a player", USAGE), sent);
    }
}
