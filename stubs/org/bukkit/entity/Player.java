// Stand-in for the Paper API.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

import static net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer.plainText;
import static org.bukkit.GameMode.SURVIVAL;

public class Player implements CommandSender
{
	private final String name;
	
	private final PlayerInventory inventory = new PlayerInventory();
	
	private final Set<BossBar> bars = new LinkedHashSet<>();
	
	private Location location;
	
	private GameMode gameMode = SURVIVAL;
	
	private double health = 20.0D;
	
	private int foodLevel = 20;
	
	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}
	
	public String getName()
	{
		return name;
	}
	
	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	
	public boolean isOnline()
	{
		return Bukkit.getPlayer(name) == this;
	}
	
	public Component displayName()
	{
		return Component.text(name);
	}
	
	public Location getLocation()
	{
		return location;
	}
	
	public World getWorld()
	{
		return location.getWorld();
	}
	
	public void teleport(Location location)
	{
		this.location = location;
	}
	
	public void setGameMode(GameMode gameMode)
	{
		this.gameMode = gameMode;
	}
	
	public void setHealth(double health)
	{
		// No range check here; Paper rejects health below 0 or above the maximum.
		this.health = health;
	}
	
	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
	
	@Override public void sendMessage(Component message)
	{
		// Messages go to standard output as the name, " < " and plain text rather than to a
		// client.
		System.out.println(name + " < " + plainText().serialize(message));
	}
	
	@Override public void showBossBar(BossBar bar)
	{
		bars.add(bar);
	}
	
	@Override public void hideBossBar(BossBar bar)
	{
		bars.remove(bar);
	}
	
	@Override public String toString()
	{
		String text = name + ": health " + health + ", food " + foodLevel + ", " + gameMode;
		for (BossBar bar : bars)
			text += "\nbar " + plainText().serialize(bar.name()) + " " + bar.progress();
		return text + inventory;
	}
}
