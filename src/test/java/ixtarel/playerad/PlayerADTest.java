/*
 * Runs the plug-in end to end through the stub server: each test feeds typed lines to Bukkit.main
 * and compares everything printed. An "op" line makes a player an operator, and any other line
 * names a sender, a command and its arguments.
 */
package ixtarel.playerad;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class PlayerADTest
{
	Path copy = Path.of("plugins/PlayerAD/config.yml");

	@Before
	@After
	public void removeCopy() throws Exception
	{
		// Deleting the copied config before and after each test makes every run start from the
		// default resource, so an edited cooldown never carries into another test.
		Files.deleteIfExists(copy);
	}

	String run(String lines) throws Exception
	{
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void enableAndCooldown() throws Exception
	{
		String ad = "§6[AD] §fRed: hi \n[Red] (LEVEL_UP)\n", twice = "op Red\nRed advertise hi\nRed advertise hi\n";
		assertEquals(ad + "[Red] §cWait 60 seconds.\n[Red] (NOTE_BASS)\n", run(twice));
		// Replaces 60 with 0 in the copied config so that the next run allows the second advertise
		// straight away.
		Files.writeString(copy, Files.readString(copy).replace("60", "0"));
		assertEquals(ad + ad, run(twice));
	}

	@Test
	public void advertise() throws Exception
	{
		assertEquals("§6[AD] §fRed: Hi §aall \n[Red] (LEVEL_UP)\n[Blue] (LEVEL_UP)\n", run("op Red\nop Blue\nRed advertise Hi &aall\n"));
	}

	@Test
	public void syntax() throws Exception
	{
		assertEquals("[Red] §cUsage: /advertise <message>\n[Red] (NOTE_BASS)\n", run("op Red\nRed advertise\n"));
	}

	@Test
	public void noPermission() throws Exception
	{
		assertEquals("[Blue] §cNo permission.\n[Blue] (NOTE_BASS)\n", run("Blue advertise hi\n"));
	}

	@Test
	public void console() throws Exception
	{
		assertEquals("[console] §cPlayers only.\n", run("console advertise hi\n"));
	}
}
