/*
 * When registered as a listener, keeps Main.onlineplayers in step with the server: a join adds the
 * player and a quit removes it; the constructor ignores its argument.
 */
package net.sytaDex.EasyEssentials;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {
	
	public Events(Main plugin){
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Main.onlineplayers.add(e.getPlayer());
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Main.onlineplayers.remove(e.getPlayer());
	}
	
}
