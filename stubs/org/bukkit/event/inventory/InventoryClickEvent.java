// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

  private final Player player;
  private final Inventory inventory;
  private final ItemStack item;

  public InventoryClickEvent(Player player, Inventory inventory, ItemStack item) {
    this.player = player;
    this.inventory = inventory;
    this.item = item;
  }

  public Player getWhoClicked() {
    return player;
  }

  public Inventory getInventory() {
    return inventory;
  }

  /**
   * Equals getInventory here, unlike Bukkit, where that is the view's top.
   */
  public Inventory getClickedInventory() {
    return inventory;
  }

  public ItemStack getCurrentItem() {
    return item;
  }
}
