/*
 * Fetches a plain-text version file from a fixed URL on a Bukkit asynchronous task and gives its
 * first whitespace-separated token to a callback. Main creates a new instance for every check.
 */
package me.ZaldaVel.ObsidianToLava.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.ZaldaVel.ObsidianToLava.Main;

import org.bukkit.Bukkit;

public class UpdateChecker {

    /**
     * Owner of the scheduled task, and the logger for failures.
     */
    private Main plugin;
 
    public UpdateChecker(Main plugin, int resourceId) {
        this.plugin = plugin;
    }
 
    // Reads the first token of the remote version file asynchronously and passes it to the consumer
    public void getLatestVersion(Consumer<String> consumer) {
        // The consumer runs on the asynchronous worker thread. It is never called when the file is
        // empty or the fetch fails, so callers then show nothing.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (InputStream inputStream = new URL("http://server.example/plugins/obsidiantolava/version.html").openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
            	this.plugin.getLogger().info("Update checker is broken, can't find an update! " + exception.getMessage());
            }
        });
    }
    
}
