// Stand-in of the Bukkit server API, not the real one: the state of a server with one world, and what the stand-in server and the tests do to it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
	
	public static final Map<String, Command> commands = new HashMap<String, Command>();
	public static final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public static long currentTick;
	private static final List<World> worlds = new ArrayList<World>();
	private static final List<Player> players = new ArrayList<Player>();
	private static PluginManager pluginManager;
	
	static {
		reset();
	}
	
	public static void reset(){
		commands.clear();
		tasks.clear();
		currentTick = 0;
		worlds.clear();
		worlds.add(new World());
		players.clear();
		pluginManager = new PluginManager();
	}
	
	public static List<World> getWorlds(){
		return worlds;
	}
	
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public static List<Player> getOnlinePlayers(){
		return players;
	}
	
	/**
	 * Names are matched case-sensitively here, unlike Bukkit, where getPlayerExact ignores case.
	 */
	public static Player getPlayerExact(String name){
		for(Player player : players){
			if(player.getName().equals(name)){
				return player;
			}
		}
		return null;
	}
	
	public static void broadcastMessage(String message){
		for(Player player : players){
			player.sendMessage(message);
		}
	}
	
	public static Player join(String name, double x, double y, double z) throws ReflectiveOperationException {
		Player player = new Player(name, new Location(worlds.get(0), x, y, z));
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	public static void quit(Player player) throws ReflectiveOperationException {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
	}
	
	public static void tick(long ticks){
		for(long i = 0; i < ticks; i++){
			currentTick++;
			for(BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)){
				if(task.due <= currentTick){
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
	
	public static boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null){
			return false;
		}
		// The executor's return value is ignored here, whereas Bukkit sends the command's usage
		// text from plugin.yml when onCommand returns false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
