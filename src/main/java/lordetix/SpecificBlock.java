/*
 * Pairs a block with a metadata value, where meta -1 acts as a wildcard. It is parsed from
 * block::meta text, read from a world position, written back to one, and compared with other
 * instances or with a world position.
 */
package lordetix;

import lordetix.utility.LogUtil;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class SpecificBlock implements Cloneable
{
	public final Block block;
	public final int meta;

	public SpecificBlock(String str)
	{
		String[] blockNMeta = str.split("::");
		int m = -1;
		try
		{
			// Without ::meta the value is -1, and a non-numeric meta is logged and also left at
			// -1; for example name::3 gives meta 3.
			m = Integer.parseInt(blockNMeta.length>1 ? blockNMeta[1] : "-1");
		}
		catch(NumberFormatException e)
		{
			LogUtil.Error("Blocks meta must be integer!");
		}
		block = Util.GetBlockFromNameHandleNull(blockNMeta[0]);
		meta = m;
	}

	@Override
	public boolean equals(Object obj) 
	{
		// Only this side's -1 acts as a wildcard, so block::-1 equals block::2 but not the
		// reverse; GetReplacementFor and GetCategoryThatContains rely on calling it on the stored
		// entry.
		if(obj instanceof SpecificBlock) return block == ((SpecificBlock) obj).block 
				&& (meta == -1 || meta == ((SpecificBlock) obj).meta);
		return super.equals(obj);
	}


	@Override
	public SpecificBlock clone()
	{
		return new SpecificBlock(this);
	}

	@Override
	public String toString() 
	{
		return block.getClass().getSimpleName() + "::" + meta;
	}

	public SpecificBlock(Block block)
	{
		this.block = block;
		this.meta = -1;
	}

	public SpecificBlock(Block block, int meta)
	{
		this.block = block;
		this.meta = meta;
	}

	public SpecificBlock(SpecificBlock sb)
	{
		this.block = sb.block;
		this.meta = sb.meta;
	}

	public SpecificBlock(IBlockAccess world, int X, int Y, int Z)
	{
		block = world.func_147439_a(X, Y, Z);
		meta = world.func_72805_g(X, Y, Z);
	}

	public void SetBlock(World world, int X, int Y, int Z)
	{
		world.func_147465_d(X, Y, Z, block, meta, 3);
	}

	public boolean IsBlock(IBlockAccess world, int X, int Y, int Z)
	{
		return world.func_147439_a(X, Y, Z) == block 
				&& (meta == -1 || world.func_72805_g(X, Y, Z) == meta);
	}

	public static SpecificBlock[] BlocksToSpecificBlocks(Block ... blocks)
	{
		SpecificBlock[] spb = new SpecificBlock[blocks.length];
		for(int i = 0; i < blocks.length; i ++)
			spb[i] = new SpecificBlock(blocks[i]);
		return spb;
	}
}
