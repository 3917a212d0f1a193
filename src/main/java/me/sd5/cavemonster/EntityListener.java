package me.sd5.cavemonster;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.EntityEquipment;

public class EntityListener implements Listener {
	private final CaveMonster plugin;
	
	public EntityListener(CaveMonster plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Increase monster health.
	 * 
	 * @param event
	 */
	@EventHandler
	public void onMonsterSpawn(CreatureSpawnEvent event) {
		if (event.getEntity() instanceof Monster) {
			Monster monster = (Monster)event.getEntity();
			double height = monster.getLocation().getY();
			
			double healthMultiplier = plugin.config.getHealthMultiplier();
			double health = getHeightDependingValue(monster.getMaxHealth(), healthMultiplier, height);
			
			// Max health must be raised first, because Bukkit rejects setHealth above the current
			// maximum.
			monster.setMaxHealth(health);
			monster.setHealth(health);
		}
	}
	
	
	/**
	 * Increases drop rate of armor pieces for armor wearing mobs.
	 *  
	 * @param event
	 */
	@EventHandler
	public void onArmorWearerSpawn(CreatureSpawnEvent event) {
		if (event.getEntityType() == EntityType.SKELETON ||
			event.getEntityType() == EntityType.ZOMBIE ||
			event.getEntityType() == EntityType.PIG_ZOMBIE) {
				
			// This cast relies on these three types being monsters. The same event also reaches
			// onMonsterSpawn, so their health gets scaled too.
			Monster monster = (Monster)event.getEntity();
			EntityEquipment equipment = event.getEntity().getEquipment();
			double height = monster.getLocation().getY();
			double droprateMultiplier = plugin.config.getDroprateMultiplier();
			
			double helmetChance		 = getHeightDependingValue(equipment.getHelmetDropChance(),			droprateMultiplier, height);
			double chestplateChance	 = getHeightDependingValue(equipment.getChestplateDropChance(),		droprateMultiplier, height);
			double leggingsChance	 = getHeightDependingValue(equipment.getLeggingsDropChance(),		droprateMultiplier, height);
			double bootsChance		 = getHeightDependingValue(equipment.getBootsDropChance(),			droprateMultiplier, height);
			double itemChance		 = getHeightDependingValue(equipment.getItemInHandDropChance(),		droprateMultiplier, height);

			// Drop chances are floats, so the computed doubles are narrowed here.
			equipment.setHelmetDropChance(		(float)helmetChance);
			equipment.setChestplateDropChance(	(float)chestplateChance);
			equipment.setLeggingsDropChance(	(float)leggingsChance);
			equipment.setBootsDropChance(		(float)bootsChance);
			equipment.setItemInHandDropChance(	(float)itemChance);
		}
	}
		
	/**
	 * Mob deals more damage.
	 * 
	 * @param event
	 */
	@EventHandler
	public void onMobAttack(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Monster) {
			Monster monster = (Monster) event.getDamager();
			double height = monster.getLocation().getY();
			double damageMultiplier = plugin.config.getDamageMultiplier();
			double damage = getHeightDependingValue(event.getDamage(), damageMultiplier, height);
			
			event.setDamage(damage);
		}
	}
	
	
	/**
	 * Mob deals more damage when using arrows / fire ball etc
	 * 
	 * @param event
	 */
	@EventHandler
	public void onIndirectMobAttack(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Projectile) {
			Projectile projectile = (Projectile) event.getDamager();
			
			if (projectile.getShooter() instanceof Monster) {
				// Scaling uses the shooter's height, not the point of impact. A projectile is
				// never a Monster, so onMobAttack does not scale this damage a second time.
				double height = projectile.getShooter().getLocation().getY();
				double damageMultiplier = plugin.config.getDamageMultiplier();
				double damage = getHeightDependingValue(event.getDamage(), damageMultiplier, height);
				
				event.setDamage(damage);
			}
		}
	}
	
	/**
	 * Returns increased or lowered value depending on height.
	 * 
	 * @param base
	 * @param multiplier
	 * @param height
	 * @return increased value
	 */
	private double getHeightDependingValue(double base, double multiplier, double height) {
		// Scales linearly from base at the surface to base * multiplier at height 0. At or above
		// the surface, base is returned unchanged. Example: surface 64, height 16, base 20,
		// multiplier 2 gives percentage 48/64 = 0.75 and a value of 20 + 20 * 0.75 = 35.
		int surfaceHeight = plugin.config.getSurfaceHeight();
		
		// The mob is under the surface
		if (height < surfaceHeight)	{									
			// how close is the mob to the bottom of the map? (nearby the surface it is between 0 and 1 and at the bottom 1)
			double percentage = (surfaceHeight - height) / surfaceHeight; 	
			double multiplied = base * multiplier;
			double difference = multiplied - base;	
			return base + difference * percentage;
		}
		
		// The mob is above the surface.
		return base;
	}
}
