/*
 * Plugin entry point: on enable it stores itself in a static field, binds each listed command name
 * to a new UserCommandExecutor, registers an Events listener and logs the version from the plugin
 * description. Its static fields hold the state the executor shares across calls: the
 * teleport-blocked players, the player list /vanish walks, and the op-only switch. The static
 * helpers move one player to another and spawn lightning at a location. getInstance returns null
 * until onEnable has run.
 */
package net.sytaDex.EasyEssentials;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Players who turned teleports off with /tp toggle; /tp and /tphere check the named players
	 * against this list before teleporting, while /tpa ignores it.
	 */
	public static ArrayList<Player> playerstp = new ArrayList<Player>();
	/**
	 * The players /vanish hides the sender from or shows the sender to; anyone not in this list is
	 * left unaffected.
	 */
	public static ArrayList<Player> onlineplayers = new ArrayList<Player>();
	/**
	 * When true, UserCommandExecutor refuses every command to non-op players; only /opcommands
	 * changes it.
	 */
	public static boolean opcommands = false;
	public static JavaPlugin plugin;
	
	@Override
	public void onEnable(){
		// Set before anything else so the delayed /clearchat task can get the plugin through
		// getInstance.
		plugin = this;
		// Each name must be declared in the plugin description, since getCommand returns null for
		// unknown names and setExecutor would then fail.
		getCommand("feed").setExecutor(new UserCommandExecutor());
		getCommand("heal").setExecutor(new UserCommandExecutor());
		getCommand("speed").setExecutor(new UserCommandExecutor());
		getCommand("tp").setExecutor(new UserCommandExecutor());
		getCommand("tphere").setExecutor(new UserCommandExecutor());
		getCommand("tpa").setExecutor(new UserCommandExecutor());
		getCommand("gmc").setExecutor(new UserCommandExecutor());
		getCommand("gms").setExecutor(new UserCommandExecutor());
		getCommand("gma").setExecutor(new UserCommandExecutor());
		getCommand("clear").setExecutor(new UserCommandExecutor());
		getCommand("suicide").setExecutor(new UserCommandExecutor());
		getCommand("vanish").setExecutor(new UserCommandExecutor());
		getCommand("day").setExecutor(new UserCommandExecutor());
		getCommand("night").setExecutor(new UserCommandExecutor());
		getCommand("clearchat").setExecutor(new UserCommandExecutor());
		getCommand("commands").setExecutor(new UserCommandExecutor());
		getCommand("opcommands").setExecutor(new UserCommandExecutor());
		Bukkit.getPluginManager().registerEvents(new Events(this), this);
		getLogger().info("EasyEssentials v" + this.getDescription().getVersion() + " loaded correctly!");
	}
	
	@Override
	public void onDisable(){
		getLogger().info("EasyEssentials v" + this.getDescription().getVersion() + " unloaded correctly!");
	}
	
	public static void summonLightning(Location location){
		location.getWorld().spawnEntity(location, EntityType.LIGHTNING);
	}
	
	/**
	 * Uses the destination player's location at the moment of the call, then informs both sides.
	 */
	public static void teleport(Player from, Player to){
		from.teleport(to.getLocation());
		from.sendMessage(ChatColor.GREEN + "You've been teleported to " + to.getName() + "!");
		to.sendMessage(ChatColor.YELLOW + from.getName() + " has teleported to you!");	
	}
	
	public static JavaPlugin getInstance(){
		return plugin;
	}
	
}
