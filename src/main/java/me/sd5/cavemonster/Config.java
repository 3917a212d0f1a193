/*
 * Reads the plugin's configuration, fills in default values, replaces out-of-range settings with
 * fixed defaults after logging a warning, then writes the file back. The getters read the live
 * configuration on each call, so they return the corrected values.
 */
package me.sd5.cavemonster;

import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	private CaveMonster plugin;
	private FileConfiguration config;
	
	// Configuration paths:
	private final String pathSurfaceHeight = "surface-height";
	private final String pathHealthMultiplier = "health-multiplier";
	private final String pathDamageMultiplier = "damage-multiplier";
	private final String pathDroprateMultiplier = "droprate-multiplier";
	
	public Config(CaveMonster plugin) {
		this.plugin = plugin;
		load();
	}
	
	public void load() {
		config = plugin.getConfig();
		// Copying defaults means that keys missing from the user's file are taken from the default
		// configuration and written out when saving.
		config.options().copyDefaults(true);
		
		// Check the configuration values for expected values:
		if (config.getInt(pathSurfaceHeight) < 0 || config.getInt(pathSurfaceHeight) > 256) {
			// Any surface height outside 0 to 256 inclusive is replaced by 64; for example, 300
			// logs this warning and becomes 64.
			plugin.logger.log(Level.WARNING, "Surface height must be between 0 and 256. Resetting to default height (64)");
			config.set(pathSurfaceHeight, 64);
		}
		
		// Only negative multipliers are reset to 1.0, so a multiplier of zero is accepted.
		if (config.getDouble(pathHealthMultiplier) < 0.0D) {
			plugin.logger.log(Level.WARNING, "Health multiplier must be greater or equal zero. Resetting to default health (1.0)");
			config.set(pathHealthMultiplier, 1.0D);
		}
		
		if (config.getDouble(pathDamageMultiplier) < 0.0D) {
			plugin.logger.log(Level.WARNING, "Damage multiplier must be greater or equal zero. Resetting to default damage (1.0)");
			config.set(pathDamageMultiplier, 1.0D);
		}
		
		if (config.getDouble(pathDroprateMultiplier) < 0.0D) {
			plugin.logger.log(Level.WARNING, "Droprate multiplier must be greater or equal zero. Resetting to default droprate (1.0)");
			config.set(pathDroprateMultiplier, 1.0D);
		}
		
		// Saving writes both the corrections and the copied defaults to the file.
		save();
	}
	
	public void save() {
		plugin.saveConfig();
	}
	
	public int getSurfaceHeight() {
		return config.getInt(pathSurfaceHeight);
	}
	
	public double getHealthMultiplier() {
		return config.getDouble(pathHealthMultiplier);
	}
	
	public double getDamageMultiplier() {
		return config.getDouble(pathDamageMultiplier);
	}
	
	public double getDroprateMultiplier() {
		return config.getDouble(pathDroprateMultiplier);
	}
}
