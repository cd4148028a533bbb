// Stand-in for the Paper API.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z)
{
	@Override public String toString()
	{
		// Prints bare coordinates; Paper's Location also prints world, yaw and pitch.
		return x + " " + y + " " + z;
	}
}
