/*
 * Runs every command the plugin registers through one onCommand that compares the command name
 * against a chain of if blocks. Console senders are refused; for a player, the op-only switch in
 * Main.opcommands is checked first, then the matching block checks the argument count, looks up
 * any named target with Bukkit.getPlayerExact and reports errors in chat. Teleport commands read
 * Main.playerstp and go through Main.teleport, /vanish walks Main.onlineplayers, and /clearchat
 * schedules a delayed task on Main.getInstance(). The method returns true on every path except a
 * non-numeric /speed value.
 */
package net.sytaDex.EasyEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class UserCommandExecutor implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		// Every command acts on the sender's body, world, inventory or chat, so a sender that is
		// not a Player gets only the refusal at the end.
		if(sender instanceof Player){
			
			Player player = (Player) sender;
			
			// While the switch is on, a non-op gets the permission message and no block below
			// runs; ops and, with the switch off, everyone go on to the dispatch.
			if(Main.opcommands && !player.isOp()){
				player.sendMessage(ChatColor.RED + "You don't have permission for that command!");
			} else {
				
				// The blocks are separate ifs, but cmd.getName() equals only one name, so at most
				// one block does anything per call.
				if(cmd.getName().equalsIgnoreCase("opcommands")){
					if(player.isOp()){
						if(args.length == 0){
							player.sendMessage(ChatColor.RED + "You must specify a value! ON / OFF");
						} else if(args.length == 1){
							// A single word other than on or off leaves the switch unchanged and
							// sends no reply.
							if(args[0].equalsIgnoreCase("on")){
								Main.opcommands = true;
								player.sendMessage(ChatColor.GREEN + "You have disabled all EasyEssentials commands for non-OP players!");
							} else if(args[0].equalsIgnoreCase("off")){
								Main.opcommands = false;
								player.sendMessage(ChatColor.GREEN + "You have enabled all EasyEssentials commands for non-OP players!");
							}
						} else if(args.length > 1){
							player.sendMessage(ChatColor.RED + "Error: /opcommands [ON / OFF]");
						}
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission for that command!");
					}
				}
			
				// With no argument the sender is fed; with one, the named online player is fed and
				// both sides are told. A null lookup means no online player has that name.
				if(cmd.getName().equalsIgnoreCase("feed")){
					if(args.length == 0){
						player.setFoodLevel(20);
						player.sendMessage(ChatColor.GREEN + "You were feeded!");
					} else if(args.length == 1){
						String to = args[0];
						Player fto = Bukkit.getPlayerExact(to);
						if(fto == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							fto.setFoodLevel(20);
							fto.sendMessage(ChatColor.GREEN + "You have been feeded!");
							player.sendMessage(ChatColor.GREEN + fto.getName() + " has been feeded!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /feed <player>");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("heal")){
					if(args.length == 0){
						// Health is set to a fixed 20, not to the player's own maximum.
						player.setHealth(20);
						player.sendMessage(ChatColor.GREEN + "You were healed!");
					} else if(args.length == 1){
						String to = args[0];
						Player hto = Bukkit.getPlayerExact(to);
						if(hto == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							hto.setHealth(20);
							hto.sendMessage(ChatColor.GREEN + "You have been healed!");
							player.sendMessage(ChatColor.GREEN + hto.getName() + " has been healed!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /heal <player>");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("clear")){
					
					if(args.length == 0){
						// Clears the sender's inventory contents; the one-argument form does the
						// same to the named player and tells them who did it.
						player.getInventory().clear();
						player.sendMessage(ChatColor.GREEN + "You inventory has been cleared!");
					} else if(args.length == 1){
						String p = args[0];
						Player jugador = Bukkit.getPlayerExact(p);
						if(jugador == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							jugador.getInventory().clear();
							jugador.sendMessage(ChatColor.YELLOW + player.getName() + " just cleared your inventory!");
							player.sendMessage(ChatColor.GREEN + "You just cleared " + jugador.getName() + "'s inventory!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /clear <player>");
					}
					
				}
				
				if(cmd.getName().equalsIgnoreCase("speed")){
					if(args.length == 0){
						player.sendMessage(ChatColor.RED + "Introduce a value!");
					} else if(args.length == 1){
						
						// "reset" or its short form "r" restores Bukkit's default walk speed 0.2
						// and fly speed 0.1.
						if(args[0].equalsIgnoreCase("reset") || (args[0].equalsIgnoreCase("r"))){
							player.setWalkSpeed((float) 0.2);
							player.setFlySpeed((float) 0.1);
							player.sendMessage(ChatColor.GREEN + "You walking and flying speed has been reset to default values!");
						} else {
						
							// Decimals are rejected up front, so "2.5" or "2,5" gets the
							// whole-number message instead of reaching parseInt.
							if(args[0].contains(".") || args[0].contains(",")){
								player.sendMessage(ChatColor.RED + "Introduce a whole number between 1 and 10! or the reset value!");
							} else {
								
								double speed;
								
								// Any other non-integer, such as "fast", makes parseInt throw;
								// that path returns false, so Bukkit also shows the command's
								// usage text.
								try{
									speed = Integer.parseInt(args[0]);
								} catch(Exception ex){
									player.sendMessage(ChatColor.RED + "Introduce a whole number between 1 and 10 or the reset value!");
									return false;
								}
								
								// speed is a double so the division below is not integer division:
								// "/speed 5" gives 5/10 = 0.5 for both walking and flying, 1 gives
								// 0.1 and 10 gives 1.0, the top of the allowed range.
								if(speed >= 1 && speed <= 10){
									player.setWalkSpeed((float) (speed/10));
									player.setFlySpeed((float) (speed/10));
									player.sendMessage(ChatColor.GREEN + "Walk Speed and Flying Speed values set to " + (int) speed + "!");
								} else {
									player.sendMessage(ChatColor.RED + "Introduce a valid number between 1 and 10 or the reset value!");
								}
								
							}
							
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /speed <1-10> / <reset>");
					}

				}
				
				if(cmd.getName().equalsIgnoreCase("tp")){
					
					if(args.length == 0){
						player.sendMessage(ChatColor.RED + "You must specify a player!");
					} else if(args.length == 1){
						// "toggle" is matched before the name lookup, so a player named toggle
						// can't be reached with /tp.
						if(args[0].equalsIgnoreCase("toggle")){
							// Being in playerstp means teleports are off, so removal turns them
							// back on and adding turns them off.
							if(Main.playerstp.contains(player)){
								Main.playerstp.remove(player);
								player.sendMessage(ChatColor.GREEN + "You have enabled TPs");
							} else {
								Main.playerstp.add(player);
								player.sendMessage(ChatColor.GREEN + "You have disabled TPs");
							}
						} else {
							String to = args[0];
							Player tpto = Bukkit.getPlayerExact(to);
							if(tpto == null){
								player.sendMessage(ChatColor.RED + "Player not found!");
							} else {
								// Only the target's setting counts; the sender may teleport even
								// with their own teleports turned off.
								if(Main.playerstp.contains(tpto) == false){
									Main.teleport(player, tpto);
								} else {
									player.sendMessage(ChatColor.RED + "You can't teleport to that player!");
								}
							}
						}
					} else if(args.length == 2) {
						// Two names move the first player to the second; both must be online and
						// neither may be in playerstp, and the error does not say which check
						// failed.
						String from = args[0];
						String to = args[1];  
						Player fromtp = Bukkit.getPlayerExact(from);
						Player totp = Bukkit.getPlayerExact(to);
						if(fromtp != null && totp != null){
							if(Main.playerstp.contains(fromtp) == false && Main.playerstp.contains(totp) == false){
								Main.teleport(fromtp, totp);
							} else {
								player.sendMessage(ChatColor.RED + "One of those players have teleports disabled!");
							}
						} else {
							player.sendMessage(ChatColor.RED + "One of those players were not found!");
						}
					} else if(args.length > 2){
						player.sendMessage(ChatColor.RED + "Error: /tp <player> | <player1> <player2>");
					}
					
				}
				
				if(cmd.getName().equalsIgnoreCase("tphere")){
					if(args.length == 0){
						player.sendMessage(ChatColor.RED + "You must specify a player!");
					} else if(args.length == 1){
						String to = args[0];
						Player tpto = Bukkit.getPlayerExact(to);
						if(tpto == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							// /tphere moves the named player to the sender, so it is the named
							// player's setting that blocks it.
							if(Main.playerstp.contains(tpto) == false){
								Main.teleport(tpto, player);
							} else {
								player.sendMessage(ChatColor.RED + "You can't teleport to that player!");
							}
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /tphere <player>");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("tpa")){
					if(args.length == 0){
						// Every online player, the sender included, is moved to the sender without
						// checking playerstp, and each gets Main.teleport's messages.
						for(Player online : Bukkit.getOnlinePlayers()){
							Main.teleport(online, player);
						}
						player.sendMessage(ChatColor.GREEN + "All players have been teleported to you!");
					} else {
						player.sendMessage(ChatColor.RED + "Error: /tpa");
					}
				}
				
				// The game-mode blocks form one else-if chain; each has the same shape of self,
				// one named player, or a usage error.
				if(cmd.getName().equalsIgnoreCase("gmc")){
					if(args.length == 0){
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Creative!");
					} else if(args.length == 1){
						String p = args[0];
						Player jugador = Bukkit.getPlayerExact(p);
						if(jugador == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							jugador.setGameMode(GameMode.CREATIVE);
							jugador.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Creative!");
							player.sendMessage(ChatColor.GREEN + "You just updated " + jugador.getName() + "'s gamemode to Creative!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /gmc <player>");
					}
				} else if(cmd.getName().equalsIgnoreCase("gms")){
					if(args.length == 0){
						player.setGameMode(GameMode.SURVIVAL);
						player.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Survival!");
					} else if(args.length == 1){
						String p = args[0];
						Player jugador = Bukkit.getPlayerExact(p);
						if(jugador == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							jugador.setGameMode(GameMode.SURVIVAL);
							jugador.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Survival!");
							player.sendMessage(ChatColor.GREEN + "You just updated " + jugador.getName() + "'s gamemode to Survival!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /gms <player>");
					}
				} else if(cmd.getName().equalsIgnoreCase("gma")){
					if(args.length == 0){
						player.setGameMode(GameMode.ADVENTURE);
						player.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Adventure!");
					} else if(args.length == 1){
						String p = args[0];
						Player jugador = Bukkit.getPlayerExact(p);
						if(jugador == null){
							player.sendMessage(ChatColor.RED + "Player not found!");
						} else {
							jugador.setGameMode(GameMode.ADVENTURE);
							jugador.sendMessage(ChatColor.GREEN + "Your gamemode has been updated to Adventure!");
							player.sendMessage(ChatColor.GREEN + "You just updated " + jugador.getName() + "'s gamemode to Adventure!");
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /gma <player>");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("vanish")){
					
					if(args.length == 0){
						player.sendMessage(ChatColor.RED + "You must specify a value! ON / OFF");
					} else if(args.length == 1){
						// on and off are tested separately; any other word does nothing and sends
						// no reply.
						if(args[0].equalsIgnoreCase("on")){
							// Only players in Main.onlineplayers when the command runs are
							// affected.
							for(Player online : Main.onlineplayers){
								online.hidePlayer(player);
							}
							player.sendMessage(ChatColor.GREEN + "You are now hidden from all players online!");
							// The tab-list name gets a gray [HIDDEN] prefix while vanished; off
							// restores the plain name.
							player.setPlayerListName(ChatColor.GRAY + "[HIDDEN] " + player.getName());
						}
						if(args[0].equalsIgnoreCase("off")){
							for(Player online : Main.onlineplayers){
								online.showPlayer(player);
							}
							player.sendMessage(ChatColor.GREEN + "You are now unhidden from all players online!");
							player.setPlayerListName(player.getName());
						}
					} else if(args.length > 1){
						player.sendMessage(ChatColor.RED + "Error: /vanish [ON/OFF]");
					}
					
				}
				
				if(cmd.getName().equalsIgnoreCase("suicide")){
					if(args.length == 0){
						// Health 0 kills the sender, and the message goes to the whole server.
						player.setHealth(0);
						Bukkit.broadcastMessage(ChatColor.YELLOW + player.getName() + " commited suicide!");
					} else {
						player.sendMessage(ChatColor.RED + "Error: /suicide ");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("day")){
					if(args.length == 0){
						// A day is 24000 ticks; time 1000 falls in the morning and 13000 in the
						// night.
						player.getWorld().setTime(1000);
						player.sendMessage(ChatColor.GREEN + "Set the time to day!");
					} else {
						player.sendMessage(ChatColor.RED + "Error: /day ");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("night")){
					if(args.length == 0){
						player.getWorld().setTime(13000);
						player.sendMessage(ChatColor.GREEN + "Set the time to night!");
					} else {
						player.sendMessage(ChatColor.RED + "Error: /night ");
					}
				}
				
				if(cmd.getName().equalsIgnoreCase("clearchat")){
					if(args.length == 0){
						// The warning goes out at once; the task runs after 100 ticks, about 5
						// seconds at 20 ticks a second.
						Bukkit.broadcastMessage(ChatColor.RED + "Cleaning chat in 5 seconds...");
						new BukkitRunnable(){
							@Override
							public void run(){
								Bukkit.broadcastMessage(ChatColor.RED + "Cleaning chat!");
								// i runs from 1 to 99, so 99 blank lines are broadcast to push
								// earlier messages out of view.
								for(int i = 1; i < 100; i++){
									Bukkit.broadcastMessage("");
								}
							}
						}.runTaskLater(Main.getInstance(), 100L);
					} else if(args.length > 0){
						player.sendMessage(ChatColor.RED + "Error: /clearchat - /cls");
					}
				}
				
				// Any arguments are ignored; the list is sent only to the sender.
				if(cmd.getName().equalsIgnoreCase("commands")){
					player.sendMessage(" ");
					player.sendMessage(ChatColor.YELLOW + "EasyEssentials by ExampleDev - Command list:");
					player.sendMessage(" ");
					player.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "- TIP: <> means opcional, [] means obligatory");
					player.sendMessage(ChatColor.AQUA + "  - /feed <player> " + ChatColor.GRAY + "feeds a player or yourself");
					player.sendMessage(ChatColor.AQUA + "  - /heal <player> " + ChatColor.GRAY + "heals a player or yourself");
					player.sendMessage(ChatColor.AQUA + "  - /speed [1-10] / reset " + ChatColor.GRAY + "sets your own speed");
					player.sendMessage(ChatColor.AQUA + "  - /tp toggle " + ChatColor.GRAY + "toggles teleports");
					player.sendMessage(ChatColor.AQUA + "  - /tp [player] " + ChatColor.GRAY + "teleports you to a player");
					player.sendMessage(ChatColor.AQUA + "  - /tp <player1> <player2> " + ChatColor.GRAY + "teleports player1 to player2");
					player.sendMessage(ChatColor.AQUA + "  - /tphere - /s <player> " + ChatColor.GRAY + "teleports a player to you");
					player.sendMessage(ChatColor.AQUA + "  - /tpa " + ChatColor.GRAY + "teleports all players you to");
					player.sendMessage(ChatColor.AQUA + "  - /gma <player> " + ChatColor.GRAY + "sets gamemode adventure");
					player.sendMessage(ChatColor.AQUA + "  - /gmc <player> " + ChatColor.GRAY + "sets gamemode creative");
					player.sendMessage(ChatColor.AQUA + "  - /gms <player> " + ChatColor.GRAY + "sets gamemode survival");
					player.sendMessage(ChatColor.AQUA + "  - /day " + ChatColor.GRAY + "sets time to day");
					player.sendMessage(ChatColor.AQUA + "  - /night " + ChatColor.GRAY + "sets time to night");
					player.sendMessage(ChatColor.AQUA + "  - /clear <player> " + ChatColor.GRAY + "clears inventory");
					player.sendMessage(ChatColor.AQUA + "  - /suicide " + ChatColor.GRAY + "kills yourself");
					player.sendMessage(ChatColor.AQUA + "  - /clearchat " + ChatColor.GRAY + "clears the chat");
					player.sendMessage(ChatColor.AQUA + "  - /vanish [ON / OFF] " + ChatColor.GRAY + "hides / shows you from the rest of players");
					player.sendMessage(ChatColor.AQUA + "  - /opcommands [ON / OFF] " + ChatColor.GRAY + "enables/disables commands for non-OP players");
					player.sendMessage(ChatColor.AQUA + "  - /commands " + ChatColor.GRAY + "shows you a list of commands");
					player.sendMessage(" ");
				}
			}
			
		} else {
			sender.sendMessage(ChatColor.RED + "Only players can execute this commands!");
		}
		
		// Returning true keeps Bukkit from showing the usage text for all other paths, including
		// those that already sent their own error.
		return true;
	}

}
