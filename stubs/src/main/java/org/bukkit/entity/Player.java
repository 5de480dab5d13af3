// Stand-in for Paper's Player in a world solid below y 64. Operators have every permission.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player{
	public Location location=new Location(0.5, 64, 0.5, new Vector(0, -0.6, 0.8));
	public boolean op;
	public List<String> messages=new ArrayList<>();
	PlayerInventory inventory=new PlayerInventory();
	public boolean hasPermission(String name) { return op; }
	public void sendMessage(String message) { messages.add(message); }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location; }
	/**
	 * This steps along the gaze in 0.05 steps to the first block below y 64 and gives null past
	 * max.
	 */
	public Block getTargetBlock(int max) {
		Location eye=location.add(0, 1.62, 0);
		for(double d=0; d<=max; d+=0.05) {
			Block b=eye.add(eye.getDirection().multiply(d)).getBlock();
			if(b.y()<64) return b;
		}
		return null;
	}
}
