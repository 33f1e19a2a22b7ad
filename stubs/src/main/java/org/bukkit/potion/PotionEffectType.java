// Stand-in for the server's API: the kinds of potion effect the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    POISON
}
