// Stand-in for the game (Minecraft 1.7.10): draws the blocks of a world; a render type that is not its own goes to the handler that
// Forge's RenderingRegistry holds for it.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	public final IBlockAccess field_147845_a;

	public RenderBlocks(IBlockAccess world) { field_147845_a = world; }

	/** Draws the block at x, y, z by its render type; the host's own types (0 to 41) it leaves undrawn. */
	public boolean func_147805_b(Block block, int x, int y, int z)
	{
		int type = block.func_149645_b();
		return type > 41 && RenderingRegistry.instance().renderWorldBlock(this, field_147845_a, x, y, z, block, type);
	}
}
