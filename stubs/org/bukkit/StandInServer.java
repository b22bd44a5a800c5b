// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

  public final JavaPlugin plugin;
  public final Map<String, Player> players = new HashMap<>();

  public StandInServer(File pluginsFolder) throws ReflectiveOperationException {
    Bukkit.pluginManager = new PluginManager();
    YamlConfiguration description = YamlConfiguration.loadConfiguration(
        new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
    plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
    plugin.init(new File(pluginsFolder, description.getString("name")));
    plugin.onEnable();
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    StandInServer server = new StandInServer(new File("plugins"));
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      server.handle(in.nextLine());
    }
  }

  public Event handle(String line) throws ReflectiveOperationException {
    String[] words = line.trim().split(" +");
    Player player = players.computeIfAbsent(words[1], Player::new);
    int slot = words.length > 2 ? Integer.parseInt(words[2]) : 0;
    Inventory inventory = words[0].equals("click") && player.getOpenInventory() != null
        ? player.getOpenInventory() : player.getInventory();
    ItemStack item = inventory.getItem(slot);
    Event event = words[0].equals("join") ? new PlayerJoinEvent(player)
        : words[0].equals("click") ? new InventoryClickEvent(player, inventory, item)
        : words[0].equals("drop") ? new PlayerDropItemEvent(() -> item)
        : new PlayerInteractEvent(player, Action.valueOf(words[0]), item);
    Bukkit.pluginManager.callEvent(event);
    if (!event.isCancelled() && words[0].equals("drop")) {
      inventory.setItem(slot, null);
    }
    System.out.println("cancelled: " + event.isCancelled() + "; " + words[1] + " holds " + player.getInventory());
    return event;
  }
}
