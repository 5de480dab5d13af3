/*
 * Each test boots the plug-in through the stub server, sets both hands and runs every registered
 * task once per tick, then checks that at most one block is lit, at level 15.
 */
package com.gallerex.flashlight;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import ru.beykerykt.lightapi.LightAPI;
import ru.beykerykt.lightapi.chunks.ChunkInfo;

public class FlashlightTest{
	ItemStack torch=new ItemStack(Material.TORCH);
	Player p;

	@Before
	public void start() throws Exception{
		// These lists are static, so without clearing them tasks and lights from an earlier test
		// would linger and run again.
		Bukkit.tasks.clear();
		Bukkit.players.clear();
		LightAPI.lights.clear();
		Bukkit.main(new String[0]);
		p=Bukkit.players.get(0);
	}

	void tick(ItemStack main, ItemStack off, Block light) {
		p.getInventory().main=main;
		p.getInventory().off=off;
		Bukkit.tick();
		assertEquals(light==null ? Map.of() : Map.of(light, 15), LightAPI.lights);
	}

	@Test
	public void aimedLightMovesAndTurnsOff() {
		tick(torch, torch, new Block(0, 63, 2));
		LightAPI.sent.clear();
		p.location=p.location.add(0, 10, 16);
		tick(torch, null, new Block(0, 71, 19));
		tick(null, null, null);
		// Expected updates: chunk 0 for the old block at z 2, then chunk 1 (19>>4) for the new
		// block and again when it goes out.
		assertEquals(List.of(new ChunkInfo(0, 0), new ChunkInfo(0, 1), new ChunkInfo(0, 1)), LightAPI.sent);
		assertEquals(1, p.messages.size());
		assertTrue(p.messages.get(0).contains("left hand to turn off"));
	}

	@Test
	public void carriedLightFollowsPlayer() {
		p.op=false;
		tick(null, torch, null);
		p.op=true;
		tick(null, torch, new Block(0, 64, 0));
		assertTrue(p.messages.get(0).contains("right hand to switch"));
		p.location=p.location.add(3, 0, -2);
		tick(null, torch, new Block(3, 64, -2));
		Bukkit.players.clear();
		tick(null, torch, null);
	}
}
