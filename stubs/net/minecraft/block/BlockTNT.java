// Stand-in for the game (Minecraft 1.7.10): TNT, set off when destroyed with metadata 1 (recorded as an explosion there).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockTNT extends Block
{
	public BlockTNT() { super(Material.field_151590_u); }

	@Override
	public void func_149664_b(World world, int x, int y, int z, int meta)
	{
		if ((meta & 1) == 1) world.func_72885_a(null, x + 0.5, y + 0.5, z + 0.5, 4.0F, false, true);
	}
}
