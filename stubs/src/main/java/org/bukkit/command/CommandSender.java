// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandSender {
	public final List<String> messages = new CopyOnWriteArrayList<>();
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
		// Only listed permissions count; Bukkit also applies defaults.
		return permissions.contains(permission);
	}
}
