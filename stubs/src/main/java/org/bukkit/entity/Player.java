// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	/**
	 * Each player has its own world here, unlike Bukkit.
	 */
	private final World world = new World();

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}
}
