// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

  static PluginManager pluginManager;

  public static Inventory createInventory(Object owner, int size, String title) {
    return new Inventory(size, title);
  }

  /**
   * Only prints, unlike Bukkit, which runs the command.
   */
  public static void dispatchCommand(CommandSender sender, String commandLine) {
    System.out.println(sender.getName() + " dispatched: " + commandLine);
  }

  public static CommandSender getConsoleSender() {
    return () -> "CONSOLE";
  }

  public static PluginManager getPluginManager() {
    return pluginManager;
  }
}
