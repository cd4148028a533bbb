// Stand-in for the Paper API.
package org.bukkit.command;

import java.util.List;

public interface TabExecutor
{
	/**
	 * Paper's version also takes the command and label and returns a boolean.
	 */
	void onCommand(CommandSender sender, String[] args);
	
	List<String> onTabComplete(CommandSender sender, String[] args);
}
