/*
 * On every join, empties the player's inventory and gives back a single item built from config:
 * material id, data value, coloured name and one lore line, placed in a configured hotbar slot.
 * Its name is the same configured chest name that InventoryHandler matches to open the menu.
 */
package mc.konquer.ezchest.events;

import java.util.ArrayList;

import mc.konquer.hubnavigator.EzChest;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoin implements Listener {

  private EzChest plugin;

  public PlayerJoin(EzChest pl) {
    this.plugin = pl;
  }

  @EventHandler
  public void onLogin(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    PlayerInventory pInv = player.getInventory();
    String itemName = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Chest Name"));
    int itemSlot = this.plugin.getConfig().getInt("Chest Slot");
    int itemID = this.plugin.getConfig().getInt("Chest ItemID");
    int itemData = this.plugin.getConfig().getInt("Chest Itemdata");
    ArrayList<String> itemLore = new ArrayList<>();
    // Clearing comes before placement, so the player ends each join holding only this item and
    // loses whatever they carried.
    pInv.clear();
    ItemStack chestItem = new ItemStack(Material.getMaterial(itemID), 1, (short) itemData);
    ItemMeta itemMeta = chestItem.getItemMeta();
    itemMeta.setDisplayName(itemName);
    itemLore.add(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Chest Lore")));
    itemMeta.setLore(itemLore);
    chestItem.setItemMeta(itemMeta);
    // Configured slot is a 1-based hotbar position; anything else falls back to the first slot
    if ((itemSlot >= 1) & (itemSlot <= 9))
      itemSlot--;
    else {
      // An out-of-range value such as 0 or 10 is shown to the joining player before being
      // replaced.
      player.sendMessage("itemslot: " + itemSlot);
      itemSlot = 0;
    }
    // A configured 1 lands at index 0 and a 9 at index 8.
    pInv.setItem(itemSlot, chestItem);
  }
}
