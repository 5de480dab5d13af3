// Stand-in for LightAPI's ChunkInfo.
package ru.beykerykt.lightapi.chunks;

public record ChunkInfo(int x, int z){}
