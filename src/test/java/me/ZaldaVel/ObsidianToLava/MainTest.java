package me.ZaldaVel.ObsidianToLava;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	static final List<String> log = new ArrayList<>();
	@TempDir
	Path plugins;
	Server server;

	@BeforeAll
	static void setUp() {
		Logger.getLogger("ObsidianToLava").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Enables the plugin from plugin.yml and waits for its update check. */
	void start() throws Exception {
		log.clear();
		server = new Server(plugins.toFile());
		Bukkit.getScheduler().await();
	}

	Path config() {
		return plugins.resolve("ObsidianToLava/config.yml");
	}

	@Test
	void enableWritesConfigAndDisableLogs() throws Exception {
		start();
		assertTrue(Files.readString(config()).contains("key: '484654534684654654684865446546221579'"));
		server.shutdown();
		assertTrue(log.contains("The plugin has been Disabled"));
	}

	@Test
	void outdatedConfigIsKeptAndWarned() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "key: old\n");
		start();
		assertEquals("key: old\n", Files.readString(config()));
		assertTrue(log.contains("§4Your file 'config.yml' is out of date, please set it again"));
	}
}
