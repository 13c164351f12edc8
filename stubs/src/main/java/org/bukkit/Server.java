// Stand-in for the Bukkit server: loads the plugin that plugin.yml names, runs its commands, and reads a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Map<String, Object>> commands;
    private final JavaPlugin plugin;

    /**
     * Bukkit's Server is an interface with no constructor; this stub builds itself, creates the
     * one plugin that plugin.yml names and enables it.
     */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        Bukkit.server = this;
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Bukkit checks a command's declared permission before calling onCommand and returns a
     * boolean; this stub does neither and leaves permission checks to the plugin.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            if (command.getKey().equalsIgnoreCase(words[0])) {
                String[] args = Arrays.copyOfRange(words, 1, words.length);
                if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], args)) {
                    sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        Map<String, Player> players = new HashMap<>();
        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+", 2);
            if (words.length == 2 && words[0].equals("op")) {
                players.computeIfAbsent(words[1], Player::new).addPermission("*");
            } else if (words.length == 2 && words[1].startsWith("/")) {
                Player player = players.computeIfAbsent(words[0], Player::new);
                server.dispatchCommand(player, words[1].substring(1));
                System.out.println(words[0] + "'s effects: " + player.getActivePotionEffects());
            } else {
                server.dispatchCommand(console, line);
            }
        }
    }
}
