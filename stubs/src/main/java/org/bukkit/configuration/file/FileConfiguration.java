/** Stand-in for the Bukkit API: settings read from a YAML file over the plugin's bundled defaults. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;
	
	public FileConfiguration(InputStream defaults, InputStream file) {
		this.defaults = new Yaml().load(defaults);
		if (file != null) {
			values.putAll(new Yaml().load(file));
		}
	}
	
	public FileConfiguration options() {
		return this;
	}
	
	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}
	
	public int getInt(String path) {
		return (int) getDouble(path);
	}
	
	/**
	 * Paths are flat top-level keys here, whereas Bukkit splits them at dots into nested sections.
	 */
	public double getDouble(String path) {
		return ((Number) (values.containsKey(path) ? values.get(path) : defaults.getOrDefault(path, 0))).doubleValue();
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : values);
		saved.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(saved, out);
		}
	}
}
