// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file, InputStream defaults) {
		try (defaults; InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream()) {
			load(defaults);
			load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		if (map != null) {
			values.putAll(map);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public boolean copyDefaults() {
		return false;
	}

	public String getString(String path) {
		// Top-level keys only; Bukkit also resolves dotted paths through nested sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
