// Stand-in of the Bukkit server API, not the real one: a player keeps what is set on it and prints what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private final String name;
	public boolean op;
	public Location location;
	public int food = 20;
	public double health = 20;
	public float walkSpeed = 0.2f, flySpeed = 0.1f;
	public GameMode gameMode = GameMode.SURVIVAL;
	public String listName;
	public final List<String> inventory = new ArrayList<String>();
	public final Set<Player> hidden = new LinkedHashSet<Player>();
	public final List<String> messages = new ArrayList<String>();
	
	public Player(String name, Location location){
		this.name = name;
		this.location = location;
		listName = name;
	}
	
	public String getName(){
		return name;
	}
	
	public void sendMessage(String message){
		messages.add(message);
		System.out.println(name + ": " + message);
	}
	
	public boolean isOp(){
		return op;
	}
	
	public Location getLocation(){
		return location;
	}
	
	public void teleport(Location location){
		this.location = location;
	}
	
	public World getWorld(){
		return location.world;
	}
	
	public void setFoodLevel(int food){
		this.food = food;
	}
	
	/**
	 * Any value is stored here, whereas Bukkit throws IllegalArgumentException for health below 0
	 * or above the maximum health.
	 */
	public void setHealth(double health){
		this.health = health;
	}
	
	public List<String> getInventory(){
		return inventory;
	}
	
	/**
	 * No range check here, unlike Bukkit, which throws IllegalArgumentException for speeds below
	 * -1 or above 1.
	 */
	public void setWalkSpeed(float walkSpeed){
		this.walkSpeed = walkSpeed;
	}
	
	public void setFlySpeed(float flySpeed){
		this.flySpeed = flySpeed;
	}
	
	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
	}
	
	public void hidePlayer(Player player){
		if(player != this){
			hidden.add(player);
		}
	}
	
	public void showPlayer(Player player){
		hidden.remove(player);
	}
	
	public void setPlayerListName(String listName){
		this.listName = listName;
	}
}
