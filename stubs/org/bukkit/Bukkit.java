/*
 * getScheduler returns the server itself, and tasks run on a single-thread executor, where Bukkit
 * has a separate BukkitScheduler.
 */
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server: runs the plug-in on typed lines.
public class Bukkit
{
	private static Bukkit server;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ScheduledThreadPoolExecutor mainThread = new ScheduledThreadPoolExecutor(1);

	public static Bukkit getServer()
	{
		return server;
	}

	public void broadcastMessage(String message)
	{
		// This stub prints the message once to standard output, where Bukkit's broadcastMessage
		// sends it to each online player.
		System.out.println(message);
	}

	public Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}

	public Bukkit getScheduler()
	{
		return this;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks)
	{
		mainThread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public static void main(String[] args) throws Exception
	{
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		server = new Bukkit();
		plugin.onEnable();
		try
		{
			for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			{
				String[] words = in.nextLine().split(" ");
				server.mainThread.submit(() ->
				{
					if (words[0].equals("op"))
					{
						server.players.computeIfAbsent(words[1], Player::new).op = true;
						return;
					}
					CommandSender sender = words[0].equals("console") ? () -> words[0] : server.players.computeIfAbsent(words[0], Player::new);
					if (((Map<?, ?>) description.get("commands")).containsKey(words[1]))
					{
						plugin.onCommand(sender, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
					}
					else
					{
						sender.sendMessage("Unknown command.");
					}
				}).get();
			}
		}
		finally
		{
			server.mainThread.shutdownNow();
		}
	}
}
