// Replacement for the fg.fpc library.
package fg.fpc.CommandManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Group
{
	public final List<Player> players = new ArrayList<>();
}
