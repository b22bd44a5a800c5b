// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

  private final Material type;
  private final short damage;
  private ItemMeta meta;

  /**
   * Ignores amount, unlike Bukkit, which keeps it.
   */
  public ItemStack(Material type, int amount, short damage) {
    this.type = type;
    this.damage = damage;
  }

  public Material getType() {
    return type;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }

  public ItemMeta getItemMeta() {
    return meta != null ? meta : new ItemMeta();
  }

  public boolean setItemMeta(ItemMeta itemMeta) {
    meta = itemMeta;
    return true;
  }

  @Override
  public String toString() {
    return type + ":" + damage + (meta == null ? "" : " " + meta);
  }
}
