// Stand-in for the Paper API.
package org.bukkit.inventory.meta;

import java.util.HashMap;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta
{
	private final PersistentDataContainer container = new PersistentDataContainer(new HashMap<>());
	
	public PersistentDataContainer getPersistentDataContainer()
	{
		return container;
	}
}
