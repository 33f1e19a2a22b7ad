// Stand-in for the server's API: the server's part in running one plug-in, loaded through its
// plugin.yml as the server loads it.
package org.bukkit;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final World world = new World();
    private JavaPlugin plugin;

    public Server() {
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Reads plugin.yml from the classpath, creates the class named by main, registers each command
     * under its name and aliases, and enables the plug-in.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setName((String) description.get("name"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"));
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", List.of())) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs a typed command line. When the plug-in answers false the sender also gets the usage,
     * with <command> standing for the typed label.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        if (!plugin.onCommand(sender, command, words[0], args)) {
            if (command.getUsage() != null && !command.getUsage().isEmpty()) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
            return false;
        }
        return true;
    }

    public void shutdown() {
        plugin.onDisable();
    }
}
