/*
 * Config keys are looked up as given, without Bukkit's dotted paths into nested sections.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's JavaPlugin.
public abstract class JavaPlugin
{
	private File configFile;
	private Config config;

	public final void init(String name)
	{
		configFile = new File("plugins/" + name, "config.yml");
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	// Also reads the copy, which getConfig gives.
	public void saveDefaultConfig()
	{
		try
		{
			if (!configFile.exists())
			{
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
			config = new Yaml().loadAs(Files.readString(configFile.toPath()), Config.class);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Config getConfig()
	{
		return config;
	}

	// Stands in for Bukkit's FileConfiguration.
	public static class Config extends HashMap<String, Object>
	{
		public String getString(String path)
		{
			return Objects.toString(get(path), null);
		}

		public List<String> getStringList(String path)
		{
			return (List<String>) get(path);
		}

		public int getInt(String path)
		{
			// A missing key throws here, where Bukkit returns 0.
			return (Integer) get(path);
		}
	}
}
