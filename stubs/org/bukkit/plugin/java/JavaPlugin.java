// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final String name = new Yaml().<Map<String,String>>load(JavaPlugin.class.getResourceAsStream("/plugin.yml")).get("name");
	
	private FileConfiguration config;
	
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	public String getName()
	{
		return name;
	}
	
	public Server getServer()
	{
		return Bukkit.getServer();
	}
	
	public void saveDefaultConfig()
	{
		Path configFile = Path.of("plugins",name,"config.yml");
		try
		{
			Files.createDirectories(configFile.getParent());
			if (!Files.exists(configFile)) Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"),configFile);
			config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration getConfig()
	{
		// Null until saveDefaultConfig runs; Bukkit loads the file on first call.
		return config;
	}
}
