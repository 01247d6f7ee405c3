// Stand-in for the game (Minecraft 1.7.10): a plant that stands only on the blocks that func_149854_a accepts.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * A plant that stays only on grass or dirt; the game also accepts farmland.
 */
public class BlockBush extends Block
{
	public BlockBush() { this(Material.field_151585_k); }
	public BlockBush(Material material) { super(material); }

	protected boolean func_149854_a(Block block) { return block == Blocks.field_150349_c || block == Blocks.field_150346_d; }
	@Override public boolean func_149742_c(World w, int x, int y, int z) { return super.func_149742_c(w, x, y, z) && func_149854_a(w.func_147439_a(x, y - 1, z)); }
	@Override public boolean func_149718_j(World w, int x, int y, int z) { return func_149854_a(w.func_147439_a(x, y - 1, z)); }
	@Override public boolean func_149662_c() { return false; }
	@Override public boolean func_149686_d() { return false; }

	@Override
	public void func_149695_a(World w, int x, int y, int z, Block neighbour)
	{
		if (!func_149718_j(w, x, y, z)) w.func_147468_f(x, y, z);
	}
}
