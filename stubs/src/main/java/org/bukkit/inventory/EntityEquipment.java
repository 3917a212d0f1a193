/** Stand-in for the Bukkit API: a new mob's drop chances start at 0.085, as in the game. */
package org.bukkit.inventory;

/**
 * Bukkit's EntityEquipment is an interface; this class only stores the five chances.
 */
public class EntityEquipment {
	private float helmet = 0.085F, chestplate = 0.085F, leggings = 0.085F, boots = 0.085F, itemInHand = 0.085F;
	
	public float getHelmetDropChance() { return helmet; }
	public void setHelmetDropChance(float chance) { helmet = chance; }
	public float getChestplateDropChance() { return chestplate; }
	public void setChestplateDropChance(float chance) { chestplate = chance; }
	public float getLeggingsDropChance() { return leggings; }
	public void setLeggingsDropChance(float chance) { leggings = chance; }
	public float getBootsDropChance() { return boots; }
	public void setBootsDropChance(float chance) { boots = chance; }
	public float getItemInHandDropChance() { return itemInHand; }
	public void setItemInHandDropChance(float chance) { itemInHand = chance; }
}
