package net.sytaDex.EasyEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class UserCommandExecutorTest {
	
	private static final String NO_PERMISSION = ChatColor.RED + "You don't have permission for that command!";
	private Player a, b;
	
	@BeforeEach
	public void load() throws Exception {
		// Reset comes first so the commands that load puts into Bukkit.commands land in a fresh
		// map, and no players, tasks or world time from an earlier test remain.
		Bukkit.reset();
		// Main's static state outlives each test instance, so it is emptied and opcommands turned
		// off by hand; otherwise one test's changes would reach the next.
		Main.playerstp.clear();
		Main.onlineplayers.clear();
		Main.opcommands = false;
		JavaPlugin.load(getClass().getClassLoader());
		// Players join only after loading, so any join listener the plug-in registered sees them;
		// their distinct coordinates make a teleport show as a changed Location object.
		a = Bukkit.join("A", 0, 64, 0);
		b = Bukkit.join("B", 100, 70, -5);
	}
	
	/**
	 * Fails the test for an unknown command name, the only case where dispatchCommand returns
	 * false; last gives the player's most recent message, which may come from an earlier command,
	 * and throws IndexOutOfBoundsException when there is none.
	 */
	private String run(Player player, String line){
		assertTrue(Bukkit.dispatchCommand(player, line));
		return last(player);
	}
	
	private static String last(Player player){
		return player.messages.get(player.messages.size() - 1);
	}
	
	@Test
	public void loadsAndEveryCommandReachesTheExecutor() throws Exception {
		List<String> logged = new ArrayList<String>();
		Handler handler = new Handler(){
			public void publish(LogRecord record){
				logged.add(record.getMessage());
			}
			public void flush(){
			}
			public void close(){
			}
		};
		Logger logger = Logger.getLogger("EasyEssentials");
		logger.addHandler(handler);
		// This second load overwrites the entries of the first, so the count stays 19, which
		// covers names and aliases alike because each alias is its own key.
		JavaPlugin.load(getClass().getClassLoader()).onDisable();
		logger.removeHandler(handler);
		assertEquals(List.of("EasyEssentials v1.0 loaded correctly!", "EasyEssentials v1.0 unloaded correctly!"), logged);
		assertEquals(19, Bukkit.commands.size());
		for(Command command : Bukkit.commands.values()){
			assertTrue(command.getExecutor() instanceof UserCommandExecutor);
		}
		// The same Command object under both keys shows that s and cls are aliases rather than
		// separate commands.
		assertSame(Bukkit.commands.get("tphere"), Bukkit.commands.get("s"));
		assertSame(Bukkit.commands.get("clearchat"), Bukkit.commands.get("cls"));
	}
	
	@Test
	public void feedAndHeal(){
		// Values below 20 make the restored 20s prove that each command ran on the right player.
		a.food = b.food = 3;
		a.health = b.health = 1;
		assertEquals(ChatColor.GREEN + "You were feeded!", run(a, "feed"));
		assertEquals(ChatColor.GREEN + "B has been feeded!", run(a, "feed B"));
		assertEquals(ChatColor.GREEN + "You were healed!", run(a, "heal"));
		assertEquals(ChatColor.GREEN + "B has been healed!", run(a, "heal B"));
		assertEquals(ChatColor.GREEN + "You have been healed!", last(b));
		assertEquals(List.of(20, 20, 20.0, 20.0), List.of(a.food, b.food, a.health, b.health));
	}
	
	@Test
	public void speedAndReset(){
		assertEquals(ChatColor.GREEN + "Walk Speed and Flying Speed values set to 5!", run(a, "speed 5"));
		assertEquals(List.of(0.5f, 0.5f), List.of(a.walkSpeed, a.flySpeed));
		run(a, "speed reset");
		assertEquals(List.of(0.2f, 0.1f), List.of(a.walkSpeed, a.flySpeed));
	}
	
	@Test
	public void teleportAndToggle() throws Exception {
		Player c = Bukkit.join("C", 5, 5, 5);
		Location start = c.location, home = b.location;
		assertEquals(ChatColor.GREEN + "You have disabled TPs", run(b, "tp toggle"));
		assertEquals(ChatColor.RED + "You can't teleport to that player!", run(c, "tp B"));
		assertEquals(ChatColor.RED + "One of those players have teleports disabled!", run(c, "tp C B"));
		assertEquals(ChatColor.RED + "You can't teleport to that player!", run(c, "s B"));
		assertSame(start, c.location);
		assertSame(home, b.location);
		assertEquals(ChatColor.GREEN + "You have enabled TPs", run(b, "tp toggle"));
		assertEquals(ChatColor.GREEN + "You've been teleported to B!", run(a, "tp B"));
		assertEquals(ChatColor.YELLOW + "A has teleported to you!", last(b));
		assertSame(b.location, a.location);
		// C goes to A, who now stands at B's location, so all three share one Location object.
		run(b, "tp C A");
		assertSame(a.location, c.location);
	}
	
	@Test
	public void tphereAsS(){
		assertEquals(ChatColor.YELLOW + "B has teleported to you!", run(a, "s B"));
		assertSame(a.location, b.location);
	}
	
	@Test
	public void tpa(){
		// tpa moves A to B and tells A, while B gets the summary.
		assertEquals(ChatColor.GREEN + "All players have been teleported to you!", run(b, "tpa"));
		assertSame(b.location, a.location);
		assertEquals(ChatColor.GREEN + "You've been teleported to B!", last(a));
	}
	
	@Test
	public void gameModes(){
		assertEquals(ChatColor.GREEN + "Your gamemode has been updated to Creative!", run(a, "gmc"));
		assertEquals(GameMode.CREATIVE, a.gameMode);
		assertEquals(ChatColor.GREEN + "You just updated B's gamemode to Adventure!", run(a, "gma B"));
		assertEquals(GameMode.ADVENTURE, b.gameMode);
		run(a, "gms");
		assertEquals(GameMode.SURVIVAL, a.gameMode);
	}
	
	@Test
	public void clear(){
		a.inventory.add("DIRT");
		b.inventory.add("STONE");
		assertEquals(ChatColor.GREEN + "You inventory has been cleared!", run(a, "clear"));
		assertEquals(ChatColor.GREEN + "You just cleared B's inventory!", run(a, "clear B"));
		assertEquals(ChatColor.YELLOW + "A just cleared your inventory!", last(b));
		assertTrue(a.inventory.isEmpty() && b.inventory.isEmpty());
	}
	
	@Test
	public void suicideIsToldToEveryone(){
		run(a, "suicide");
		assertEquals(0.0, a.health);
		assertEquals(ChatColor.YELLOW + "A commited suicide!", last(b));
	}
	
	@Test
	public void vanishHidesFromPlayersOnline() throws Exception {
		// C quits before vanish so the check shows that only players still online get hidden from:
		// B hides A, C hides nobody.
		Player gone = Bukkit.join("C", 0, 0, 0);
		Bukkit.quit(gone);
		assertEquals(ChatColor.GREEN + "You are now hidden from all players online!", run(a, "vanish on"));
		assertEquals(List.of(a), List.copyOf(b.hidden));
		assertTrue(gone.hidden.isEmpty());
		assertEquals(ChatColor.GRAY + "[HIDDEN] A", a.listName);
		run(a, "vanish off");
		assertTrue(b.hidden.isEmpty());
		assertEquals("A", a.listName);
	}
	
	@Test
	public void dayAndNight(){
		World world = Bukkit.getWorlds().get(0);
		assertEquals(ChatColor.GREEN + "Set the time to night!", run(a, "night"));
		assertEquals(13000, world.time);
		run(a, "day");
		assertEquals(1000, world.time);
	}
	
	@Test
	public void clearchatAsClsWaitsFiveSeconds(){
		assertEquals(ChatColor.RED + "Cleaning chat in 5 seconds...", run(a, "cls"));
		// The chat clear waits 100 ticks (5 seconds at 20 ticks a second): after 99 ticks B's last
		// message is still the warning, and the 100th tick runs it.
		Bukkit.tick(99);
		assertEquals(ChatColor.RED + "Cleaning chat in 5 seconds...", last(b));
		Bukkit.tick(1);
		assertTrue(b.messages.contains(ChatColor.RED + "Cleaning chat!"));
		assertEquals("", last(b));
	}
	
	@Test
	public void commandsListsEveryCommand(){
		run(a, "commands");
		assertEquals(ChatColor.YELLOW + "EasyEssentials by ExampleDev - Command list:", a.messages.get(1));
		assertEquals(24, a.messages.size());
	}
	
	@Test
	public void opcommandsRefusesPlayersWhoAreNotOperators(){
		a.op = true;
		assertEquals(ChatColor.GREEN + "You have disabled all EasyEssentials commands for non-OP players!", run(a, "opcommands on"));
		// Every registered key, aliases included, is refused to non-operator B, while operator A
		// can still feed.
		for(String name : Bukkit.commands.keySet()){
			assertEquals(NO_PERMISSION, run(b, name));
		}
		assertEquals(ChatColor.GREEN + "You were feeded!", run(a, "feed"));
		assertEquals(ChatColor.GREEN + "You have enabled all EasyEssentials commands for non-OP players!", run(a, "opcommands off"));
		assertEquals(ChatColor.GREEN + "You were feeded!", run(b, "feed"));
	}
	
	@Test
	public void consoleIsRefused(){
		List<String> sent = new ArrayList<String>();
		// A sender that is not a Player gets the players-only refusal.
		CommandSender console = new CommandSender(){
			public String getName(){
				return "CONSOLE";
			}
			public void sendMessage(String message){
				sent.add(message);
			}
		};
		Bukkit.dispatchCommand(console, "feed");
		assertEquals(List.of(ChatColor.RED + "Only players can execute this commands!"), sent);
	}
	
	@Test
	public void summonLightningInTheLocationsWorld(){
		// A World apart from the server's one shows that lightning lands in the location's own
		// world.
		Location location = new Location(new World(), 1, 2, 3);
		Main.summonLightning(location);
		assertEquals(List.of("LIGHTNING at " + location), location.world.entities);
		assertEquals(List.of(), Bukkit.getWorlds().get(0).entities);
	}
	
	@Test
	public void playerNotFound(){
		// Each of these commands takes a player name and reports the unknown name Nobody.
		for(String name : List.of("feed", "heal", "clear", "tp", "tphere", "gmc", "gms", "gma")){
			assertEquals(ChatColor.RED + "Player not found!", run(a, name + " Nobody"));
		}
		assertEquals(ChatColor.RED + "One of those players were not found!", run(a, "tp Nobody B"));
	}
	
	@Test
	public void wrongNumberOfArguments(){
		// Each line has one argument too many and must get a red usage line starting with Error: /
		// and the command name.
		for(String line : List.of("feed A B", "heal A B", "clear A B", "speed 1 2", "tp A B A", "tphere A B", "tpa A", "gmc A B", "gms A B", "gma A B", "vanish on off", "suicide x", "day x", "night x", "clearchat x")){
			assertTrue(run(a, line).startsWith(ChatColor.RED + "Error: /" + line.split(" ")[0]), line);
		}
		assertEquals(ChatColor.RED + "You must specify a player!", run(a, "tp"));
		assertEquals(ChatColor.RED + "You must specify a player!", run(a, "tphere"));
		assertEquals(ChatColor.RED + "You must specify a value! ON / OFF", run(a, "vanish"));
		// None of the refused lines changed B or A: food, health and game mode are still at their
		// starting values.
		assertEquals(List.of(20, 20.0, GameMode.SURVIVAL, 20.0), List.of(b.food, b.health, b.gameMode, a.health));
	}
	
	@Test
	public void speedRefusesWhatIsNotAWholeNumberFrom1To10(){
		// The refusals differ by case: no value, a decimal, a word and a number above 10 each get
		// their own message, and the speeds stay at 0.2 and 0.1.
		assertEquals(ChatColor.RED + "Introduce a value!", run(a, "speed"));
		assertEquals(ChatColor.RED + "Introduce a whole number between 1 and 10! or the reset value!", run(a, "speed 2.5"));
		assertEquals(ChatColor.RED + "Introduce a whole number between 1 and 10 or the reset value!", run(a, "speed fast"));
		assertEquals(ChatColor.RED + "Introduce a valid number between 1 and 10 or the reset value!", run(a, "speed 11"));
		assertEquals(List.of(0.2f, 0.1f), List.of(a.walkSpeed, a.flySpeed));
	}
	
	@Test
	public void opcommandsNeedsAnOperatorAndAValue(){
		// Non-operator B can't switch the flag, and an operator still needs exactly one ON or OFF
		// value.
		assertEquals(NO_PERMISSION, run(b, "opcommands on"));
		assertFalse(Main.opcommands);
		a.op = true;
		assertEquals(ChatColor.RED + "You must specify a value! ON / OFF", run(a, "opcommands"));
		assertEquals(ChatColor.RED + "Error: /opcommands [ON / OFF]", run(a, "opcommands on off"));
		assertFalse(Main.opcommands);
	}
	
}
