// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> items = new ArrayList<>();

	public void dropItem(Location location, ItemStack item) {
		// Ignores the location; only records.
		items.add(item);
	}
}
