// Stand-in of a Bukkit server, not a real one: loads a plug-in's jar, enables it and takes console lines from standard input (see README.md).
package standin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	
	private static final CommandSender console = new CommandSender(){
		public String getName(){
			return "CONSOLE";
		}
		
		public void sendMessage(String message){
			System.out.println("console: " + message);
		}
	};
	
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		JavaPlugin plugin = JavaPlugin.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}));
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")){
			String[] w = line.split(" +");
			Player player = Bukkit.getPlayerExact(w.length > 1 ? w[1] : "");
			if(w[0].equals("join") && w.length == 5){
				Bukkit.join(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			} else if(w[0].equals("quit") && player != null){
				Bukkit.quit(player);
			} else if(w[0].equals("op") && player != null){
				player.op = true;
			} else if(w[0].equals("give") && player != null && w.length == 3){
				player.getInventory().add(w[2]);
			} else if(w[0].equals("food") && player != null && w.length == 3){
				player.setFoodLevel(Integer.parseInt(w[2]));
			} else if(w[0].equals("tick") && w.length == 2){
				Bukkit.tick(Long.parseLong(w[1]));
			} else if(w[0].equals("show") && player != null){
				System.out.println(player.getName() + " at " + player.location + ", " + player.gameMode + ", health " + player.health + ", food " + player.food
					+ ", walk " + player.walkSpeed + ", fly " + player.flySpeed + ", list name " + player.listName + ", " + player.inventory.size() + " items, hides "
					+ player.hidden.stream().map(Player::getName).toList() + ", world time " + player.getWorld().time);
			} else if(line.startsWith("/")){
				// Console commands need a leading slash here, while a Bukkit server's console
				// takes them without one.
				dispatch(console, line.substring(1));
			} else if(Bukkit.getPlayerExact(w[0]) != null && w.length > 1 && w[1].startsWith("/")){
				dispatch(Bukkit.getPlayerExact(w[0]), line.substring(line.indexOf('/') + 1));
			} else {
				System.out.println("Unknown line: " + line);
			}
		}
		plugin.onDisable();
	}
	
	private static void dispatch(CommandSender sender, String line){
		if(!Bukkit.dispatchCommand(sender, line)){
			sender.sendMessage("Unknown command: /" + line);
		}
	}
}
