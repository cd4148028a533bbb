// Replacement for the fg.fpc library.
package fg.fpc.Util;

import org.bukkit.entity.Player;

public class PlayerUtil
{
	public static void reset(Player player, boolean heal, boolean feed, boolean clear)
	{
		if (heal) player.setHealth(20.0D);
		if (feed) player.setFoodLevel(20);
		if (clear) player.getInventory().clear();
	}
}
