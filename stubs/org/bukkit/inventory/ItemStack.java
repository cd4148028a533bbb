// Stand-in for the Paper API.
package org.bukkit.inventory;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.inventory.meta.ItemMeta;

import static org.bukkit.Material.COMPASS;

/**
 * getItemMeta gives the live meta here; Paper gives a copy.
 */
public record ItemStack(Material getType, ItemMeta getItemMeta)
{
	public ItemStack(Material type)
	{
		this(type,type == COMPASS ? new CompassMeta() : new ItemMeta());
	}
	
	public void editMeta(Consumer<? super ItemMeta> editor)
	{
		editor.accept(getItemMeta);
	}
	
	@Override public String toString()
	{
		return getType + " " + getItemMeta;
	}
}
