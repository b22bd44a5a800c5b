// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {

  private final Item drop;

  /**
   * Unlike Bukkit's constructor, which also takes the dropping Player, this stub carries only the
   * item.
   */
  public PlayerDropItemEvent(Item drop) {
    this.drop = drop;
  }

  public Item getItemDrop() {
    return drop;
  }
}
