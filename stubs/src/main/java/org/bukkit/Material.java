// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, STONE, OBSIDIAN, BUCKET, LAVA_BUCKET
}
