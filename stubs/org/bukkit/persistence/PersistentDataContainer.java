// Stand-in for the Paper API.
package org.bukkit.persistence;

import java.util.Map;
import java.util.Set;

import org.bukkit.NamespacedKey;

public record PersistentDataContainer(Map<NamespacedKey,Object> values)
{
	public void set(NamespacedKey key, PersistentDataType type, Object value)
	{
		// The type is ignored here.
		values.put(key,value);
	}
	
	public boolean has(NamespacedKey key)
	{
		return values.containsKey(key);
	}
	
	public Set<NamespacedKey> getKeys()
	{
		return values.keySet();
	}
}
