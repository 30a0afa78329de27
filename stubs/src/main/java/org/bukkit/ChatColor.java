// Stand-in of the Bukkit server API, not the real one: a colour's text is its colour code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), YELLOW('e'), RED('c'), GRAY('7'), ITALIC('o'), AQUA('b');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
