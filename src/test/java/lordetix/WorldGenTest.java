package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import cpw.mods.fml.common.registry.GameRegistry;

import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class WorldGenTest extends ModTest
{
	static final Block[] LEVELS = {Blocks.field_150424_aL, Blocks.field_150424_aL, Blocks.field_150350_a, Blocks.field_150347_e, Blocks.field_150350_a, Blocks.field_150350_a};

	/**
	 * Chunk (1, 1) and a block around it, built of levels repeating by six: netherrack, netherrack, air, cobblestone, air, air.
	 * Gives the smoking blocks and the blooms in the air above netherrack inside the chunk, and anything placed elsewhere.
	 */
	static int[] generate(String dimension)
	{
		World w = new World(dimension);
		w.field_73012_v = new Random(3);
		for (int x = 15; x <= 32; x++)
			for (int y = 0; y < 120; y++)
				for (int z = 15; z <= 32; z++) w.func_147449_b(x, y, z, LEVELS[y % 6]);
		for (int i = 0; i < 4; i++) GameRegistry.generateWorld(1, 1, w, null, null);
		int[] found = new int[3];
		for (int x = 15; x <= 32; x++)
			for (int y = 0; y < 120; y++)
				for (int z = 15; z <= 32; z++)
				{
					Block b = w.func_147439_a(x, y, z);
					boolean right = y % 6 == 2 && x >= 16 && x <= 31 && z >= 16 && z <= 31;
					if (b == BlockRegistry.smokingBlock || b == BlockRegistry.flamingBloom) found[right ? b == BlockRegistry.flamingBloom ? 1 : 0 : 2]++;
				}
		return found;
	}

	@Test
	void netherGetsSmokingBlocksAndBloomsInsideTheChunk()
	{
		int[] found = generate("Nether");
		assertTrue(found[0] > 0 && found[1] > 0, found[0] + " smoking, " + found[1] + " blooms");
		assertEquals(0, found[2], "placed elsewhere");
		assertArrayEquals(new int[3], generate("Overworld"));
		MoBurnableIO.genModNether = false;
		try { assertArrayEquals(new int[3], generate("Nether")); }
		finally { MoBurnableIO.genModNether = true; }
	}
}
