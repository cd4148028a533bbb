/*
 * Listens to Bukkit events to hand out, withhold and drive the tracking compasses and to end the
 * game. Joins and respawns offer a compass again. Picking up a tagged compass is blocked for
 * members not allowed one. Right-clicking any compass during a game tags it and cycles the
 * holder's target. A dragon death ends the game in the speedrunners' favour, while a player's
 * death goes to MemberManager.memberDeath.
 */
package Melrovel;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

import static Melrovel.Plugin.isCompass;
import static Melrovel.Plugin.makeCompass;
import static Melrovel.Plugin.started;
import static Melrovel.Plugin.stop;
import static net.kyori.adventure.text.format.NamedTextColor.GREEN;
import static org.bukkit.Material.COMPASS;
import static org.bukkit.entity.EntityType.ENDER_DRAGON;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;
import static org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK;

class Events implements Listener
{
	@EventHandler private void onPlayerJoin(PlayerJoinEvent e)
	{
		Member member = MemberManager.get(e.getPlayer());
		// get matches members by unique id only, so the stored Player reference is refreshed with
		// the one from this join.
		member.player = e.getPlayer();
		member.giveCompass();
	}
	
	@EventHandler private void onPlayerRespawn(PlayerRespawnEvent e)
	{
		MemberManager.get(e.getPlayer()).giveCompass();
	}
	
	@EventHandler private void onItemPickup(EntityPickupItemEvent e)
	{
		if (e.getEntityType() != EntityType.PLAYER) return;
		Member member = MemberManager.get((Player) e.getEntity());
		if (!member.canHaveCompass() && isCompass(e.getItem().getItemStack()))
		{
			// The item entity is deleted rather than left on the ground, so the compass cannot be
			// picked up again by anyone.
			e.getItem().remove();
			e.setCancelled(true);
		}
	}
	
	@EventHandler private void onPlayerInteract(PlayerInteractEvent e)
	{
		// && binds tighter than ||, so the last two tests together mean the action is neither kind
		// of right-click.
		if (!started || e.getItem() == null || e.getItem().getType() != COMPASS || e.getAction() != RIGHT_CLICK_AIR && e.getAction() != RIGHT_CLICK_BLOCK) return;
		Member member = MemberManager.get(e.getPlayer());
		if (!member.canHaveCompass()) return;
		// A plain compass is tagged first, so it is treated as a tracker by isCompass from then
		// on.
		if (!isCompass(e.getItem())) makeCompass(e.getItem());
		member.switchTarget();
	}
	
	@EventHandler private void onEntityDeath(EntityDeathEvent e)
	{
		if (!started) return;
		if (e.getEntityType() == ENDER_DRAGON)
		{
			stop(Component.text("win.speedrunners",GREEN));
			return;
		}
		if (e.getEntityType() != EntityType.PLAYER) return;
		// Tagged compasses are removed from the drops so none stays in the world after a death.
		e.getDrops().removeIf(Plugin::isCompass);
		MemberManager.memberDeath((Player) e.getEntity());
	}
}
