// Replacement for the fg.fpc library.
package fg.fpc;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import static org.bukkit.persistence.PersistentDataType.BYTE;

public class Tag
{
	private final NamespacedKey key;
	
	public Tag(JavaPlugin plugin, String name)
	{
		key = new NamespacedKey(plugin,name);
	}
	
	public void set(ItemMeta meta)
	{
		meta.getPersistentDataContainer().set(key,BYTE,(byte) 1);
	}
	
	public boolean has(ItemStack item)
	{
		return item.getItemMeta().getPersistentDataContainer().has(key);
	}
}
