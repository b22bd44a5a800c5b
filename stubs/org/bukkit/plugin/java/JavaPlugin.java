// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class JavaPlugin {

  private File configFile;
  private YamlConfiguration config;

  public final void init(File dataFolder) {
    configFile = new File(dataFolder, "config.yml");
  }

  public void onEnable() {
  }

  public void saveDefaultConfig() {
    if (!configFile.exists()) {
      try {
        Files.createDirectories(configFile.getParentFile().toPath());
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  public YamlConfiguration getConfig() {
    if (config == null) {
      // Loads only the file, without Bukkit's defaults from the jar's config.yml.
      config = YamlConfiguration.loadConfiguration(configFile);
    }
    return config;
  }
}
