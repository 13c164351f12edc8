/*
 * Turns potion effects on and off for players through chat commands, with each on/off pair sharing
 * one permission node and having its own message key in the plugin configuration for each
 * direction. onEnable prepares the configuration once at start-up. onCommand then checks the
 * command name against each on/off name in turn, applies or removes the effect for a permitted
 * player, and sends that player the configured message. The first branch that matches returns, and
 * a sender that is not a player matches none of them.
 */
package me.cydetro.plugins.potioncommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The class is both the plugin's main class and its own event listener, so the one instance the
 * server loads is also what onEnable registers.
 */
public class PotionCommands extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
    	
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Setting copyDefaults before saveConfig merges the defaults bundled with the plugin into
        // the loaded configuration, so the save below writes any missing message keys to disk.
        getConfig().options().copyDefaults(true);
        getLogger().info("PotionCommands has been enabled! Any errors? Contact me on bukkit @ExampleDev"); 
        saveConfig();
        // Reading back from disk after the save leaves getConfig holding what was just written,
        // and every message lookup in onCommand reads from that.
        reloadConfig();
    }
 
    /**
     * Returns true for any listed command sent by a player, whether or not the permission check
     * passes, and false otherwise, which the server treats as a failed command.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
         
    	
    	// The name is compared case-insensitively against the registered command name rather than
    	// the alias typed. The Player check keeps the cast below from failing for console senders.
    	if (cmd.getName().equalsIgnoreCase("nv-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.nv")){
            // Duration is in ticks, so 99999999 at 20 ticks per second is about 5,000,000 seconds,
            // roughly 58 days. Amplifier 1 is the effect's second level, because level one is
            // amplifier 0.
            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 1));
            	// The config message is sent only when the permission check above passed. Any
            	// '&' codes in it become colour codes.
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("nightvision-enable")));
            }
    		// Returning true here also covers a player without the permission, who then gets no
    		// reply at all.
    		return true;
    	
        }
    	// Removing clears the night vision effect whatever its source or remaining time, not only
    	// an effect added by nv-on.
    	if (cmd.getName().equalsIgnoreCase("nv-off") && sender instanceof Player) {
            Player player = (Player) sender;     
            if (player.hasPermission("pc.use.nv")){
    		player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("nightvision-disable")));
            }
                	return true;
		}
    	// Fire resistance follows the night vision pattern: one node, pc.use.fr, guards both on
    	// and off, and each direction has its own message key.
    	if (cmd.getName().equalsIgnoreCase("fr-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.fr")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("fireresistance-enable")));
            }
    		return true;
    	
        }
    	// A player with the fire-resistance node can strip that effect even when it came from a
    	// potion or another plugin.
    	if (cmd.getName().equalsIgnoreCase("fr-off") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("pc.use.fr")){
    		player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("fireresistance-disable")));
            }
                	return true;
		}
    	// Water breathing uses node pc.use.wb and the keys waterbreathing-enable and
    	// waterbreathing-disable.
    	if (cmd.getName().equalsIgnoreCase("wb-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.wb")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("waterbreathing-enable")));
            }
    		return true;
    	
        }
    	if (cmd.getName().equalsIgnoreCase("wb-off") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("pc.use.wb")){ 
    		player.removePotionEffect(PotionEffectType.WATER_BREATHING);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("waterbreathing-disable")));
            }
                	return true;
		}
    	// Regeneration at amplifier 1 is the second level, so it heals faster than the first level
    	// would.
    	if (cmd.getName().equalsIgnoreCase("rg-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.rg")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("regen-enable")));
            }
    		return true;
    	
        }
    	if (cmd.getName().equalsIgnoreCase("rg-off") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("pc.use.rg")){
    		player.removePotionEffect(PotionEffectType.REGENERATION);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("regen-disable")));
            }
                	return true;
		}
    	// DAMAGE_RESISTANCE is the Bukkit name for the resistance effect, which is what the rt
    	// commands and the resistance message keys refer to.
    	if (cmd.getName().equalsIgnoreCase("rt-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.rt")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("resistance-enable")));
            }
    		return true;
    	
        }
    	if (cmd.getName().equalsIgnoreCase("rt-off") && sender instanceof Player) {
            Player player = (Player) sender;	
            if (player.hasPermission("pc.use.rt")){
    		player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("resistance-disable")));
            }
                	return true;
		}
    	// Invisibility, like every other branch, goes through addPotionEffect. Whether an existing
    	// stronger or longer effect is replaced depends on the server's handling of that call.
    	if (cmd.getName().equalsIgnoreCase("inv-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.inv")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("invisibility-enable")));
            }
    		return true;
    	
        }
    	if (cmd.getName().equalsIgnoreCase("inv-off") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("pc.use.inv")){
    		player.removePotionEffect(PotionEffectType.INVISIBILITY);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("invisibility-disable")));
            }
                	return true;
		}
    	// SPEED at amplifier 1 gives the player Speed II for the long duration used in every on
    	// branch.
    	if (cmd.getName().equalsIgnoreCase("sd-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.sd")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("speed-enable")));
            }
    		return true;
    	
        }
    	if (cmd.getName().equalsIgnoreCase("sd-off") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("pc.use.sd")){
    		player.removePotionEffect(PotionEffectType.SPEED);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("speed-disable")));
            }
                	return true;
		}
    	// Saturation uses node pc.use.sat and the keys saturation-enable and saturation-disable.
    	if (cmd.getName().equalsIgnoreCase("sat-on") && sender instanceof Player) {
            Player player = (Player) sender;       
            if (player.hasPermission("pc.use.sat")){
            player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 99999999, 1));
            	player.getPlayer()
    			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("saturation-enable")));
            }
    		return true;
    	
        }
    	// The sat-off branch is the last pair, so a name that fails this test can only reach the
    	// false return below.
    	if (cmd.getName().equalsIgnoreCase("sat-off") && sender instanceof Player) {
            Player player = (Player) sender;		
            if (player.hasPermission("pc.use.sat")){
    		player.removePotionEffect(PotionEffectType.SATURATION);
    		player.getPlayer()
			.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("saturation-disable")));
            }
                	return true;
		}
	// Reached for any sender that is not a player, whatever the command name, and for any command
	// name not listed above. False makes the server show that command's usage text.
	return false;
}
}
