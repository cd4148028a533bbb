// Stand-in for the Paper API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit
{
	private static final Server server = new Server();
	
	public static Server getServer()
	{
		return server;
	}
	
	public static Collection<Player> getOnlinePlayers()
	{
		return server.players.values();
	}
	
	public static Player getPlayer(String name)
	{
		// Exact match; Bukkit also accepts prefixes.
		return server.players.get(name);
	}
}
