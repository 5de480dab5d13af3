// Stand-in for Bukkit's PlayerInventory; an empty hand is null.
package org.bukkit.inventory;

public class PlayerInventory{
	public ItemStack main, off;

	public ItemStack getItemInMainHand() { return main; }
	public ItemStack getItemInOffHand() { return off; }
}
