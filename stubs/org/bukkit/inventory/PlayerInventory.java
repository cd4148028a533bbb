// Stand-in for the Paper API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

import static org.bukkit.Material.AIR;

public class PlayerInventory
{
	private final ItemStack[] contents = new ItemStack[41];
	
	private int heldItemSlot;
	
	public HashMap<Integer,ItemStack> all(Material type)
	{
		HashMap<Integer,ItemStack> items = new HashMap<>();
		for (int i = 0; i < contents.length; i++)
			if (contents[i] != null && contents[i].getType() == type)
				items.put(i,contents[i]);
		return items;
	}
	
	public void addItem(ItemStack item)
	{
		// Takes the first empty slot from 0 to 35 and never stacks; Bukkit merges stacks and
		// returns what did not fit.
		int slot = Arrays.asList(contents).subList(0,36).indexOf(null);
		if (slot >= 0) contents[slot] = item;
	}
	
	public void remove(ItemStack item)
	{
		// Matches by identity only.
		Arrays.asList(contents).replaceAll(stack -> stack == item ? null : stack);
	}
	
	public void clear()
	{
		Arrays.fill(contents,null);
	}
	
	public void setHeldItemSlot(int slot)
	{
		heldItemSlot = slot;
	}
	
	public ItemStack getItemInMainHand()
	{
		return getItem(heldItemSlot);
	}
	
	public ItemStack getItemInOffHand()
	{
		return getItem(40);
	}
	
	private ItemStack getItem(int slot)
	{
		return contents[slot] != null ? contents[slot] : new ItemStack(AIR);
	}
	
	@Override public String toString()
	{
		String text = "";
		for (int i = 0; i < contents.length; i++)
			if (contents[i] != null) text += "\n" + i + ": " + contents[i];
		return text;
	}
}
