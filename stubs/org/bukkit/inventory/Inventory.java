// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Bukkit declares Inventory as an interface, but this stub is a class you construct directly.
 */
public class Inventory {

  private final ItemStack[] items;
  private final String title;

  public Inventory(int size, String title) {
    this.items = new ItemStack[size];
    this.title = title;
  }

  public ItemStack getItem(int index) {
    return items[index];
  }

  public void setItem(int index, ItemStack item) {
    items[index] = item;
  }

  public String getTitle() {
    return title;
  }

  public void clear() {
    Arrays.fill(items, null);
  }

  @Override
  public String toString() {
    String text = "'" + title + "':";
    for (int i = 0; i < items.length; i++) {
      if (items[i] != null) {
        text += "\n  " + i + ": " + items[i];
      }
    }
    return text;
  }
}
