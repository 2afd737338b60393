// Stand-in for the Bukkit API's org.bukkit.Material (not the real Bukkit): the item types the menus show, with their ids,
// and AIR, an empty slot.
package org.bukkit;

public enum Material {
    AIR(0), WOOL(35), STAINED_CLAY(159), STAINED_GLASS_PANE(160), PACKED_ICE(174), DOUBLE_PLANT(175), ARROW(262), INK_SACK(351),
    NAME_TAG(421);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        // Ids not listed here give null.
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
