/*
 * hasPermission ignores the node and returns op, and sounds print as text instead of playing.
 */
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

// Stand-in for Bukkit's Player.
public class Player implements CommandSender
{
	private final String name;
	public boolean op;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}

	public Location getLocation()
	{
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		sendMessage("(" + sound + ")");
	}
}
