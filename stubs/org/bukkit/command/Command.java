/*
 * An interface here, unlike Bukkit's abstract Command class, so a lambda can serve as one.
 */
package org.bukkit.command;

// Stand-in for Bukkit's Command.
public interface Command
{
	String getName();
}
