// Replacement for the fg.fpc library.
package fg.fpc.CommandManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

import static net.kyori.adventure.text.Component.text;
import static net.kyori.adventure.text.format.NamedTextColor.RED;

public class CommandManager implements TabExecutor
{
	public Consumer<Group[]> preTabCompleter;
	
	private final Group[] groups;
	
	private final List<Path> paths = new ArrayList<>();
	
	private CommandManager(String name, Group[] groups)
	{
		this.groups = groups;
		Bukkit.getServer().commands.put(name,this);
	}
	
	public static CommandManager manage(String name, Group... groups)
	{
		return new CommandManager(name,groups);
	}
	
	public void setExecutor(BiConsumer<CommandSender,String[]> executor, String path)
	{
		setExecutor(executor,path,Range.one(0));
	}
	
	public void setExecutor(BiConsumer<CommandSender,String[]> executor, String path, Range range)
	{
		paths.add(new Path(path.split("\\."),executor,range));
	}
	
	@Override public void onCommand(CommandSender sender, String[] args)
	{
		for (Path path : paths)
			if (path.matches(args,path.words.length))
			{
				if (path.range.count() == args.length - path.words.length) path.executor.accept(sender,Arrays.copyOfRange(args,path.words.length,args.length));
				else sender.sendMessage(text("Wrong number of arguments",RED));
				return;
			}
		sender.sendMessage(text("Unknown command",RED));
	}
	
	@Override public List<String> onTabComplete(CommandSender sender, String[] args)
	{
		int last = args.length - 1;
		TreeSet<String> completions = new TreeSet<>();
		for (Path path : paths)
			if (last < path.words.length && path.matches(args,last)) completions.add(path.words[last]);
			else if (path.matches(args,path.words.length) && last - path.words.length < path.range.count())
			{
				preTabCompleter.accept(groups);
				groups[0].players.forEach(player -> completions.add(player.getName()));
			}
		completions.removeIf(word -> !word.startsWith(args[last]));
		return new ArrayList<>(completions);
	}
	
	private record Path(String[] words, BiConsumer<CommandSender,String[]> executor, Range range)
	{
		boolean matches(String[] args, int count)
		{
			return args.length >= count && Arrays.equals(words,0,count,args,0,count);
		}
	}
}
