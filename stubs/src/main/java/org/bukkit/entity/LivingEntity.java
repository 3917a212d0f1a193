/** Stand-in for the Bukkit API. */
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

/**
 * Bukkit declares getType on Entity, not here.
 */
public interface LivingEntity extends Entity {
	EntityType getType();
	
	void setHealth(double health);
	
	double getMaxHealth();
	
	void setMaxHealth(double maxHealth);
	
	EntityEquipment getEquipment();
}
