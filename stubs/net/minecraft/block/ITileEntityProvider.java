// Stand-in for the game (Minecraft 1.7.10): a block that holds a tile entity.
package net.minecraft.block;

public interface ITileEntityProvider {}
