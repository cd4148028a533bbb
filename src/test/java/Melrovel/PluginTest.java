/*
 * Runs the plug-in end to end: each test starts a separate JVM on the stub server, feeds it a
 * script of console lines on standard input, and checks that the captured output contains every
 * expected fragment. CMD and START build the common opening, where Alice and Bob join, Bob becomes
 * a speedrunner and the game starts.
 */
package Melrovel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

class PluginTest
{
	/**
	 * FULL is what an inv line prints after the name for a player at full health and food in
	 * survival mode.
	 */
	static final String CMD = "\ncmd Alice melrovel ", START = "join Alice\njoin Bob" + CMD + "speedrunners add Bob" + CMD + "start\n", FULL = ": health 20.0, food 20, SURVIVAL\n";
	
	@TempDir Path dir;
	
	void run(String lines, String... parts) throws IOException
	{
		// Reusing java.home and the class path gives the child the same plug-in and stubs, and the
		// temporary folder as working directory holds its plugins folder.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java","-cp",System.getProperty("java.class.path"),"org.bukkit.Server").directory(dir.toFile()).start();
		server.getOutputStream().write(lines.getBytes());
		// Closing input ends the server's read loop, so it disables the plug-in and exits;
		// otherwise readAllBytes would never return.
		server.getOutputStream().close();
		// The assertion message is the whole output, so a failure shows everything the server
		// printed.
		String out = new String(server.getInputStream().readAllBytes());
		for (String part : parts)
			assertTrue(out.contains(part),out);
	}
	
	@Test void enable() throws IOException
	{
		// This empty run only writes the default config into the temporary folder, so its delay
		// can be set to 0 before the real run.
		run("");
		Path config = dir.resolve("plugins/Melrovel/config.yml");
		Files.writeString(config,Files.readString(config).replace("delay: 3.0","delay: 0"));
		run(START + "use Alice\nmove Bob 1 2 3\ntick 1\ninv Alice",FULL + "0: COMPASS [hunter] lodestone 1.0");
	}
	
	@Test void speedrunners() throws IOException
	{
		String list = "\ncmd Bob melrovel speedrunners ";
		run(START.trim() + list + "add Alice\ncmd Bob melrovel stop" + list + "add Bob" + list + "add Zed" + list + "add" + list + "list" + list + "remove Bob" + list + "remove Bob",
		"starts\nBob < No changes","already a","not found","Wrong number","(1):\nBob\n","no longer","is not a");
	}
	
	@Test void start() throws IOException
	{
		run("join Alice\njoin Bob" + CMD + "start\ndie Bob" + CMD + "speedrunners add Bob" + CMD + "start" + CMD + "start\ninv Alice\ninv Bob",
		"no speedrunners","already on\nAlice" + FULL + "0: COMPASS [hunter]\nBob" + FULL);
	}
	
	@Test void stop() throws IOException
	{
		run(START + "use Alice\ntick 1" + CMD + "stop" + CMD + "stop\ninv Alice\ninv Bob","not on\nAlice" + FULL + "Bob");
	}
	
	@Test void tabCompletion() throws IOException
	{
		run(START + "tab Alice melrovel \ntab Alice melrovel speedrunners r\ntab Alice melrovel speedrunners remove ","[speedrunners, start, stop]\n[remove]\n[Bob]");
	}
	
	@Test void compassUpkeep() throws IOException
	{
		run(START + "die Alice\nrespawn Alice\npickup Bob Alice\njoin Carol\ninv Bob\ninv Carol","Alice drops []\nBob" + FULL + "Carol" + FULL + "0: COMPASS []\n1");
	}
	
	@Test void rightClick() throws IOException
	{
		run(START + "use Bob\nuse Alice\njoin Carol\nuse Carol\nuse Alice\ntick 1\ninv Carol\ninv Alice","starts\nAlice < Tracking Bob\nCarol < Tracking Alice\nAlice < Tracking Carol","hunter]\n1","Locating Carol");
	}
	
	@Test void tracking() throws IOException
	{
		run(START + "use Alice\nmove Bob 1 2 3\ntick 60\ninv Alice\ntick 1\ninv Alice\nslot Alice 1\ntick 1\ninv Alice","0.9999997\n0: COMPASS [hunter]\n","1.0 2.0 3.0\nAlice" + FULL + "0");
	}
	
	@Test void ends() throws IOException
	{
		run("join Carol\ncmd Carol melrovel speedrunners add Carol\n" + START + "dragon\ndragon" + CMD + "start\nuse Alice\nuse Alice\ndie Bob\ntick 61\ninv Alice\ndie Alice\ninv Bob\ndie Carol","win!\nCarol < The game starts","[hunter]\nAlice drops","SPECTATOR\nCarol < The hunters");
	}
	
	@Test void disable() throws IOException
	{
		run(START,"starts\nAlice < \nBob < \n");
	}
}
