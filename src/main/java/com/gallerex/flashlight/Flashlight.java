/*
 * Runs every server tick and, through LightAPI, keeps a level-15 light at a spot chosen for each
 * permitted player holding a torch, removing it when they stop. An off-hand torch lights the
 * player's own location; a main-hand torch is checked second, so it wins when both hands hold one
 * and lights the block from p.getTargetBlock(6). The viewing map holds each player's lit block
 * between ticks, so a light is only recreated when that block changes and is removed once the
 * player logs out, loses permission or drops the torch.
 */
package com.gallerex.flashlight;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import ru.beykerykt.lightapi.LightAPI;
import ru.beykerykt.lightapi.chunks.ChunkInfo;

public class Flashlight extends JavaPlugin{

	
	/**
	 * Each lit player mapped to the block last recorded for their light; the entry is removed when
	 * the light is deleted.
	 */
	private HashMap<Player, Block> viewing = new HashMap<Player, Block>();
	
	public void onEnable() {
		// Runs every tick, starting one tick after enable, on the main server thread.
		new BukkitRunnable() {
			
			@Override
			public void run() {			
					
				// Tracked players are included so that those who went offline still have their
				// light cleared, since allowed is false for them.
				HashSet<Player> players = new HashSet<>(viewing.keySet());
				players.addAll(Bukkit.getOnlinePlayers());
				for(Player p: players) {
					boolean allowed = Bukkit.getOnlinePlayers().contains(p) && p.hasPermission("flashlight.use");
					
					ItemStack flashlight = null;
					boolean aimedMode = false;
					ItemStack lefthand = p.getInventory().getItemInOffHand();
					ItemStack righthand = p.getInventory().getItemInMainHand();
					
					if(allowed && lefthand != null && lefthand.getType() == Material.TORCH) {
						flashlight = lefthand;
					}
					
					if(allowed && righthand != null && righthand.getType() == Material.TORCH) {
						flashlight = righthand;
						aimedMode = true;
					}

					if(viewing.containsKey(p) && flashlight == null) { //remove flahslight
						Block t = viewing.get(p);
						
						// Every light change is followed by updating each collected chunk.
						LightAPI.deleteLight(t.getLocation(), true);
						for(ChunkInfo ck : LightAPI.collectChunks(t.getLocation())) {
							LightAPI.updateChunk(ck);
						}	
						viewing.remove(p);
					}
					

					if(flashlight == null) {
						continue;
					}
					

					flashlight.getItemMeta();
					
					Block b = null;
					Location target = null;
					
					if(aimedMode){
						// Used only when the targeted block is null: the block four blocks along
						// the view direction.
						Vector direction = p.getLocation().getDirection().multiply(4);
						Location ahead = p.getLocation().clone().add(direction);
						b = p.getTargetBlock(6);
						if(b == null) {
							b = ahead.getBlock();
						}
						target = b.getLocation();
					}else {
						target = p.getLocation().clone();
						b = target.getBlock();
						
						if(b == null) {
							for(int i = 0; i < 5; i++){

								target = target.add(0, -i, 0);
								b = target.getBlock();
								if(b != null) break;
							}
							
						}
						if(b == null) continue;
						 
					}
					if(target == null || b == null) continue;

					if(viewing.containsKey(p)) {
						Block t = viewing.get(p); 
						// Blocks are compared by reference with !=; when they differ, the old
						// light is deleted before the new one is created.
						if(t != b) {
							viewing.put(p, b);
							LightAPI.deleteLight(t.getLocation(), true);
							for(ChunkInfo ck : LightAPI.collectChunks(t.getLocation())) {
								LightAPI.updateChunk(ck);
							}						
							LightAPI.createLight(target, 15, true);
							for(ChunkInfo ck : LightAPI.collectChunks(target)) {
								LightAPI.updateChunk(ck);
							}										
						}
						
					}else {
						// Sent only on a player's first lit tick, pointing to the other hand's
						// mode.
						if(aimedMode) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eTIP: &fPut torch in your left hand to turn off Flashlight mode."));
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eTIP: &fPut torch in your right hand to switch to Flashlight mode."));
						}
						viewing.put(p, b);
						LightAPI.createLight(target, 15, true);
						for(ChunkInfo ck : LightAPI.collectChunks(target)) {
							LightAPI.updateChunk(ck);
						}
					}
				}
			}
		}.runTaskTimer(this, 1, 1);
	}
}
