// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(double x, double y, double z, Vector getDirection){
	public Location clone() { return this; }
	/**
	 * This returns a new Location, whereas Bukkit's add changes this one and returns it.
	 */
	public Location add(double dx, double dy, double dz) { return new Location(x+dx, y+dy, z+dz, getDirection); }
	public Location add(Vector v) { return add(v.x(), v.y(), v.z()); }
	public Block getBlock() { return new Block((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z)); }
}
