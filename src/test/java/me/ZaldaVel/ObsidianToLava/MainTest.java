package me.ZaldaVel.ObsidianToLava;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubs.WebSite;

class MainTest {
	static final String PREFIX = "§5[§dOtL§5] ", NEW = "§d| §5!§7A new version is available§5!",
			OUTDATED = "Your file 'config.yml' is out of date, please set it again";
	static final Logger LOGGER = Logger.getLogger("ObsidianToLava");
	/**
	 * A synchronized Vector, since log calls can arrive from the scheduler thread as well as the
	 * test thread.
	 */
	static final List<String> log = new Vector<>();
	static Path version;
	/**
	 * JUnit gives each test a fresh folder, so config.yml persists across the start calls of one
	 * test but not between tests.
	 */
	@TempDir
	Path plugins;
	Server server;

	@BeforeAll
	static void setUp() throws Exception {
		Path site = Files.createTempDirectory("site");
		version = Files.createDirectories(site.resolve("plugins/obsidiantolava")).resolve("version.html");
		// Sending plain-HTTP requests through a proxy at the local site makes the update check
		// reach WebSite whatever its host, and WebSite serves it by the URL's path; port 0 picks a
		// free port.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + WebSite.start(0, site.toFile()).getAddress().getPort());
		// Vector.add always returns true, so the filter records each message and still lets it
		// through.
		LOGGER.setFilter(record -> log.add(record.getMessage()));
	}

	/** Enables the plugin with this version on the site (null: none) and waits for its update check. */
	void start(String latest) throws Exception {
		Files.deleteIfExists(version);
		if (latest != null) {
			Files.writeString(version, latest);
		}
		// Cleared before enabling so the log holds only this start's messages.
		log.clear();
		server = new Server(plugins.toFile());
		Bukkit.getScheduler().await();
	}

	Path config() {
		return plugins.resolve("ObsidianToLava/config.yml");
	}

	Player player(String... permissions) {
		Player player = new Player("Steve", Set.of(permissions));
		// The two buckets land in slot 0, the main hand, so one can be spent while one stays.
		player.getInventory().addItem(new ItemStack(BUCKET, 2));
		return player;
	}

	List<String> run(CommandSender sender, String line) throws Exception {
		server.dispatchCommand(sender, line);
		Bukkit.getScheduler().await();
		// The list grows over the sender's life, so a second run on the same sender returns the
		// replies of both.
		return sender.messages;
	}

