// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The console, or a player: prints each message it receives with its name, and keeps it. */
public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
