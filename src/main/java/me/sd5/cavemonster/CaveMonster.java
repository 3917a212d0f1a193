package me.sd5.cavemonster;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * This plugin allows you to set the difficulty of mobs according to their height.
 * 
 */
public class CaveMonster extends JavaPlugin {
	protected Logger logger;
	protected Config config;
	
	public void onEnable() {
		// Set before Config is built, since Config.load logs its warnings through this logger.
		logger = this.getLogger();
		
		// The listeners registered below read plugin.config on every event, so it has to exist
		// first.
		config = new Config(this);
		saveConfig();
		
		// Initialize the event listeners, to do their magic ;-)
		this.getServer().getPluginManager().registerEvents(new EntityListener(this), this);
	}
}
