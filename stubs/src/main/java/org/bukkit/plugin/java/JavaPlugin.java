/** Stand-in for the Bukkit API: the base of a plugin, which the server gives its data folder. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;
	
	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile.exists() ? new FileInputStream(configFile) : null);
	}
	
	public abstract void onEnable();
	
	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}
	
	public Server getServer() {
		return server;
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void saveConfig() {
		// Bukkit logs a failed save; this stub throws it as an unchecked exception.
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
