// Stand-in of the Bukkit server API, not the real one: a world keeps its time and what is spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class World {
	
	public long time;
	public final List<String> entities = new ArrayList<String>();
	
	public void spawnEntity(Location location, EntityType type){
		entities.add(type + " at " + location);
	}
	
	public void setTime(long time){
		this.time = time;
	}
}
