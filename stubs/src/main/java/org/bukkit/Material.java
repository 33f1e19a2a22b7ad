// Stand-in for the server's API: the item types the plug-in and its tests use.
package org.bukkit;

public enum Material {
    AIR(0), STICK(0), BOW(384), DIAMOND_SWORD(1561), DIAMOND_AXE(1561),
    DIAMOND_HELMET(363), DIAMOND_CHESTPLATE(528), DIAMOND_LEGGINGS(495), DIAMOND_BOOTS(429);

    private final short maxDurability;

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
