/*
 * Messages print to standard output with the sender's name in front, instead of reaching a client.
 */
package org.bukkit.command;

// Stand-in for Bukkit's CommandSender.
public interface CommandSender
{
	String getName();

	default void sendMessage(String message)
	{
		System.out.println("[" + getName() + "] " + message);
	}
}
