// Stand-in for the LightAPI plug-in.
package ru.beykerykt.lightapi;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.block.Block;
import ru.beykerykt.lightapi.chunks.ChunkInfo;

public class LightAPI{
	public static Map<Block, Integer> lights=new HashMap<>();
	public static List<ChunkInfo> sent=new ArrayList<>();

	/**
	 * This only stores the level for the block and ignores async, while LightAPI changes world
	 * lighting.
	 */
	public static void createLight(Location l, int level, boolean async) { lights.put(l.getBlock(), level); }
	public static void deleteLight(Location l, boolean async) { lights.remove(l.getBlock()); }
	public static List<ChunkInfo> collectChunks(Location l) { return List.of(new ChunkInfo(l.getBlock().x()>>4, l.getBlock().z()>>4)); }
	public static void updateChunk(ChunkInfo chunk) { sent.add(chunk); }
}
