/*
 * Tests the mod's blocks: the heat detector's reading while fire or lava touches a side, the smoke
 * detector's reading when smoke rises into it, the flame bloom's growth, harvest, drops and
 * explosions, and the crafting recipes for the detectors and blaze powder. Each case builds a
 * fresh world around y 64, places blocks, ticks, and reads func_149709_b on side 2, or calls a
 * block's methods directly as the host would.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import cpw.mods.fml.common.registry.GameRegistry;

import lordetix.blocks.BlockFlameBloom;
import lordetix.init.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ModBlocksTest extends ModTest
{
	/**
	 * A standalone liquid of Material.field_151587_i, used as the lava beside the detector.
	 */
	static final Block LAVA = new BlockLiquid(Material.field_151587_i);

	/**
	 * Places the detector at (0, 64, 0) and two blocks at offsets from it, ticks once and returns
	 * the detector's reading; a second block far away, such as air at x 9, leaves the first alone.
	 */
	static int heatAfter(Block block, int x, int y, int z, Block block2, int x2, int y2, int z2)
	{
		World w = world();
		w.func_147449_b(0, 64, 0, BlockRegistry.heatDetector);
		w.func_147449_b(x, 64 + y, z, block);
		w.func_147449_b(x2, 64 + y2, z2, block2);
		w.tick();
		return BlockRegistry.heatDetector.func_149709_b(w, 0, 64, 0, 2);
	}

	@Test
	void heatDetectorPowersWhileFireOrLavaTouchesASide()
	{
		Block fire = Blocks.field_150480_ab, air = Blocks.field_150350_a;
		// Air at x 9 is out of reach, so only the first block counts.
		assertEquals(10, heatAfter(fire, 1, 0, 0, air, 9, 0, 0));
		assertEquals(10, heatAfter(LAVA, 0, 0, -1, air, 9, 0, 0));
		assertEquals(0, heatAfter(Blocks.field_150347_e, 1, 0, 0, air, 9, 0, 0));
		// These two read 0 although fire touches a side: with lava above or fire below, the side
		// contact is not enough.
		assertEquals(0, heatAfter(fire, 1, 0, 0, LAVA, 0, 1, 0));
		assertEquals(0, heatAfter(fire, 0, 0, 1, fire, 0, -1, 0));
		World w = world();
		w.func_147449_b(0, 64, 0, BlockRegistry.heatDetector);
		w.func_147449_b(-1, 64, 0, LAVA);
		w.tick();
		// Removing the lava and ticking again must drop the reading.
		w.func_147468_f(-1, 64, 0);
		w.tick();
		assertEquals(0, BlockRegistry.heatDetector.func_149709_b(w, 0, 64, 0, 2), "checks again every tick");
	}

	@Test
	void smokeRisingIntoTheSmokeDetectorPowersItUntilItsNextUpdate()
	{
		// A block reporting 0.5 from func_149669_A; smoke gets past it as past air, but not past
		// the full block at field_150347_e.
		Block slab = new Block(Material.field_151576_e) { @Override public double func_149669_A() { return 0.5; } };
		for (Block below : new Block[] {Blocks.field_150350_a, slab, Blocks.field_150347_e})
		{
			World w = world();
			w.field_72995_K = true;	// the client's, where smoke is
			Minecraft.func_71410_x().field_71439_g.setPosition(0, 62, 0);
			w.func_147449_b(0, 63, 0, below);
			w.func_147449_b(0, 64, 0, BlockRegistry.smokeDetector);
			// Smoke starts in the block below the detector and moves up 0.6 per tick.
			w.func_72838_d(new EntitySmokeFX(w, 0.5, 63.5, 0.5, 0, 0.6, 0));
			w.tick();
			assertEquals(below == Blocks.field_150347_e ? 0 : 10, BlockRegistry.smokeDetector.func_149709_b(w, 0, 64, 0, 2), "" + below);
			// Eleven more ticks: the reading lasts only until the detector's next update.
			for (int i = 0; i < 11; i++) w.tick();
			assertEquals(0, BlockRegistry.smokeDetector.func_149709_b(w, 0, 64, 0, 2));
		}
		// The box from func_149668_a starts 0.01 below the detector's own y.
		assertEquals(63.99, BlockRegistry.smokeDetector.func_149668_a(world(), 0, 64, 0).minY, 1e-9);
	}

	@Test
	void flameBloomGrowsOnNetherrackAndPopsWhenRipe()
	{
		BlockFlameBloom bloom = BlockRegistry.flamingBloom;
		World w = world();
		// Seeded so growth to 15 ends within the 5000-tick cap.
		w.field_73012_v = new Random(5);
		w.func_147449_b(0, 63, 0, Blocks.field_150424_aL);
		// Placeable at y 64, on top of the netherrack at 63, but not at 65 with air beneath.
		assertFalse(bloom.func_149742_c(w, 0, 65, 0));
		assertTrue(bloom.func_149742_c(w, 0, 64, 0));
		w.func_147449_b(0, 64, 0, bloom);
		for (int i = 0; i < 5000 && w.func_72805_g(0, 64, 0) < 15; i++) w.tick();
		assertEquals(15, w.func_72805_g(0, 64, 0));
		// Meta 0 and meta 15 give different results from func_149691_a, and the ripe one is not
		// null.
		assertNotSame(bloom.func_149691_a(1, 0), bloom.func_149691_a(1, 15));
		assertNotNull(bloom.func_149691_a(1, 15));

		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Using a ripe bloom resets it to meta 0, puts Items.field_151059_bz in the player's first
		// slot and plays random.pop.
		assertTrue(bloom.func_149727_a(w, 0, 64, 0, player, 1, 0, 0, 0));
		assertEquals(0, w.func_72805_g(0, 64, 0));
		assertSame(Items.field_151059_bz, player.field_71071_by.stacks.get(0).func_77973_b());
		assertEquals("random.pop", w.sounds.get(w.sounds.size() - 1).name);

		// Harvesting at meta 14 and at 15 yields one drop in all, the bloom's own item.
		bloom.func_149636_a(w, player, 0, 64, 0, 14);
		bloom.func_149636_a(w, player, 0, 64, 0, 15);
		assertEquals(1, w.drops.size());
		assertSame(Item.getItemFromBlock(bloom), w.drops.get(0).func_77973_b());
		assertFalse(bloom.func_149659_a(null));

		// Replacing the netherrack under it removes the bloom.
		w.func_147449_b(0, 63, 0, Blocks.field_150347_e);
		assertSame(Blocks.field_150350_a, w.func_147439_a(0, 64, 0), "stays only on netherrack");
	}

	@Test
	void ripeFlameBloomExplodesWhenHitOrBroken()
	{
		World w = world();
		w.func_147449_b(0, 63, 0, Blocks.field_150424_aL);
		w.func_147465_d(0, 64, 0, BlockRegistry.flamingBloom, 15, 3);
		EntitySnowball ball = new EntitySnowball(w);
		ball.setPosition(-0.5, 64.5, 0.5);
		// Thrown along +x at the ripe bloom.
		ball.func_70186_c(1, 0, 0, 1, 0);
		w.func_72838_d(ball);
		onDedicatedServer(w::tick);
		assertEquals(1, w.explosions.size());
		assertTrue(w.explosions.get(0).isFlaming);
		assertSame(Blocks.field_150350_a, w.func_147439_a(0, 64, 0));

		// Meta 14, then 15, each exploded: both vanish, but only the ripe one adds an explosion.
		for (int meta = 14; meta < 16; meta++)
		{
			w.func_147465_d(0, 64, 0, BlockRegistry.flamingBloom, meta, 3);
			BlockRegistry.flamingBloom.onBlockExploded(w, 0, 64, 0, w.explosions.get(0));	// as the host's explosion does
			assertSame(Blocks.field_150350_a, w.func_147439_a(0, 64, 0));
		}
		assertEquals(2, w.explosions.size(), "only the ripe one went off");

		// Meta 14 adds no explosion and meta 15 adds one.
		BlockRegistry.flamingBloom.func_149664_b(w, 0, 64, 0, 14);
		assertEquals(2, w.explosions.size());
		BlockRegistry.flamingBloom.func_149664_b(w, 0, 64, 0, 15);
		assertEquals(3, w.explosions.size());

		w.particles.clear();
		Random rnd = new Random(1);
		// Forty display ticks with a seeded Random must yield at least one flame particle.
		for (int i = 0; i < 40; i++) BlockRegistry.flamingBloom.func_149734_b(w, 0, 64, 0, rnd);
		assertTrue(w.particles.stream().anyMatch(p -> p.name.equals("flame")));
	}

	/**
	 * Builds a 3 x 3 crafting grid, row by row, from nine Blocks, Items or nulls; fewer than nine
	 * arguments throws.
	 */
	static ItemStack[] grid(Object... items)
	{
		ItemStack[] g = new ItemStack[9];
		for (int i = 0; i < 9; i++)
			g[i] = items[i] == null ? null : items[i] instanceof Block ? new ItemStack((Block)items[i]) : new ItemStack((Item)items[i]);
		return g;
	}

	@Test
	void recipesGiveDetectorsAndBlazePowder()
	{
		Block s = Blocks.field_150347_e, t = Blocks.field_150429_aA, h = Blocks.field_150438_bZ, i = Blocks.field_150411_aY;
		Object g = Items.field_151043_k;
		assertSame(Item.getItemFromBlock(BlockRegistry.heatDetector), GameRegistry.craft(grid(s, s, s, g, t, g, s, s, s)).func_77973_b());
		assertSame(Item.getItemFromBlock(BlockRegistry.smokeDetector), GameRegistry.craft(grid(s, s, s, s, h, s, s, i, s)).func_77973_b());
		// With the middle and bottom-centre items swapped there is no result, so the recipe
		// depends on placement.
		assertNull(GameRegistry.craft(grid(s, s, s, s, i, s, s, h, s)));
		ItemStack powder = GameRegistry.craft(grid(null, null, null, null, BlockRegistry.flamingBloom, null, null, null, null));
		assertSame(Items.field_151065_br, powder.func_77973_b());
		// One flame bloom alone in the grid gives four.
		assertEquals(4, powder.stackSize);
	}
}
