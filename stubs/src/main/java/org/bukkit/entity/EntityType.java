/** Stand-in for the Bukkit API. */
package org.bukkit.entity;

public enum EntityType {
	SKELETON, ZOMBIE, PIG_ZOMBIE, CREEPER, PIG, PLAYER
}
