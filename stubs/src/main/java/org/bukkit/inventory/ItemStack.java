// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int amount) {
	@Override
	public String toString() {
		// Bukkit prints ItemStack{TYPE x amount} instead.
		return amount + " " + getType;
	}
}
