// Stand-in of the Bukkit server API, not the real one.
package org.bukkit.command;

public interface CommandSender {
	
	String getName();
	
	void sendMessage(String message);
}
