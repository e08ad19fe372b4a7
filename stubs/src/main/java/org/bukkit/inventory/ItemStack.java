// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int amount) {
	@Override
	public String toString() {
		return amount + " " + getType;
	}
}
