// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.concurrent.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		executor.execute(task);
	}

	/** Waits until the tasks given so far have run. */
	public void await() throws Exception {
		executor.submit(() -> { }).get();
	}
}
