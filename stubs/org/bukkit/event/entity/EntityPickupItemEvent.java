// Stand-in for the Paper API.
package org.bukkit.event.entity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public record EntityPickupItemEvent(Player getEntity, EntityType getEntityType, Item getItem, AtomicBoolean cancelled)
{
	public boolean isCancelled()
	{
		return cancelled.get();
	}
	
	public void setCancelled(boolean cancel)
	{
		cancelled.set(cancel);
	}
}
