// Stand-in for the Paper API.
package org.bukkit.inventory.meta;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;

public class CompassMeta extends ItemMeta
{
	private Location lodestone;
	
	public void setLodestone(Location lodestone)
	{
		this.lodestone = lodestone;
	}
	
	/**
	 * Ignored here; Paper stores the flag.
	 */
	public void setLodestoneTracked(boolean tracked)
	{
	}
	
	@Override public String toString()
	{
		String keys = getPersistentDataContainer().getKeys().stream().map(NamespacedKey::key).toList().toString();
		return lodestone != null ? keys + " lodestone " + lodestone : keys;
	}
}
