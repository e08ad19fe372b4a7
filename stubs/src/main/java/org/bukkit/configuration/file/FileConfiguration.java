// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, over the defaults that the plugin's jar ships. */
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) {
		try (defaults; InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream()) {
			values = load(in);
			this.defaults = load(defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? Map.of() : map;
	}

	/** Nothing here sets options, so the configuration answers for them. */
	public FileConfiguration options() {
		return this;
	}

	public boolean copyDefaults() {
		return false;
	}

	/** The file's value, else the default, as text. */
	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
}
