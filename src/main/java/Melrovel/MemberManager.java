/*
 * Keeps the static list of Members, creating one lazily per player unique id and linking each new
 * member and every existing one as each other's targets. It handles speedrunner deaths, the
 * cleanup when a game stops and the group used for tab completion. As a BukkitRunnable scheduled
 * every tick from Plugin.onEnable, run advances location tracking for all members while a game
 * runs.
 */
package Melrovel;

import fg.fpc.CommandManager.Group;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import static Melrovel.Member.Role.SPEEDRUNNER;
import static Melrovel.Plugin.started;
import static Melrovel.Plugin.stop;
import static net.kyori.adventure.text.Component.newline;
import static net.kyori.adventure.text.Component.text;
import static net.kyori.adventure.text.format.NamedTextColor.GREEN;
import static org.bukkit.GameMode.SPECTATOR;

class MemberManager extends BukkitRunnable
{
	private static final List<Member> members = new ArrayList<>();
	
	static boolean forceSpectator;
	
	static Member get(Player player)
	{
		for (Member member : members)
			if (member.player.getUniqueId().equals(player.getUniqueId()))
				return member;
		Member member = new Member(player);
		// Linking happens before the add, so a member never becomes its own target.
		for (Member mem : members)
		{
			mem.addTarget(member);
			member.addTarget(mem);
		}
		members.add(member);
		return member;
	}
	
	private static void remove(Member member)
	{
		// After the member is dropped, every other member also drops it as a target, resetting its
		// compasses if it was selected.
		member.clearCompass();
		members.remove(member);
		for (Member mem : members)
			mem.removeTarget(member);
	}
	
	static int speedrunnersCount()
	{
		int count = 0;
		for (Member member : members)
			if (member.role == SPEEDRUNNER)
				count++;
		return count;
	}
	
	static Component speedrunnersList()
	{
		TextComponent.Builder builder = text();
		for (Member member : members)
			if (member.role == SPEEDRUNNER)
				builder.append(newline()).append(member.player.displayName());
		return builder.build();
	}
	
	static void memberDeath(Player player)
	{
		Member member = get(player);
		if (member.role != SPEEDRUNNER) return;
		remove(member);
		int size = speedrunnersCount();
		if (size == 0)
		{
			stop(Component.text("win.hunters",GREEN));
			return;
		}
		// With one speedrunner left its compasses are taken away, matching canHaveCompass, which
		// no longer allows one.
		if (size == 1)
			for (Member mem : members)
				if (mem.role == SPEEDRUNNER)
					mem.clearCompass();
		if (forceSpectator) player.setGameMode(SPECTATOR);
	}
	
	static void clear()
	{
		// i-- offsets the shift caused by removal, so no member is skipped; speedrunners stay
		// listed with their role, and everyone else is removed.
		for (int i = 0; i < members.size(); i++)
		{
			Member member = members.get(i);
			member.clearCompass();
			if (member.role != SPEEDRUNNER)
			{
				remove(member);
				i--;
			}
		}
	}
	
	static void manageGroup(Group group)
	{
		group.players.clear();
		for (Member member : members)
			if (member.role == SPEEDRUNNER)
				group.players.add(member.player);
	}
	
	@Override public void run()
	{
		if (!started) return;
		for (Member member : members)
			member.locationProgress();
	}
}
