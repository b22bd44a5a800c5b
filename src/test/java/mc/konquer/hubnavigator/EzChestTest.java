package mc.konquer.hubnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EzChestTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private StandInServer server;
  private YamlConfiguration config;

  @Before
  public void joinSteve() throws Exception {
    // Redirects output before the server starts, so printouts from setup are captured as well;
    // autoflush pushes each println into the buffer at once.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    server = new StandInServer(folder.getRoot());
    config = server.plugin.getConfig();
    server.handle("join Steve");
  }

  private boolean cancelled(String line) throws Exception {
    return server.handle(line).isCancelled();
  }

  private boolean shown(String text) throws Exception {
    return out.toString("UTF-8").contains(text);
  }

  @Test
  public void loadWritesTheConfigOnlyWhenMissing() throws Exception {
    // Overwrites the config the setup server wrote. The second server's saveDefaultConfig finds
    // the file present and keeps it, so Chest Slot reads 7.
    Files.write(folder.getRoot().toPath().resolve("EzChest/config.yml"), "Chest Slot: 7".getBytes());
    assertEquals(7, new StandInServer(folder.getRoot()).plugin.getConfig().getInt("Chest Slot"));
  }

  @Test
  public void joinGivesTheChestAlone() throws Exception {
    config.set("Chest Slot", 1);
    server.handle("join Steve");
    // Chest Slot 1 lands at index 0, and the chest the setup join put at index 4 is gone, so a
    // join rebuilds the inventory rather than adding to it.
    assertTrue(out.toString("UTF-8").endsWith("holds 'Inventory':\n  0: ENDER_CHEST:0 '§5§lHub Menu' [§7Right-click to open]\n"));
  }

  @Test
  public void aBadChestSlotFallsBackToTheFirst() throws Exception {
    config.set("Chest Slot", 12);
    server.handle("join Steve");
    // Slot 12 is rejected: Steve is told the value, and the chest goes to index 0.
    assertTrue(shown("told: itemslot: 12\ncancelled: false; Steve holds 'Inventory':\n  0: ENDER"));
  }

  @Test
  public void onlyARightClickWithTheChestOpensTheMenu() throws Exception {
    // With the default config, slot 4 holds the chest, and a left click leaves the event
    // uncancelled.
    assertFalse(cancelled("LEFT_CLICK_AIR Steve 4"));
    assertTrue(cancelled("RIGHT_CLICK_AIR Steve 4"));
    assertTrue(shown("menu '§8Servers':\n  0: STAINED_GLASS_PANE:15 ' ' null"));
    assertTrue(shown("15: WOOL:14 '§cSpawn' [§7Back to spawn]"));
    assertTrue(cancelled("RIGHT_CLICK_BLOCK Steve 4"));
    // The held chest keeps its old name, so it no longer matches and the right click is ignored.
    config.set("Chest Name", "Other");
    assertFalse(cancelled("RIGHT_CLICK_AIR Steve 4"));
  }

  @Test
  public void menuItemDispatchesItsCommand() throws Exception {
    server.handle("RIGHT_CLICK_AIR Steve 4");
    // A menu is open, so handle reads slot 11 from the menu, not from the player's inventory.
    assertTrue(cancelled("click Steve 11"));
    assertTrue(shown("Steve hears LEVEL_UP\nSteve dispatched: server survival\nSteve's menu closes"));
  }

  @Test
  public void fillerRunsNothingAndConsoleRunsCommands() throws Exception {
    server.handle("RIGHT_CLICK_AIR Steve 4");
    // Slot 0 is filler: the click is still cancelled, but nothing is dispatched. Slot 15 runs its
    // command as the console and plays no sound.
    assertTrue(cancelled("click Steve 0"));
    assertFalse(shown("dispatched"));
    server.handle("click Steve 15");
    assertTrue(shown("CONSOLE dispatched: tp Steve 0 64 0"));
    assertFalse(shown("hears"));
  }

  @Test
  public void chestCannotBeMovedUnlessAllowed() throws Exception {
    // With no menu open, a click reads Steve's own inventory, so slot 4 is the chest itself.
    assertTrue(cancelled("click Steve 4"));
    config.set("Can Move Chest", true);
    assertFalse(cancelled("click Steve 4"));
  }

  @Test
  public void chestCannotBeDroppedUnlessAllowed() throws Exception {
    // A compass in slot 0 shows that only the chest is guarded against dropping.
    server.players.get("Steve").getInventory().setItem(0, new ItemStack(Material.COMPASS, 1, (short) 0));
    assertFalse(cancelled("drop Steve 0"));
    assertTrue(cancelled("drop Steve 4"));
    config.set("Can Drop Chest", true);
    assertFalse(cancelled("drop Steve 4"));
  }
}
