// Stand-in of the Bukkit server API, not the real one: a task runs once its delay in ticks has passed (see Bukkit.tick).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	
	public long due;
	
	public void runTaskLater(JavaPlugin plugin, long delay){
		due = Bukkit.currentTick + delay;
		Bukkit.tasks.add(this);
	}
}
