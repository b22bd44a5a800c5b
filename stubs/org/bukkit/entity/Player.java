// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

  private final String name;
  private final PlayerInventory inventory = new PlayerInventory();
  private Inventory openInventory;

  public Player(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  /**
   * Gives the menu or null, unlike Bukkit, which returns an InventoryView.
   */
  public Inventory getOpenInventory() {
    return openInventory;
  }

  public Location getLocation() {
    return new Location();
  }

  public void sendMessage(String message) {
    System.out.println(name + " is told: " + message);
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    System.out.println(name + " hears " + sound);
  }

  public void openInventory(Inventory inventory) {
    System.out.println(name + " sees menu " + inventory);
    openInventory = inventory;
  }

  public void closeInventory() {
    openInventory = null;
    System.out.println(name + "'s menu closes");
  }
}
