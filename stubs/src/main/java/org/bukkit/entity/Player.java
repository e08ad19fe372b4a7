// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