	PlayerInteractEvent click(Player player, Material type, Action action) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, new Block(type));
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void enableWritesConfigAndDisableLogs() throws Exception {
		start("1.0");
		assertTrue(Files.readString(config()).contains(Main.key));
		server.shutdown();
		assertTrue(log.contains("The plugin has been Disabled"));
	}

	@Test
	void updateCheckAtEnableLogsTheSiteVersion() throws Exception {
		start("1.0");
		assertTrue(log.contains("You have the latest plugin version"));
		start("1.1");
		assertTrue(log.containsAll(List.of("A new version is available:", "1.1")));
		start(null);
		// Size 1 shows a missing version file gives this single line and nothing else at enable.
		assertTrue(log.size() == 1 && log.get(0).startsWith("Update checker is broken"));
	}

	@Test
	void outdatedConfigIsKeptAndTellsOtlNotifyOnJoin() throws Exception {
		Files.createDirectories(config().getParent());
		// saveDefaultConfig writes only when the file is missing, so this content must survive the
		// start; its differing key is what makes it outdated.
		Files.writeString(config(), "key: old\n");
		start("1.1");
		assertEquals("key: old\n", Files.readString(config()));
		assertTrue(log.contains("§4" + OUTDATED));
		Player notified = player("otl.notify"), other = player();
		for (Player player : List.of(notified, other)) {
			server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		}
		Bukkit.getScheduler().await();
		assertTrue(notified.messages.containsAll(List.of(NEW, " §7" + OUTDATED)));
		assertEquals(List.of(), other.messages);
	}

	@Test
	void rightClickedObsidianBecomesLavaBucketAndOtherClicksChangeNothing() throws Exception {
		start("1.0");
		Player player = player("otl.use");
		PlayerInteractEvent event = click(player, OBSIDIAN, RIGHT_CLICK_BLOCK);
		assertEquals(AIR, event.getClickedBlock().getType());
		// One bucket is taken from slot 0 and the lava bucket goes to the first empty slot, 1,
		// giving this order.
		assertEquals("[1 BUCKET, 1 LAVA_BUCKET]", player.getInventory().toString());
		assertTrue(event.isCancelled());
		assertEquals(List.of(PREFIX + "§7The obsidian turned into lava!"), player.messages);
		Player refused = player(), user = player("otl.use"), emptyHanded = new Player("Alex", Set.of("otl.use"));
		// Each case lacks one condition: permission, obsidian, a right click or a bucket in hand.
		for (PlayerInteractEvent other : List.of(click(refused, OBSIDIAN, RIGHT_CLICK_BLOCK), click(user, STONE, RIGHT_CLICK_BLOCK),
				click(user, OBSIDIAN, LEFT_CLICK_BLOCK), click(emptyHanded, OBSIDIAN, RIGHT_CLICK_BLOCK))) {
			assertNotEquals(AIR, other.getClickedBlock().getType());
			assertFalse(other.isCancelled());
		}
		assertEquals("[2 BUCKET][2 BUCKET][]", "" + refused.getInventory() + user.getInventory() + emptyHanded.getInventory());
		assertEquals(List.of(PREFIX + "§cYou need otl.use to do that!"), refused.messages);
		assertEquals(List.of(), user.messages);
		while (user.getInventory().addItem(new ItemStack(STONE, 1)).isEmpty());
		click(user, OBSIDIAN, RIGHT_CLICK_BLOCK);
		assertEquals(List.of(new ItemStack(LAVA_BUCKET, 1)), user.getWorld().items);
	}

	@Test
	void panelShowsTheSiteVersion() throws Exception {
		start("1.1");
		assertTrue(run(player(), "obsidiantolava").containsAll(List.of("§d| §7Version:§5 1.0", "§d| §7Availible version: §d1.1", NEW)));
		start("1.0");
		List<String> same = run(player(), "obsidiantolava");
		assertTrue(same.containsAll(List.of("§d| §7Availible version: §d1.0", "§d| §7SpigotMC:")));
		assertFalse(same.contains(NEW));
		for (String subcommand : List.of(" help", " version")) {
			assertTrue(run(player(), "obsidiantolava" + subcommand).containsAll(same));
		}
	}

	@Test
	void reloadReadsTheEditedConfigWithOtlReloadOnly() throws Exception {
		start("1.0");
		// The config spells colours with &, sent as §, so swapping &dOtL for $ turns the prefix
		// into §5[$§5].
		Files.writeString(config(), Files.readString(config()).replace("Config reloaded", "Edited").replace("&dOtL", "$"));
		Player admin = player("otl.reload");
		run(admin, "obsidiantolava reload");
		// The list still holds the first reload's reply with the old texts, then this one with the
		// edited config, so rel acts as reload.
		assertEquals(List.of(PREFIX + "§7Config reloaded", "§5[$§5] §7Edited"), run(admin, "obsidiantolava rel"));
		assertTrue(log.contains("Loaded 'Commands'"));
		assertEquals(List.of("§5[$§5] §cYou need otl.reload to do that!"), run(player(), "obsidiantolava reload"));
	}

	@Test
	void consoleIsRefused() throws Exception {
		start("1.0");
		assertEquals(List.of("This command isn't supported from console"), run(new CommandSender("CONSOLE", Set.of()), "obsidiantolava"));
	}
}
