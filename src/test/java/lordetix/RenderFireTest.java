/*
 * Reads the vertices that the shared tessellator collects to check how the fire type is drawn
 * while the mod's advanced fire rendering flag is on and off: flames standing on a floor, sheets
 * only toward burnable neighbours, and no drawing at all once the flag is off.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class RenderFireTest extends ModTest
{
	@Test
	void drawsFlamesOnAFloorAndSheetsTowardBurnableNeighboursOnlyWithAdvancedRendering()
	{
		World w = world();
		w.func_147449_b(0, 0, 0, Blocks.field_150347_e);	// a floor
		w.func_147449_b(0, 1, 0, BlockRegistry.fire);
		w.func_147449_b(-1, 5, 0, Blocks.field_150344_f);	// burnable to the west and above, no floor
		w.func_147449_b(0, 6, 0, Blocks.field_150344_f);
		w.func_147449_b(1, 5, 0, Blocks.field_150347_e);	// not burnable: no sheet
		w.func_147449_b(0, 5, 0, BlockRegistry.fire);
		RenderBlocks renderer = new RenderBlocks(w);
		List<double[]> v = Tessellator.field_78398_a.vertices;
		// The flag is static and shared by every test through the one loaded mod, so its value is
		// saved here and put back in finally.
		boolean advanced = MoBurnableIO.useAdvancedFireRendering;
		try
		{
			MoBurnableIO.useAdvancedFireRendering = true;
			assertEquals(5151, Blocks.field_150480_ab.func_149645_b());
			v.clear();
			assertTrue(renderer.func_147805_b(Blocks.field_150480_ab, 0, 1, 0));
			assertEquals(32, v.size());	// two crosses of flames, 0.8 high (meta 0), standing on the floor's top
			for (double[] p : v) assertTrue(p[0] >= 0 && p[0] <= 1 && p[2] >= 0 && p[2] <= 1 && p[1] >= 1 && p[1] <= 1.8 && p[8] == 240 && onFireIcon(p));
			// The lowest vertex must sit exactly at y = 1, the floor's top, and not merely inside
			// the range.
			assertEquals(1, v.stream().mapToDouble(p -> p[1]).min().getAsDouble());

			v.clear();
			assertTrue(renderer.func_147805_b(Blocks.field_150480_ab, 0, 5, 0));
			// Two sheets of eight vertices each: the non-burnable block to the east gets none, and
			// with no floor there are no crosses.
			assertEquals(16, v.size());
			// The checks rely on drawing order, west sheet first; 1e-6 absorbs rounding at the 0.2
			// and 5.8 limits.
			for (double[] p : v.subList(0, 8)) assertTrue(p[0] >= 0 && p[0] <= 0.2 + 1e-6 && p[1] > 5 && onFireIcon(p));	// against the west block
			for (double[] p : v.subList(8, 16)) assertTrue(p[1] >= 5.8 - 1e-6 && p[1] <= 6 && onFireIcon(p));	// under the block above

			MoBurnableIO.useAdvancedFireRendering = false;
			assertEquals(3, Blocks.field_150480_ab.func_149645_b());
			v.clear();
			assertFalse(renderer.func_147805_b(Blocks.field_150480_ab, 0, 1, 0));	// the host's own fire type: not the mod's handler
			assertTrue(v.isEmpty());
		}
		finally { MoBurnableIO.useAdvancedFireRendering = advanced; }
	}

	/**
	 * True when the vertex's texture coordinates p[3] and p[4] fall inside the bounds of either of
	 * the fire block's icons 0 and 1.
	 */
	private static boolean onFireIcon(double[] p)
	{
		for (int i = 0; i < 2; i++)
		{
			IIcon icon = BlockRegistry.fire.func_149840_c(i);
			if (p[3] >= icon.func_94209_e() && p[3] <= icon.func_94212_f() && p[4] >= icon.func_94206_g() && p[4] <= icon.func_94210_h()) return true;
		}
		return false;
	}
}
