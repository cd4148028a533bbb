/*
 * Serves as the plugin entry point: reads configuration into the static fields of Member and
 * MemberManager, creates the translator and the "hunter" tag that marks tracking compasses,
 * registers commands and the listener, and starts the tick task. started is the game flag read
 * across all classes, and stop clears members before resetting it.
 */
package Melrovel;

import fg.fpc.Tag;
import fg.fpc.Translator;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.plugin.java.JavaPlugin;

import static Melrovel.Member.giveCompass;
import static Melrovel.Member.holdCompassToTrack;
import static Melrovel.Member.progressDelta;
import static Melrovel.Member.teamTracking;
import static Melrovel.MemberManager.forceSpectator;
import static net.kyori.adventure.text.Component.empty;

public class Plugin extends JavaPlugin
{
	static Translator translator;
	
	static Tag hunter;
	
	static boolean started = false;
	
	@Override public void onEnable()
	{
		saveDefaultConfig();
		translator = new Translator(this);
		hunter = new Tag(this,"hunter");
		double delay = getConfig().getDouble("tracking.delay");
		// bar progress per tick, one tick being 0.05 s
		progressDelta = delay != 0.0D ? (float) (0.05D / delay) : 0.0f;
		holdCompassToTrack = getConfig().getBoolean("tracking.hold-compass");
		teamTracking = getConfig().getBoolean("tracking.team-tracking");
		forceSpectator = getConfig().getBoolean("force-spectator");
		giveCompass = getConfig().getBoolean("on-start.give-compass");
		boolean heal = getConfig().getBoolean("on-start.heal");
		boolean feed = getConfig().getBoolean("on-start.feed");
		boolean clear = getConfig().getBoolean("on-start.clear");
		Commands.initialize(heal,feed,clear);
		getServer().getPluginManager().registerEvents(new Events(),this);
		// No initial delay, then one run per tick.
		new MemberManager().runTaskTimer(this,0,1);
	}
	
	@Override public void onDisable()
	{
		// A running game is ended on disable with an empty message, so compasses are cleared and
		// hunters removed.
		if (started) stop(empty());
	}
	
	static boolean isCompass(ItemStack compass)
	{
		return compass != null && hunter.has(compass);
	}
	
	static void makeCompass(ItemStack item)
	{
		// Untracked lodestone lets the compass point at the stored location without a real
		// lodestone block there.
		item.editMeta(meta -> {hunter.set(meta); ((CompassMeta) meta).setLodestoneTracked(false);});
	}
	
	static void stop()
	{
		MemberManager.clear();
		started = false;
	}
	
	static void stop(Component message)
	{
		stop();
		translator.broadcast(message);
	}
}
