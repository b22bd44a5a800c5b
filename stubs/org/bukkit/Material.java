// Bukkit API stand-in.
package org.bukkit;

public enum Material {
  /**
   * Only five materials, unlike Bukkit's full list.
   */
  AIR(0), WOOL(35), ENDER_CHEST(130), STAINED_GLASS_PANE(160), COMPASS(345);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public static Material getMaterial(int id) {
    for (Material material : values()) {
      if (material.id == id) {
        return material;
      }
    }
    return null;
  }
}
