// Stand-in for a Minecraft server: enables the plugin on the classpath, reads console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName((String) description.yaml().get("main")).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		// An unknown command name gives null here and throws, where Bukkit's dispatchCommand
		// returns false.
		return plugin.getCommand(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void shutdown() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Map<String, Player> players = new HashMap<>();
		CommandSender console = new CommandSender("CONSOLE", Set.of());
		Scanner in = new Scanner(System.in);
		server.scheduler.await();
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); server.scheduler.await()) {
			String[] words = line.trim().split(" +");
			try {
				Player player = players.get(words.length > 1 ? words[1] : "");
				switch (words[0]) {
				case "join" -> {
					players.put(words[1], player = new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length))));
					server.pluginManager.callEvent(new PlayerJoinEvent(player));
				}
				case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
				case "click" -> {
					Block block = new Block(Material.valueOf(words[2]));
					server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
					System.out.println(block.getType() + ", items: " + player.getInventory() + ", dropped: " + player.getWorld().items);
				}
				case "cmd" -> server.dispatchCommand(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
				default -> server.dispatchCommand(console, line);
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.shutdown();
	}
}
