// Stand-in for the Bukkit API: the effect types that PotionCommands names.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION, FIRE_RESISTANCE, WATER_BREATHING, REGENERATION, DAMAGE_RESISTANCE, INVISIBILITY, SPEED, SATURATION
}
