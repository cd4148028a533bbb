// Stand-in for the Paper API.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String,Object> values)
{
	private Object get(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map<?,?> map ? map.get(key) : null;
		return value;
	}
	
	public double getDouble(String path)
	{
		// Text gives 0 here; Bukkit parses numeric strings.
		return get(path) instanceof Number number ? number.doubleValue() : 0.0D;
	}
	
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
}
