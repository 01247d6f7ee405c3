// Stand-in for the game (Minecraft 1.7.10): what generates a world's chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider {}
