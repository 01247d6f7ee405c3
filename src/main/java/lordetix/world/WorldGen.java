/*
 * Adds extra blocks to each generated chunk when MoBurnableIO.genModNether is set and the
 * dimension name test passes. It makes sixty random tries for smokingBlock and five for
 * flamingBloom.
 */
package lordetix.world;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import lordetix.LordeTix;
import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldGen implements IWorldGenerator
{
	@Override
	public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		if (world.field_73011_w.func_80007_l() == "Nether" && MoBurnableIO.genModNether)
		{
			for (int x = 0; x < 60; x++)
			{
				// This picks a point inside the current chunk. For chunkX 2, X runs from 32 to 47,
				// and Y runs from 0 to 119.
				int X = chunkX * 16 + rand.nextInt(16);
				int Y = rand.nextInt(120);
				int Z = chunkZ * 16 + rand.nextInt(16);
				
				// A smokingBlock is placed only when func_147437_c holds at the point and
				// LordeTix.IsFireSource holds directly below it, so many tries place nothing.
				if(world.func_147437_c(X, Y, Z) && LordeTix.IsFireSource(world, X, Y - 1, Z))
				{
					world.func_147449_b(X, Y, Z, BlockRegistry.smokingBlock);
				}
			}
			for (int x = 0; x < 5; x++)
			{
				int X = chunkX * 16 + rand.nextInt(16);
				int Y = rand.nextInt(120);
				int Z = chunkZ * 16 + rand.nextInt(16);
				
				// For flamingBloom, the block's own func_149742_c test takes the place of the
				// fire-source check.
				if(world.func_147437_c(X, Y, Z) && BlockRegistry.flamingBloom.func_149742_c(world, X, Y, Z))
				{
					world.func_147449_b(X, Y, Z, BlockRegistry.flamingBloom);
				}
			}
		}
	}
}
