// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public record Item(ItemStack getItemStack)
{
	/**
	 * Does nothing; in Paper this removes the item entity from the world.
	 */
	public void remove()
	{
	}
}
