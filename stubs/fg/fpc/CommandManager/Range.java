// Replacement for the fg.fpc library.
package fg.fpc.CommandManager;

public record Range(int count)
{
	public static Range one(int count)
	{
		return new Range(count);
	}
}
