/*
 * Holds each player's tracking state: its role, a ring of Target entries for every other member,
 * the selected target and an optional boss bar counting down to the next location update.
 * switchTarget steps through the ring, skipping offline players. locationProgress, called each
 * tick by MemberManager, advances the bar and, when it fills, or at once when there is no bar,
 * stores the target's location and points every compass at it as a lodestone. The static flags are
 * filled from configuration in Plugin.onEnable.
 */
package Melrovel;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;

import static Melrovel.Member.Role.HUNTER;
import static Melrovel.Plugin.isCompass;
import static Melrovel.Plugin.makeCompass;
import static Melrovel.Plugin.started;
import static java.lang.Math.min;
import static net.kyori.adventure.bossbar.BossBar.Color.PURPLE;
import static net.kyori.adventure.bossbar.BossBar.Overlay.NOTCHED_12;
import static net.kyori.adventure.text.Component.empty;
import static net.kyori.adventure.text.format.NamedTextColor.DARK_GREEN;
import static net.kyori.adventure.text.format.NamedTextColor.GREEN;
import static org.bukkit.Material.COMPASS;

class Member
{
	enum Role
	{
		HUNTER,
		SPEEDRUNNER;
	}
	
	static boolean holdCompassToTrack;
	
	static boolean teamTracking;
	
	static boolean giveCompass;
	
	/**
	 * Fraction of the bar added per tick; zero means no bar and a location update on every tick.
	 */
	static float progressDelta;
	
	Player player;
	
	Role role = HUNTER;
	
	private BossBar bar;
	
	private Target target;
	
	private final List<Target> targets = new ArrayList<>();
	
	Member(Player player)
	{
		this.player = player;
		// The bar exists only for a nonzero delta, so a null bar means tracking updates without
		// delay.
		if (progressDelta != 0.0f) bar = BossBar.bossBar(empty(),0f,PURPLE,NOTCHED_12);
	}
	
	void addTarget(Member member)
	{
		targets.add(new Target(member));
	}
	
	void removeTarget(Member member)
	{
		for (int i = 0; i < targets.size(); i++)
			if (targets.get(i).member == member)
			{
				targets.remove(i);
				break;
			}
		if (target != null && target.member == member)
		{
			target = null;
			turnCompass();
		}
	}
	
	void giveCompass()
	{
		if (!giveCompass || !canHaveCompass()) return;
		// keys are inventory slots, so check every found compass
		for (ItemStack stack : player.getInventory().all(Material.COMPASS).values())
			if (isCompass(stack))
				return;
		ItemStack item = new ItemStack(Material.COMPASS);
		makeCompass(item);
		player.getInventory().addItem(item);
	}
	
	void clearCompass()
	{
		for (ItemStack item : player.getInventory().all(COMPASS).values())
			player.getInventory().remove(item);
		hideBar();
	}
	
	void nextTarget()
	{
		// indexOf gives -1 for a null target, so the first call picks index 0; with three targets
		// and index 2 selected, (2+1) % 3 = 0 wraps to the start.
		target = targets.get((targets.indexOf(target)+1) % targets.size());
	}
	
	void switchTarget()
	{
		nextTarget();
		int i = 0;
		// When every target is offline, the counter reaches targets.size() after trying each one,
		// and the target is cleared, compasses reset and the bar hidden.
		while (!target.member.player.isOnline())
		{
			if (i == targets.size())
			{
				target = null;
				turnCompass();
				hideBar();
				return;
			}
			nextTarget();
			i++;
		}
		turnCompass();
		if (bar != null) 
		{
			bar.progress(0.0f);
			bar.name(Plugin.translator.translate(Component.text("game.locating"),target.member.player.displayName()));
		}
		Plugin.translator.broadcast(player,Component.text("game.compass",GREEN),
		target.member.player.displayName().color(DARK_GREEN));
	}
	
	private void turnCompass()
	{
		for (ItemStack item : player.getInventory().all(COMPASS).values())
			item.editMeta(meta -> ((CompassMeta) meta).setLodestone(target != null ? target.location : null));
	}
	
	void locationProgress()
	{
		// && binds tighter than ||: the bar hides when there is no target, or when holding is
		// required and neither hand has a compass.
		if (holdCompassToTrack && player.getInventory().getItemInMainHand().getType() != COMPASS 
		&& player.getInventory().getItemInOffHand().getType() != COMPASS 
		|| target == null)
		{
			hideBar();
			return;
		}
		if (bar != null)
		{
			player.showBossBar(bar);
			// With a 2 s delay the delta is 0.025, so the bar reaches 1 after 40 ticks, then
			// resets and the location is refreshed; min keeps it from exceeding 1.
			bar.progress(min(bar.progress()+progressDelta,1f));
			if (bar.progress() < 1f) return;
			bar.progress(0f);
		}
		// A target in another world is not copied, so the compass keeps its last known point.
		if (target.member.player.getWorld() != player.getWorld()) return;
		target.location = target.member.player.getLocation();
		turnCompass();
	}
	
	private void hideBar()
	{
		if (bar == null) return;
		player.hideBossBar(bar);
		bar.progress(0f);
	}
	
	boolean canHaveCompass()
	{
		// Under team tracking a speedrunner gets a compass only while more than one speedrunner
		// remains, so a lone speedrunner never gets one.
		return started && (role == HUNTER || teamTracking && MemberManager.speedrunnersCount() > 1);
	}
	
	static class Target
	{
		final Member member;
		
		Location location;
		
		Target(Member member)
		{
			this.member = member;
		}
	}
}
