// Stand-in for the Paper server, and the console host that runs the plug-in (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import static java.lang.Double.parseDouble;
import static java.lang.Integer.parseInt;
import static java.util.Arrays.copyOfRange;
import static org.bukkit.Material.COMPASS;
import static org.bukkit.entity.EntityType.ENDER_DRAGON;
import static org.bukkit.entity.EntityType.PLAYER;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;

public class Server
{
	final Map<String,Player> players = new LinkedHashMap<>();
	
	private final World world = new World();
	
	private final PluginManager pluginManager = new PluginManager();
	
	public final List<Runnable> tasks = new ArrayList<>();
	
	public final Map<String,TabExecutor> commands = new LinkedHashMap<>();
	
	public static void main(String[] args) throws Exception
	{
		String main = new Yaml().<Map<String,String>>load(Server.class.getResourceAsStream("/plugin.yml")).get("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
			Bukkit.getServer().play(input.nextLine().split(" ",-1));
		plugin.onDisable();
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	private void play(String[] words) throws ReflectiveOperationException
	{
		Player player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0])
		{
			case "join" ->
			{
				player = new Player(words[1],new Location(world,0,64,0));
				player.getInventory().addItem(new ItemStack(COMPASS));
				players.put(words[1],player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "cmd" -> commands.get(words[2]).onCommand(player,copyOfRange(words,3,words.length));
			case "tab" -> System.out.println(commands.get(words[2]).onTabComplete(player,copyOfRange(words,3,words.length)));
			case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player,RIGHT_CLICK_AIR,player.getInventory().getItemInMainHand()));
			case "slot" -> player.getInventory().setHeldItemSlot(parseInt(words[2]));
			case "move" -> player.teleport(new Location(world,parseDouble(words[2]),parseDouble(words[3]),parseDouble(words[4])));
			case "tick" ->
			{
				// Each tick runs every task once; Paper would honour each task's delay and period.
				for (int i = parseInt(words[1]); i > 0; i--)
					tasks.forEach(Runnable::run);
			}
			case "die" ->
			{
				// Only compasses become drops here, whereas on Paper a dying player's drops hold
				// the whole inventory unless inventory is kept.
				List<ItemStack> drops = new ArrayList<>(player.getInventory().all(COMPASS).values());
				player.getInventory().clear();
				player.setHealth(0);
				pluginManager.callEvent(new EntityDeathEvent(player,PLAYER,drops));
				System.out.println(words[1] + " drops " + drops);
			}
			case "respawn" ->
			{
				player.setHealth(20);
				pluginManager.callEvent(new PlayerRespawnEvent(player));
			}
			// This dragon death has no entity; on Paper getEntity gives the dragon.
			case "dragon" -> pluginManager.callEvent(new EntityDeathEvent(null,ENDER_DRAGON,new ArrayList<>()));
			case "pickup" ->
			{
				Item item = new Item(players.get(words[2]).getInventory().getItemInMainHand());
				players.get(words[2]).getInventory().remove(item.getItemStack());
				EntityPickupItemEvent event = new EntityPickupItemEvent(player,PLAYER,item,new AtomicBoolean());
				pluginManager.callEvent(event);
				if (!event.isCancelled()) player.getInventory().addItem(item.getItemStack());
			}
			case "inv" -> System.out.println(player);
		}
	}
}
