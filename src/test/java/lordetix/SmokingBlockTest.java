/*
 * Checks the smoking block: where it cannot stay, how it fades tick by tick, and how it reacts to
 * an entity inside it, a display tick and fire set above it.
 */
package lordetix;

import static lordetix.FireTest.AIR;
import static lordetix.FireTest.at;
import static lordetix.FireTest.floor;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import lordetix.init.BlockRegistry;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SmokingBlockTest extends ModTest
{
	static final lordetix.blocks.BlockSmoking SMOKE = BlockRegistry.smokingBlock;

	@Test
	void smokingBlockFadesStepByStepAndGoesWhereItCannotStay()
	{
		World w = floor(Blocks.field_150347_e);
		w.func_147449_b(2, 1, 0, Blocks.field_150424_aL);
		w.func_147449_b(-2, 1, 0, Blocks.field_150355_j);
		w.func_147449_b(0, 1, 0, SMOKE);
		w.func_147449_b(2, 2, 0, SMOKE);
		w.func_147449_b(0, 3, 0, SMOKE);
		w.func_147449_b(-2, 1, 1, SMOKE);
		// These two are gone as soon as they are placed, before any tick.
		assertSame(AIR, at(w, 0, 3, 0), "nothing below");
		assertSame(AIR, at(w, -2, 1, 1), "beside water");
		// Starting from 15, each pass lets the metadata fall by at most one per tick; the
		// 5000-tick bound ends the loop if the block never fades.
		int meta = 15;
		for (int t = 0; t < 5000 && at(w, 0, 1, 0) == SMOKE; t++)
		{
			assertTrue(meta - w.func_72805_g(0, 1, 0) <= 1);
			meta = w.func_72805_g(0, 1, 0);
			w.tick();
		}
		assertSame(AIR, at(w, 0, 1, 0));
		assertSame(SMOKE, at(w, 2, 2, 0), "kept over netherrack");
		assertEquals(15, w.func_72805_g(2, 2, 0));
	}

	@Test
	void smokingBlockCatchesFireFromAboveHurtsWhatIsInsideAndSmokes()
	{
		World w = floor(Blocks.field_150347_e);
		w.func_147449_b(0, 1, 0, SMOKE);
		EntityVillager v = new EntityVillager(w);
		for (int i = 0; i < 300; i++) SMOKE.func_149670_a(w, 0, 1, 0, v);
		// Health must end strictly between 10 and 19 after 300 contacts.
		assertTrue(v.health < 19 && v.health > 10, "now and then: " + v.health);
		SMOKE.func_149734_b(w, 0, 1, 0, new Random(1));
		assertEquals(15, FireTest.count(w.particles, "largesmoke"));
		w.func_147449_b(0, 2, 0, BlockRegistry.fire);
		assertSame(BlockRegistry.fire, at(w, 0, 1, 0));
	}
}
