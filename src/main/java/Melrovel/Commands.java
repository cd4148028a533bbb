/*
 * Registers the "melrovel" command with start, stop and speedrunner add, remove and list
 * subcommands, all guarded by the shared Plugin.started flag. Start refuses while a game runs or
 * when no speedrunner exists. Otherwise it marks the game started and resets every online player
 * using the heal, feed and clear flags captured from configuration. Add and remove only change a
 * Member's role while no game runs, since roles decide who carries compasses and who wins.
 */
package Melrovel;

import fg.fpc.CommandManager.CommandManager;
import fg.fpc.CommandManager.Group;
import fg.fpc.CommandManager.Range;
import fg.fpc.Util.PlayerUtil;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

import static Melrovel.Member.Role.HUNTER;
import static Melrovel.Member.Role.SPEEDRUNNER;
import static Melrovel.Plugin.started;
import static Melrovel.Plugin.stop;
import static Melrovel.Plugin.translator;
import static net.kyori.adventure.text.format.NamedTextColor.DARK_RED;
import static net.kyori.adventure.text.format.NamedTextColor.GREEN;
import static net.kyori.adventure.text.format.NamedTextColor.RED;
import static org.bukkit.Bukkit.getOnlinePlayers;
import static org.bukkit.Bukkit.getPlayer;

class Commands
{
	public static void initialize(boolean heal, boolean feed, boolean clear)
	{
		CommandManager manager = CommandManager.manage("melrovel",new Group());
		
		// Before tab completion the first group is emptied and refilled with the players currently
		// holding the speedrunner role.
		manager.preTabCompleter = groups -> { MemberManager.manageGroup(groups[0]); };
		
		manager.setExecutor((sender,args) ->
		{
			if (started)
			{
				translator.broadcast(sender,Component.text("melrovel.already",RED));
				return;
			}
			if (MemberManager.speedrunnersCount() == 0)
			{
				translator.broadcast(sender,Component.text("melrovel.no-speedrunners",RED));
				return;
			}
			// The flag is set before the loop because giveCompass checks canHaveCompass, which is
			// false while started is false; setting it afterwards would hand out no compasses.
			started = true;
			translator.broadcast(Component.text("melrovel.start",GREEN));
			for (Player player : getOnlinePlayers())
			{
				PlayerUtil.reset(player,heal,feed,clear);
				// get also creates a Member for a player not seen before, linking it as a target
				// of every existing member and the other way round.
				MemberManager.get(player).giveCompass();
			}
		},"start");
		
		manager.setExecutor((sender,args) ->
		{
			if (started) stop(Component.text("melrovel.stop",RED));
			else translator.broadcast(sender,Component.text("melrovel.not-started",RED));
		},"stop");
		
		manager.setExecutor((sender,args) ->
		{
			if (started)
			{
				translator.broadcast(sender,Component.text("list.during",RED));
				return;
			}
			// getPlayer resolves the name only among online players, so an offline or unknown name
			// gives null.
			Player player = getPlayer(args[0]);
			if (player == null)
			{
				translator.broadcast(sender,Component.text("list.not-found",RED));
				return;
			}
			Member member = MemberManager.get(player);
			if (member.role == SPEEDRUNNER)
			{
				translator.broadcast(sender,Component.text("list.is-speedrunner",RED),Component.text(args[0],DARK_RED));
				return;
			}
			member.role = SPEEDRUNNER;
			translator.broadcast(Component.text("list.add"),args[0]);
		},"speedrunners.add",Range.one(1));
		
		manager.setExecutor((sender,args) ->
		{
			if (started)
			{
				translator.broadcast(sender,Component.text("list.during",RED));
				return;
			}
			Player player = getPlayer(args[0]);
			if (player == null)
			{
				translator.broadcast(sender,Component.text("list.not-found",RED));
				return;
			}
			Member member = MemberManager.get(player);
			if (member.role == HUNTER)
			{
				translator.broadcast(sender,Component.text("list.not-speedrunner",RED),Component.text(args[0],DARK_RED));
				return;
			}
			// HUNTER is also the role every new Member starts with, so removal returns the player
			// to the default.
			member.role = HUNTER;
			translator.broadcast(Component.text("list.remove"),args[0]);
		},"speedrunners.remove",Range.one(1));
		
		manager.setExecutor((sender,args) ->
		{
			// The list message takes the joined display names, each on a new line, plus the
			// speedrunner count as arguments.
			translator.broadcast(sender,
			Component.text("list.list").append(MemberManager.speedrunnersList()),
			MemberManager.speedrunnersCount());
		},"speedrunners.list");
	}
}
