// Replacement for the fg.fpc library.
package fg.fpc;

import java.util.Arrays;
import java.util.ResourceBundle;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.key.Key;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.translation.GlobalTranslator;
import net.kyori.adventure.translation.TranslationRegistry;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import static java.util.Locale.US;

public class Translator
{
	public Translator(JavaPlugin plugin)
	{
		TranslationRegistry registry = TranslationRegistry.create(Key.key(plugin.getName().toLowerCase(US),"messages"));
		registry.registerAll(US,ResourceBundle.getBundle("messages"),true);
		GlobalTranslator.translator().addSource(registry);
	}
	
	public Component translate(Component message, Object... args)
	{
		ComponentLike[] arguments = Arrays.stream(args).map(arg -> arg instanceof ComponentLike like ? like : Component.text(arg.toString())).toArray(ComponentLike[]::new);
		return GlobalTranslator.render(Component.translatable(((TextComponent) message).content(),message.style(),arguments).children(message.children()),US);
	}
	
	public void broadcast(Component message, Object... args)
	{
		Bukkit.getOnlinePlayers().forEach(player -> broadcast(player,message,args));
	}
	
	public void broadcast(Audience audience, Component message, Object... args)
	{
		audience.sendMessage(translate(message,args));
	}
}
