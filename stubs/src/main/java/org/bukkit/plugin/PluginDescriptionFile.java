// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.Map;

public record PluginDescriptionFile(Map<String, Object> yaml) {
	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		// Missing version gives "null"; Bukkit rejects such plugin.yml.
		return String.valueOf(yaml.get("version"));
	}
}
