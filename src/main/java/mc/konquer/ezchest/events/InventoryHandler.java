/*
 * Turns one configured item into a menu opener and runs the menu. A right-click while holding an
 * item whose display name equals the configured chest name builds a chest-style inventory from the
 * plugin config and opens it. Clicks in a window with the configured title are matched back to a
 * config entry by display name, which dispatches that entry's command and closes the menu. Config
 * flags can also stop the chest item being moved or dropped. The plugin config is the only shared
 * state and is re-read on every event.
 */
package mc.konquer.ezchest.events;

import java.util.ArrayList;
import java.util.List;

import mc.konquer.hubnavigator.EzChest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryHandler implements Listener {

  private EzChest plugin;

  public InventoryHandler(EzChest pl) {
    this.plugin = pl;
  }

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event) {
    if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
      try {
        // An empty hand, an item without meta or a missing config value throws somewhere in this
        // chain; the empty catch swallows it, so the click is left uncancelled.
        if (event.getItem().getItemMeta().getDisplayName().equals(
            ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Chest Name")))) {
          // Cancelling stops the held item's normal right-click use from happening alongside
          // opening the menu.
          event.setCancelled(true);
          openInventory(event.getPlayer());
        }
      } catch (Exception e) {
      }
    }
  }

  public void openInventory(Player player) {
    String inventoryTitle = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Inventory Title"));
    // Rows become slots, so 3 configured rows give 27 slots, always a multiple of 9.
    int inventorySize = this.plugin.getConfig().getInt("Inventory Rows") * 9;
    Inventory inv = Bukkit.createInventory(null, inventorySize, inventoryTitle);
    List<String> inventoryItems = this.plugin.getConfig().getStringList("Inventory Items To Show");
    if (this.plugin.getConfig().getBoolean("Use Inventoryfiller")) {
      // Counting 1 to the size and writing to i - 1 fills slots 0 to size - 1, e.g. 0 to 26 for 3
      // rows.
      for (int i = 1; i <= inventorySize; i++) {
        int itemID = this.plugin.getConfig().getInt("Inventory Items Filler");
        int itemData = this.plugin.getConfig().getInt("Filler Itemdata");
        ItemStack fillerItem = new ItemStack(Material.getMaterial(itemID), 1, (short) itemData);
        ItemMeta invItemMeta = fillerItem.getItemMeta();
        // The single-space name marks filler so the click handler can ignore it.
        invItemMeta.setDisplayName(" ");
        fillerItem.setItemMeta(invItemMeta);
        inv.setItem(i - 1, fillerItem);
      }
    }
    // Entries are placed after the filler and overwrite it in their slots; two entries with the
    // same slot leave only the later one.
    for (String inventoryItem : inventoryItems) {
      ArrayList<String> itemLore = new ArrayList<>();
      int itemID = this.plugin.getConfig().getInt("Inventory Items Config." + inventoryItem + ".Item ID");
      String itemName = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString(
          "Inventory Items Config." + inventoryItem + ".Item Name"));
      int itemSlot = this.plugin.getConfig().getInt("Inventory Items Config." + inventoryItem + ".Item Slot");
      int itemData = this.plugin.getConfig().getInt("Inventory Items Config." + inventoryItem + ".Extradata");
      ItemStack invItem = new ItemStack(Material.getMaterial(itemID), 1, (short) itemData);
      ItemMeta invItemMeta = invItem.getItemMeta();
      invItemMeta.setDisplayName(itemName);
      // Only one lore line is supported per entry.
      itemLore.add(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString(
          "Inventory Items Config." + inventoryItem + ".Item Lore")));
      invItemMeta.setLore(itemLore);
      invItem.setItemMeta(invItemMeta);
      inv.setItem(itemSlot, invItem);
    }
    player.openInventory(inv);
  }

  @EventHandler
  public void itemInteraction(InventoryClickEvent event) {
    try {
      // If any later call here throws, the catch also skips the chest-lock check further down.
      if ((event.getInventory() != null) && (event.getCurrentItem() != null) && ((event.getWhoClicked() instanceof Player))) {
        Player player = (Player) event.getWhoClicked();
        String itemName = ChatColor.translateAlternateColorCodes('&', event.getCurrentItem().getItemMeta().getDisplayName());
        if (event.getClickedInventory().getTitle().equals(
            ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Inventory Title")))) {
          // Every click inside the menu is cancelled, so nothing can be taken out, filler and
          // empty slots included.
          event.setCancelled(true);
          if ((event.getCurrentItem().getType() != Material.AIR) && (event.getCurrentItem().hasItemMeta()) && (!itemName.equals(" "))) {
            List<String> navItems = this.plugin.getConfig().getStringList("Inventory Items To Show");
            // The first entry whose coloured name equals the clicked item's name wins, and the
            // break stops the search; entries sharing a name never run beyond the first.
            for (String navItem : navItems) {
              String command = this.plugin.getConfig().getString("Inventory Items Config." + navItem + ".Command");
              if (ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString(
                  "Inventory Items Config." + navItem + ".Item Name")).equals(itemName)) {
                if (this.plugin.getConfig().getBoolean("Inventory Items Config." + navItem + ".ClickSound")) {
                  player.playSound(player.getLocation(), Sound.LEVEL_UP, 7.0F, 1.0F);
                }
                // "%p" in the configured command is replaced with the clicking player's name
                if (this.plugin.getConfig().getBoolean("Inventory Items Config." + navItem + ".Executed by Player")) {
                  // Run as the player, the command uses that player's permissions; the console
                  // branch runs it with console rights instead.
                  Bukkit.dispatchCommand(player, command.replace("%p", player.getName()));
                } else {
                  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%p", player.getName()));
                }
                player.closeInventory();
                break;
              }
            }
          }
        }
      }
      // Runs for clicks in any inventory, not just the menu, so the chest item stays locked in the
      // player's own inventory too.
      if (event.getCurrentItem().getItemMeta().getDisplayName().equals(
          ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Chest Name"))) && 
          (!this.plugin.getConfig().getBoolean("Can Move Chest"))) {
        event.setCancelled(true);
      }
    } catch (Exception e) {
    }
  }

  @EventHandler
  public void itemDropped(PlayerDropItemEvent event) {
    ItemStack droppedItem = event.getItemDrop().getItemStack();
    // hasItemMeta guards getItemMeta, and calling equals on the configured name makes a nameless
    // item compare false rather than throw.
    if ((droppedItem.hasItemMeta()) && (ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Chest Name")).equals(droppedItem.getItemMeta().getDisplayName())))
      if (!this.plugin.getConfig().getBoolean("Can Drop Chest"))
        event.setCancelled(true);
  }
}
