/*
 * Drives the plugin through the stub Server over a temporary plugins folder. It checks that each
 * on/off command pair adds and then removes its effect, and that a player without the matching
 * pc.use node sees no change. It also checks that a saved config keeps the user's edit while
 * gaining the bundled keys, and that a non-player sender gets the usage line. Each test builds a
 * fresh Server, which enables the plugin against that folder before any command runs.
 */
package me.cydetro.plugins.potioncommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

class PotionCommandsTest {

    /**
     * Defaults are read straight from the classpath config.yml, so expected messages follow
     * whatever that file holds; message() turns their & codes into the section-sign form that
     * players receive.
     */
    private final Map<String, String> bundled = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

    @TempDir
    File plugins;

    private String message(String key) {
        return ChatColor.translateAlternateColorCodes('&', bundled.get(key));
    }

    @ParameterizedTest
    @CsvSource({
        "nv, NIGHT_VISION, nightvision",
        "fr, FIRE_RESISTANCE, fireresistance",
        "wb, WATER_BREATHING, waterbreathing",
        "rg, REGENERATION, regen",
        "rt, DAMAGE_RESISTANCE, resistance",
        "inv, INVISIBILITY, invisibility",
        "sd, SPEED, speed",
        "sat, SATURATION, saturation"
    })
    void eachPairGivesAndRemovesItsEffect(String command, PotionEffectType type, String key) throws Exception {
        Server server = new Server(plugins);
        Player player = new Player("steve", "pc.use." + command);
        server.dispatchCommand(player, command + "-on");
        // The enabled effect must be the only one, with a duration of 99999999 ticks and amplifier
        // 1.
        assertEquals(List.of(new PotionEffect(type, 99999999, 1)), List.copyOf(player.getActivePotionEffects()));
        server.dispatchCommand(player, command + "-off");
        assertTrue(player.getActivePotionEffects().isEmpty());
        assertEquals(List.of(message(key + "-enable"), message(key + "-disable")), player.getMessages());
    }

    @Test
    void withoutItsNodeNothingChangesAndNoMessageComes() throws Exception {
        Server server = new Server(plugins);
        Player player = new Player("alex", "pc.use.sd");
        // An existing effect of the same type shows that nv-off, run without pc.use.nv, does not
        // strip it.
        PotionEffect potion = new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 0);
        player.addPotionEffect(potion);
        server.dispatchCommand(player, "nv-on");
        server.dispatchCommand(player, "nv-off");
        assertEquals(List.of(potion), List.copyOf(player.getActivePotionEffects()));
        assertTrue(player.getMessages().isEmpty());
    }

    @Test
    void enableKeepsAnEditAndWritesTheMissingKeys() throws Exception {
        File config = new File(plugins, "PotionCommands/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "speed-enable: '&6&lFast!'\n");
        Player player = new Player("steve", "pc.use.sd");
        new Server(plugins).dispatchCommand(player, "sd-on");
        // Only the user's value is sent, with &6 and &l turned into section-sign codes.
        assertEquals(List.of("\u00A76\u00A7lFast!"), player.getMessages());
        Map<String, String> expected = new HashMap<>(bundled);
        expected.put("speed-enable", "&6&lFast!");
        // The file now holds every bundled key, and only speed-enable keeps the user's text.
        assertEquals(expected, new Yaml().load(Files.readString(config.toPath())));
    }

    @Test
    void theConsoleGetsTheUsage() throws Exception {
        List<String> messages = new ArrayList<>();
        // A method reference gives a plain CommandSender rather than a Player, so the plugin
        // answers with the usage, expected to be just /nv-on.
        new Server(plugins).dispatchCommand(messages::add, "nv-on");
        assertEquals(List.of("/nv-on"), messages);
    }
}
