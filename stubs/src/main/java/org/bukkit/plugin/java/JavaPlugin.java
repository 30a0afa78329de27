// Stand-in of the Bukkit server API, not the real one: load() does what a server does with a plug-in's jar.
package org.bukkit.plugin.java;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	private PluginDescriptionFile description;
	
	public static JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		for(Map.Entry<String, Map<String, List<String>>> entry : description.getCommands().entrySet()){
			Command command = new Command(entry.getKey());
			Bukkit.commands.put(entry.getKey(), command);
			if(entry.getValue() != null){
				for(String alias : entry.getValue().getOrDefault("aliases", List.of())){
					Bukkit.commands.put(alias, command);
				}
			}
		}
		plugin.onEnable();
		return plugin;
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Command getCommand(String name){
		return Bukkit.commands.get(name.toLowerCase());
	}
	
	/**
	 * The logger here is plain, whereas Bukkit's PluginLogger puts the plugin name in brackets
	 * before each message.
	 */
	public Logger getLogger(){
		return Logger.getLogger(description.getName());
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
}
