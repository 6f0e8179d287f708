/*
 * Runs an advertise command for a Bukkit plugin. A permitted player's arguments are joined and
 * substituted into each configured template line, which is broadcast, and a sound plays for every
 * online player. The player is then blocked until a scheduled task removes them from an in-memory
 * cooldown list. All messages and sounds are re-read from config on every command, with & turned
 * into § colour codes.
 */
package ixtarel.playerad;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerAD extends JavaPlugin
{
	public void onEnable()
	{
		// Copies the bundled config.yml into place only if none exists yet, so the lookups in
		// onCommand have keys to read.
		saveDefaultConfig();
	}
	/**
	 * Holds players still on cooldown; entries are added after each broadcast and removed by the
	 * delayed task.
	 */
	ArrayList<Player> advertiseCooldown = new ArrayList<Player>();
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		String nopermissionmessage = getConfig().getString("nopermissionmessage");
		nopermissionmessage = nopermissionmessage.replace("&", "§");
		
		String cooldownmessage = getConfig().getString("cooldownmessage");
		cooldownmessage = cooldownmessage.replace("&", "§");
		// Inserts the raw configured value, so the shown seconds match the delay used below.
		cooldownmessage = cooldownmessage.replace("%seconds%", getConfig().getString("advertisecooldown"));
		
		String syntaxmessage = getConfig().getString("syntaxmessage");
		syntaxmessage = syntaxmessage.replace("&", "§");
		
		String consolenotallowedmessage = getConfig().getString("consolenotallowedmessage");
		consolenotallowedmessage = consolenotallowedmessage.replace("&", "§");
		
		String syntaxsound = getConfig().getString("syntaxsound");

		String cooldownsound = getConfig().getString("cooldownsound");
		
		String advertisemessagesound = getConfig().getString("advertisemessagesound");
		
		String nopermissionsound = getConfig().getString("nopermissionsound");
		
		if (cmd.getName().equalsIgnoreCase("advertise"))
		{
			if(sender instanceof Player)
			{
				Player player = (Player) sender;
				if(player.hasPermission("playerad.advertise"))
				{
					if (args.length == 0)
					{
						player.sendMessage(syntaxmessage);
						// Sound.valueOf needs an exact enum constant name; here volume is 2 and
						// pitch 1.
						player.playSound(player.getLocation(), (Sound.valueOf(syntaxsound)), 2, 1);
					}
					else
					{
						if (!(advertiseCooldown.contains(player)))
						{
							String message = "";
							// Joins arguments with a trailing space, e.g. ["buy","now"] gives "buy
							// now ".
							for(int arg=0; arg<args.length; arg++)
							{
								String msg = args[arg] + " ";
								message += msg;
							}
							for(String advertisemessage : getConfig().getStringList("advertisemessage"))
							{
								advertisemessage = advertisemessage.replace("%player%", player.getName());
								advertisemessage = advertisemessage.replace("%message%", message);
								// Colour codes are converted after substitution, so & typed by the
								// player also becomes a colour code.
								advertisemessage = advertisemessage.replace("&", "§");
								Bukkit.getServer().broadcastMessage(advertisemessage);
								}
							for(Player eachplayer : Bukkit.getServer().getOnlinePlayers())
							{
								eachplayer.playSound(eachplayer.getLocation(), (Sound.valueOf(advertisemessagesound)), 2, 1);
							}
							advertiseCooldown.add(player);
							// Cooldown is configured in seconds; the scheduler delay is in ticks (20 per second)
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
							{
								public void run()
								{
									// With a cooldown of 30, this runs after 600 ticks.
									advertiseCooldown.remove(player);
								}
							}, (getConfig().getInt("advertisecooldown")*20));
						}
						else
						{
							player.sendMessage(cooldownmessage);
							player.playSound(player.getLocation(), (Sound.valueOf(cooldownsound)), 2, 1);
							
							
						}			
					}
				}
				else
				{
					player.sendMessage(nopermissionmessage);
					player.playSound(player.getLocation(), (Sound.valueOf(nopermissionsound)), 2, 1);
					
				}
			}
			else
			{
				sender.sendMessage(consolenotallowedmessage);
			}
		
		}
		
		// Returning true on every path keeps Bukkit from showing the command's usage text.
		return true;
		
	}
	
}
