// Stand-in for the game (Minecraft 1.7.10): a block that falls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockFalling extends Block
{
	public BlockFalling(Material material) { super(material); }

	/** Whether a falling block passes through this spot: air, fire or a liquid. */
	public static boolean func_149831_e(World world, int x, int y, int z)
	{
		Block b = world.func_147439_a(x, y, z);
		return b.func_149688_o() == Material.field_151579_a || b == Blocks.field_150480_ab || b.func_149688_o().isLiquid();
	}

	public void func_149828_a(World world, int x, int y, int z, int meta) {}
}
