/*
 * Puts the default config file in place first, then registers one PlayerJoin and one
 * InventoryHandler listener, each holding this plugin instance, with the server's plugin manager.
 */
package mc.konquer.hubnavigator;

import mc.konquer.ezchest.events.InventoryHandler;
import mc.konquer.ezchest.events.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: writes the default config and registers the listeners.
 */
public class EzChest extends JavaPlugin {

  @Override
  public void onEnable() {
    saveDefaultConfig();
    Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
    Bukkit.getPluginManager().registerEvents(new InventoryHandler(this), this);
  }
}
