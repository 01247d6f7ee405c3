/*
 * Tests the mod's fire block: spreading, burning blocks away by value and category, ageing and
 * dying, what a burnt block leaves, snowball extinguishing and particle rendering. Most tests lay
 * a 7 x 7 floor, place FIRE, and then either tick the world or call tryCatchFire and tryBurnAway
 * directly with ZERO, so the chances are fixed. FIRE, the defaults and the MoBurnableIO settings
 * are shared by all tests, so each change to them is undone in a finally block.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import lordetix.blocks.BlockMoFire;
import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityBreakingFX;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.jupiter.api.Test;

class FireTest extends ModTest
{
	/**
	 * The registered fire instance, shared by every test; changes to its block info must be
	 * undone.
	 */
	static final BlockMoFire FIRE = BlockRegistry.fire;
	static final Block AIR = Blocks.field_150350_a, PLANKS = Blocks.field_150344_f, STONE = Blocks.field_150347_e, WOOL = Blocks.field_150325_L;
	/** Every roll 0: each chance passes. */
	static final Random ZERO = new Random() { @Override protected int next(int bits) { return 0; } };

	/** A seeded world with a 7 x 7 floor of b at y = 0. */
	static World floor(Block b)
	{
		World w = world();
		w.field_73012_v = new Random(7);
		// Coordinates -3 to 3 on both axes.
		for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) w.func_147449_b(x, 0, z, b);
		return w;
	}

	static Block at(World w, int x, int y, int z) { return w.func_147439_a(x, y, z); }
	static long count(List<World.Effect> l, String name) { return l.stream().filter(e -> e.name.equals(name)).count(); }
	static void burn(World w, int x, int y, ForgeDirection face) { FIRE.tryBurnAway(w, x, y, 0, ZERO, 0, 300, false, face); }

	@Test
	void fireOnPlanksSpreadsToEverySideAndBurnsTheFloor()
	{
		World w = floor(PLANKS);
		w.func_147449_b(0, 1, 0, FIRE);
		int seen = 0;
		// seen is a four-bit mask (1 for +x, 2 for -x, 4 for +z, 8 for -z), e.g. fire at (1, 1,
		// -2) sets 1|8 = 9; 15 means all four directions were reached and ends the loop.
		for (int t = 0; t < 3000 && seen != 15; t++)
		{
			w.tick();
			for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++)
				if (at(w, x, 1, z) == FIRE) seen |= (x > 0 ? 1 : x < 0 ? 2 : 0) | (z > 0 ? 4 : z < 0 ? 8 : 0);
		}
		assertEquals(15, seen, "fire reached +x, -x, +z and -z");
		assertTrue(count(w.particles, "flame") > 0, "burnt planks' particles reached the client");
	}

	@Test
	void spreadLightsAirBesideBurnablesWithinTheRadiusButNotBesideWaterOrInRain()
	{
		World w = floor(PLANKS);
		w.func_147449_b(0, 1, 0, FIRE);
		w.func_147449_b(3, 1, 0, Blocks.field_150355_j);
		// With rain on, the chance of 1 halves to 0, so the neighbour stays air.
		FIRE.tryCatchFire(w, 0, 1, 0, 1, ZERO, true);
		assertSame(AIR, at(w, 1, 1, 0), "rain halves a chance of 1 to 0");
		// Radius 2 covers the 5 x 5 square around the fire; 25 cells minus the one at x 2 beside
		// the water gives 24, the centre counting as it already burns.
		FIRE.tryCatchFire(w, 0, 1, 0, 2, ZERO, false);
		int lit = 0;
		for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) if (at(w, x, 1, z) == FIRE) lit++;
		assertEquals(24, lit, "all within 2 but the cell beside water");
		assertSame(AIR, at(w, 2, 1, 0));
		assertSame(AIR, at(w, 0, 2, 0), "nothing to burn up there");
	}

	@Test
	void burningAwayFollowsEachBlocksValuesSidesAndCategory()
	{
		World w = floor(STONE);
		// The world's own rolls now pass as well.
		w.field_73012_v = ZERO;
		Block cocoa = Block.func_149684_b("cocoa"), glass = Block.func_149684_b("glass"), grass = Blocks.field_150349_c;
		List<Object[]> drawn = Minecraft.func_71410_x().field_71452_i.destroyEffects;
		int before = drawn.size();
		Block[] row = {cocoa, grass, grass, glass, Blocks.field_150335_W, WOOL, WOOL};
		// Only the wool at x 5 gets meta 5, the one given 0/0 fire info below; the wool at x 6
		// keeps meta 0.
		for (int x = 0; x < row.length; x++) w.func_147465_d(x, 1, 0, row[x], x == 5 ? 5 : 0, 3);
		FIRE.setFireInfo(new SpecificBlock(WOOL, 5), new BlockMoFire.FireInfo(0, 0));
		try
		{
			// The grass at x 1 is burnt from the west, every other block from above.
			for (int x = 0; x < row.length; x++) burn(w, x, 1, x == 1 ? ForgeDirection.WEST : ForgeDirection.UP);
		}
		finally { FIRE.blockInfo.keySet().removeIf(k -> k.block == WOOL && k.meta == 5); }
		assertSame(cocoa, at(w, 0, 1, 0), "fireInfo 0 never burns");
		assertSame(grass, at(w, 1, 1, 0), "grass burns only from above");
		assertSame(Blocks.field_150346_d, at(w, 2, 1, 0), "grass leaves dirt");
		assertSame(AIR, at(w, 3, 1, 0), "glass leaves air");
		assertEquals(1, w.explosions.size(), "TNT went off");
		assertSame(WOOL, at(w, 5, 1, 0), "wool:5 set to 0 never burns");
		assertNotSame(WOOL, at(w, 6, 1, 0));
		assertEquals(1, count(w.sounds, "dig.glass"));
		// The first destroy effect added after the burns has 3, the glass's x, as its first
		// element.
		assertEquals(3, drawn.get(before)[0], "glass's blockbreak drawn on the client");
		// Inside isolated, a wool category is the only one, and wool:5 must now burn away.
		CategoriesFileTest.isolated(() -> {
			LordeTix.AddFireInfoCategory(new FireInfoCategory(30, 60, WOOL));	// made with no replacement
			burn(w, 5, 1, ForgeDirection.UP);
		});
		assertNotSame(WOOL, at(w, 5, 1, 0));
	}

	@Test
	void fireStaysOnlyWhereItMayOrOverAFireSource()
	{
		World off = floor(PLANKS);
		off.func_82736_K().func_82764_b("doFireTick", "false");
		off.func_147449_b(0, 1, 0, FIRE);
		for (int t = 0; t < 300; t++) off.tick();
		assertEquals(0, off.func_72805_g(0, 1, 0), "doFireTick off: no ageing");
		assertSame(PLANKS, at(off, 0, 0, 0));

		World w = floor(STONE);
		w.raining = true;
		Block furnace = Blocks.field_150460_al;
		w.func_147449_b(0, 1, 0, Blocks.field_150424_aL);
		w.func_147449_b(1, 1, 0, furnace);
		// Fire at (0, 2) over netherrack, at (1, 2) over the furnace, and at (2, 1) on the stone
		// floor.
		for (int x = 0; x < 3; x++) w.func_147449_b(x, x < 2 ? 2 : 1, 0, FIRE);
		// Fire info -1/-1 on the furnace makes it hold fire like netherrack; it is reset to 0/0 in
		// finally.
		FIRE.setFireInfo(furnace, -1, -1);
		try
		{
			// 3000 rainy ticks are enough for unsupported fire to go out and for the held fires to
			// age to 15.
			for (int t = 0; t < 3000; t++) w.tick();
		}
		finally { FIRE.setFireInfo(furnace, 0, 0); }
		assertSame(FIRE, at(w, 0, 2, 0), "netherrack keeps it in the rain");
		assertEquals(15, w.func_72805_g(0, 2, 0), "aged to 15");
		assertSame(FIRE, at(w, 1, 2, 0), "so does a -1/-1 block");
		assertSame(AIR, at(w, 2, 1, 0), "rain put it out");
	}

	@Test
	void fireWithNothingToBurnDiesToAirOrASmokingBlock()
	{
		int chance = MoBurnableIO.placeSmokingBlocksChance;
		try
		{
			// Chance 0, then 100: only the lower fire's end depends on it, while fire above fire
			// always becomes a smoking block.
			for (int c : new int[] {0, 100})
			{
				MoBurnableIO.placeSmokingBlocksChance = c;
				World w = floor(STONE);
				w.func_147449_b(0, 1, 0, FIRE);
				w.func_147449_b(0, 2, 0, FIRE);
				for (int t = 0; t < 50; t++) w.tick();
				assertSame(BlockRegistry.smokingBlock, at(w, 0, 2, 0), "no place for fire over fire");
				// Ticks until the lower fire is gone, at most 2000.
				for (int t = 0; t < 2000 && at(w, 0, 1, 0) == FIRE; t++) w.tick();
				assertSame(c == 0 ? AIR : BlockRegistry.smokingBlock, at(w, 0, 1, 0));
			}
		}
		finally { MoBurnableIO.placeSmokingBlocksChance = chance; }
	}

	@Test
	void aBurntBlockIsPutBackBesideWaterFallsBurningOrLeavesSmoke()
	{
		int inWater = MoBurnableIO.burnBlockInWater, smoke = MoBurnableIO.placeSmokingBlocksChance, fall = LordeTix.getDefaults().getFallChance();
		try
		{
			// These settings force each branch: a block beside water is put back, smoke is always
			// placed, and every burnt block falls.
			MoBurnableIO.burnBlockInWater = 0;
			MoBurnableIO.placeSmokingBlocksChance = 100;
			LordeTix.getDefaults().setFallChance(100);
			World w = floor(STONE);
			w.field_73012_v = ZERO;
			w.func_147449_b(1, 1, 0, Blocks.field_150355_j);
			// x 0 sits beside the water at x 1, x 3 is on the floor, and x -2 is at y 3 with air
			// below, so it can fall.
			for (int x : new int[] {0, 3, -2})
			{
				w.func_147449_b(x, x < 0 ? 3 : 1, 0, PLANKS);
				burn(w, x, x < 0 ? 3 : 1, ForgeDirection.UP);
			}
			assertSame(PLANKS, at(w, 0, 1, 0), "put back beside water");
			assertSame(BlockRegistry.smokingBlock, at(w, 3, 1, 0));
			// The falling block is the only entity.
			assertEquals(1, w.loadedEntities.size());
			for (int t = 0; t < 100 && !w.loadedEntities.isEmpty(); t++) w.tick();
			assertSame(PLANKS, at(w, -2, 1, 0), "fell and landed");
			assertSame(FIRE, at(w, -2, 2, 0), "burning on top");

			// A fresh world keeps its seeded random, so the outcomes vary across the 49 burns.
			World s = floor(STONE);
			for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++)
			{
				s.func_147449_b(x, 1, z, PLANKS);
				FIRE.tryBurnAway(s, x, 1, z, ZERO, 0, 300, false, ForgeDirection.UP);
			}
			long sounds = count(s.sounds, "mob.zombie.infect");
			// 6 to 24 of 49 burns allows for roughly a quarter making the default burn sound.
			assertTrue(sounds > 5 && sounds < 25, "about one burn in four: " + sounds);
		}
		finally
		{
			MoBurnableIO.burnBlockInWater = inWater;
			MoBurnableIO.placeSmokingBlocksChance = smoke;
			LordeTix.getDefaults().setFallChance(fall);
		}
	}

	@Test
	void snowballsPutOutFireAndSmokeOnATenthTickAndAClientsParticlesAskTheServer()
	{
		int effect = MoBurnableIO.throwableItemsExtinguishEffectivity;
		try
		{
			// Effectivity 0: snowballs change nothing; 50: both the fire and the smoking block go
			// out, each with a fizz.
			for (int e : new int[] {0, 50})
			{
				MoBurnableIO.throwableItemsExtinguishEffectivity = e;
				World w = floor(Blocks.field_150424_aL);
				w.func_82736_K().func_82764_b("doFireTick", "false");
				w.func_147449_b(0, 1, 0, FIRE);
				w.func_147449_b(2, 1, 0, BlockRegistry.smokingBlock);
				// Stops once both cells hold the same block, i.e. both have been put out.
				for (int t = 0; t < 200 && at(w, 0, 1, 0) != at(w, 2, 1, 0); t++)
				{
					Block fire = at(w, 0, 1, 0), smoking = at(w, 2, 1, 0);
					for (int x = 0; x < 3; x += 2)
					{
						EntitySnowball ball = new EntitySnowball(w);
						ball.setPosition(x + 0.5, 1.5, 0.5);
						// Each ball falls straight down onto its block.
						ball.field_70181_x = -0.6;
						w.func_72838_d(ball);
					}
					onDedicatedServer(w::tick);
					// Any change must happen on a tick where func_82737_E() is a multiple of 10.
					if (fire != at(w, 0, 1, 0) || smoking != at(w, 2, 1, 0)) assertEquals(0, w.func_82737_E() % 10);
				}
				assertEquals(e == 0, at(w, 0, 1, 0) == FIRE);
				assertEquals(e == 0 ? 0 : 2, count(w.sounds, "random.fizz"));
			}

			World c = floor(Blocks.field_150424_aL);
			c.field_72995_K = true;	// the client's, where particles are
			c.func_147449_b(0, 1, 0, FIRE);
			// A falling breaking-particle entity on the client world must still leave air where
			// the fire was.
			c.func_72838_d(new EntityBreakingFX(c, 0.5, 1.5, 0.5, 0, -0.6, 0));
			for (int t = 0; t < 200 && at(c, 0, 1, 0) == FIRE; t++) c.tick();
			assertSame(AIR, at(c, 0, 1, 0));
		}
		finally { MoBurnableIO.throwableItemsExtinguishEffectivity = effect; }
	}

	@Test
	void advancedRenderingCracklesAndSmokesTowardBurnables()
	{
		boolean advanced = MoBurnableIO.useAdvancedFireRendering;
		try
		{
			for (boolean on : new boolean[] {true, false})
			{
				MoBurnableIO.useAdvancedFireRendering = on;
				World w = world();
				w.func_147449_b(-1, 1, 0, PLANKS);
				Random r = new Random(5);
				// 100 calls with Random(5) make the counts repeatable: 200 large smoke with
				// advanced rendering, 300 without.
				for (int i = 0; i < 100; i++) FIRE.func_149734_b(w, 0, 1, 0, r);
				assertTrue(count(w.sounds, "fire.fire") > 0);
				assertEquals(on ? 200 : 300, count(w.particles, "largesmoke"));
				// With advanced rendering every particle lies at x < 0.1, toward the planks at x
				// -1; without it, at least one does not.
				assertEquals(on, w.particles.stream().allMatch(p -> p.x < 0.1), "smoke at the planks' face");
			}
		}
		finally { MoBurnableIO.useAdvancedFireRendering = advanced; }
	}
}
