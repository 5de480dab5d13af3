// Stand-in for the Paper server: loads the plug-in and runs its ticks.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import ru.beykerykt.lightapi.LightAPI;

public class Bukkit{
	public static List<Player> players=new ArrayList<>();
	public static List<Runnable> tasks=new ArrayList<>();
	public static List<Player> getOnlinePlayers() { return players; }
	public static void tick() { for(Runnable r: tasks) r.run(); }
	public static void main(String[] args) throws Exception{
		Properties yml=new Properties();
		// java.util.Properties reads only flat "key: value" lines, while Bukkit parses plugin.yml
		// as YAML.
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin)Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		Player p=new Player();
		p.op=true;
		players.add(p);
		for(String hand: args) {
			ItemStack torch=new ItemStack(Material.TORCH);
			p.getInventory().main=hand.equals("main") ? torch : null;
			p.getInventory().off=hand.equals("off") ? torch : null;
			tick();
			System.out.println(hand+": "+LightAPI.lights+" "+p.messages);
			p.messages.clear();
		}
	}
}
