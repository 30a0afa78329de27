// Stand-in of the Bukkit server API, not the real one: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	private final Map<String, Object> yml;
	
	public PluginDescriptionFile(InputStream in){
		yml = new Yaml().load(in);
	}
	
	public String getName(){
		return String.valueOf(yml.get("name"));
	}
	
	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}
	
	public String getMain(){
		return String.valueOf(yml.get("main"));
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, List<String>>> getCommands(){
		return (Map<String, Map<String, List<String>>>) yml.getOrDefault("commands", Map.of());
	}
}
