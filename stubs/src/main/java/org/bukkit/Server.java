/** Stand-in for the Bukkit server: loads the plugins in ./plugins and fires the events typed at its console. */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Unlike Bukkit, this loads one plugin from any class-path root, a directory included, and
	 * enables it at once.
	 */
	public void load(File source, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name")));
		plugin.onEnable();
	}
	
	/**
	 * Bukkit's Server has no such method: each line builds a fresh mob at height Y, fires one
	 * spawn or damage event, and reports health and drop chances or the final damage; a malformed
	 * line gives the usage text.
	 */
	public String run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		Mob mob;
		double number;
		try {
			if (!words[0].matches("spawn|attack|shoot")) {
				throw new IllegalArgumentException(words[0]);
			}
			number = Double.parseDouble(words[3]);
			EntityType type = EntityType.valueOf(words[1]);
			mob = type == EntityType.PIG || type == EntityType.PLAYER ? new Mob() : new MonsterMob();
			mob.type = type;
			mob.location = new Location(Double.parseDouble(words[2]));
			mob.health = mob.maxHealth = number;
		} catch (RuntimeException e) {
			return "usage: spawn TYPE Y MAXHEALTH | attack TYPE Y DAMAGE | shoot TYPE Y DAMAGE";
		}
		if (words[0].equals("spawn")) {
			pluginManager.callEvent(new CreatureSpawnEvent(mob));
			EntityEquipment drop = mob.equipment;
			return "health " + mob.health + "/" + mob.maxHealth + ", drops " + drop.getHelmetDropChance() + " "
					+ drop.getChestplateDropChance() + " " + drop.getLeggingsDropChance() + " " + drop.getBootsDropChance() + " " + drop.getItemInHandDropChance();
		}
		Projectile arrow = new Projectile() {
			public Location getLocation() { return mob.location; }
			public LivingEntity getShooter() { return mob; }
		};
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(words[0].equals("shoot") ? arrow : mob, number);
		pluginManager.callEvent(event);
		return "damage " + event.getDamage();
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File pluginsFolder = new File("plugins");
		pluginsFolder.mkdirs();
		for (File jar : pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(jar, pluginsFolder);
		}
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			System.out.println(server.run(console.nextLine()));
		}
	}
	
	private static class Mob implements LivingEntity {
		EntityType type;
		Location location;
		EntityEquipment equipment = new EntityEquipment();
		double health, maxHealth;
		
		public Location getLocation() { return location; }
		public EntityType getType() { return type; }
		public double getMaxHealth() { return maxHealth; }
		public EntityEquipment getEquipment() { return equipment; }
		
		public void setHealth(double health) {
			if (health < 0 || health > maxHealth) {
				throw new IllegalArgumentException("Health out of range: " + health);
			}
			this.health = health;
		}
		
		public void setMaxHealth(double maxHealth) {
			this.maxHealth = maxHealth;
			health = Math.min(health, maxHealth);
		}
	}
	
	private static class MonsterMob extends Mob implements Monster {
	}
}
