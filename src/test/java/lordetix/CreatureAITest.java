/*
 * Tests the tasks the mod gives creatures: villagers walk to nearby fire and put it out, snow
 * golems throw snowballs at fire, and a burning creature heads for water or runs to a random spot.
 * Each test builds a seeded world with fireWorld or burningNearWater, spawns a creature, ticks the
 * world, and checks the creature's position, the blocks, the recorded sounds or the entry count of
 * field_70714_bg.field_75782_a. MoBurnableIO settings changed by a test are put back in finally.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import lordetix.init.MoBurnableIO;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.jupiter.api.Test;

class CreatureAITest extends ModTest
{
	/** A seeded world with a cobblestone floor at y 0 from x -2 to 15 and the mod's fire at (fx, 1, 0). */
	private static World fireWorld(int fx)
	{
		World w = world();
		// A fixed seed makes the world's random rolls, and so the outcome, repeat on every run.
		w.field_73012_v = new Random(6);
		for (int x = -2; x <= 15; x++) w.func_147449_b(x, 0, 0, Blocks.field_150347_e);
		w.func_147449_b(fx, 1, 0, Blocks.field_150480_ab);
		return w;
	}

	private static <T extends Entity> T spawn(World w, T e, double x, double y)
	{
		e.setPosition(x, y, 0.5);
		w.func_72838_d(e);
		return e;
	}

	private static boolean fireAfter(World w, int fx, int ticks)
	{
		// Stops ticking as soon as the fire is gone, so the result says whether it went out within
		// the given ticks.
		for (int i = 0; i < ticks && w.func_147439_a(fx, 1, 0) == Blocks.field_150480_ab; i++) w.tick();
		return w.func_147439_a(fx, 1, 0) == Blocks.field_150480_ab;
	}

	@Test
	void aVillagerWalksToAFireAndPutsItOut()
	{
		World w = fireWorld(6);
		EntityVillager v = spawn(w, new EntityVillager(w), 0.5, 1);
		// Fire at x 6 and villager at x 0.5: 25 ticks must be enough to walk there and put it out.
		assertFalse(fireAfter(w, 6, 25));
		assertTrue(v.field_70165_t > 3, "walked " + v.field_70165_t);
		assertEquals(6, v.func_70671_ap().posX);
		assertTrue(w.sounds.stream().anyMatch(s -> s.name.equals("random.fizz")));
	}

	@Test
	void noVillagerPutsOutAFireOverASourceOrAboveItsEyesOrWithoutFireTickOrWithRadiusZero()
	{
		World w = fireWorld(2);
		w.func_147449_b(2, 0, 0, Blocks.field_150424_aL);
		spawn(w, new EntityVillager(w), 0.5, 1);
		// Five ticks is the same budget in each case below, and the fire must still be there after
		// it.
		assertTrue(fireAfter(w, 2, 5), "over netherrack");

		w = fireWorld(2);
		// Spawned at y -2.8, under the floor, so the fire at y 1 is two levels above its eyes.
		spawn(w, new EntityVillager(w), 2, -2.8);
		assertTrue(fireAfter(w, 2, 5), "two levels above its eyes");

		w = fireWorld(2);
		w.func_82736_K().func_82764_b("doFireTick", "false");
		spawn(w, new EntityVillager(w), 0.5, 1);
		assertTrue(fireAfter(w, 2, 5), "doFireTick off");

		int radius = MoBurnableIO.entityFireDetectionRadius;
		try
		{
			// With radius 0 the villager must end up with a single entry, one fewer than the fire
			// handling would add.
			MoBurnableIO.entityFireDetectionRadius = 0;
			w = fireWorld(2);
			assertEquals(1, spawn(w, new EntityVillager(w), 0.5, 1).field_70714_bg.field_75782_a.size());
		}
		finally { MoBurnableIO.entityFireDetectionRadius = radius; }
	}

	@Test
	void aSnowGolemThrowsASnowballAtAFireEvery19Ticks()
	{
		World w = fireWorld(10);
		EntitySnowman s = spawn(w, new EntitySnowman(w), 0.5, 1);
		// After 19 ticks, one throw interval, the first snowball must exist.
		for (int i = 0; i < 19; i++) w.tick();
		assertEquals(10, s.func_70671_ap().posX);
		EntitySnowball ball = (EntitySnowball)w.loadedEntities.stream().filter(e -> e instanceof EntitySnowball).findFirst().get();
		// The ball's speeds must point toward the fire at x 10 and upward.
		assertTrue(ball.field_70159_w > 1.5 && ball.field_70181_x > 0, "heading " + ball.field_70159_w + " " + ball.field_70181_x);
		for (int i = 19; i < 40; i++) w.tick();
		// Ticks 19 to 39 allow a second throw, so two "random.bow" sounds in 40 ticks.
		assertEquals(2, w.sounds.stream().filter(e -> e.name.equals("random.bow")).count());
	}

	@Test
	void aSnowGolemThrowsNothingWithAnAttackTargetOrWithoutThrowableEffectivity()
	{
		World w = fireWorld(10);
		// With an attack target set, the golem throws nothing at the fire in 40 ticks.
		spawn(w, new EntitySnowman(w), 0.5, 1).attackTarget = new EntityVillager(w);
		for (int i = 0; i < 40; i++) w.tick();
		assertFalse(w.sounds.stream().anyMatch(e -> e.name.equals("random.bow")));

		int effectivity = MoBurnableIO.throwableItemsExtinguishEffectivity;
		try
		{
			MoBurnableIO.throwableItemsExtinguishEffectivity = 0;
			assertEquals(1, spawn(w, new EntitySnowman(w), 0.5, 1).field_70714_bg.field_75782_a.size());
		}
		finally { MoBurnableIO.throwableItemsExtinguishEffectivity = effectivity; }
	}

	/** A seeded world, a cobblestone floor at y 4 from -6 to 6 and water at (8, waterY, 0), walled in or not; a creature at (0.5, 5, 0.5) set on fire. */
	private static EntityCreature burningNearWater(int waterY, boolean walled)
	{
		World w = world();
		w.field_73012_v = new Random(6);
		// The floor spans -6 to 6, so water at x 8 lies two blocks past its edge.
		for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) w.func_147449_b(x, 4, z, Blocks.field_150347_e);
		w.func_147449_b(8, waterY, 0, Blocks.field_150355_j);
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			if (walled) w.func_147449_b(8 + d.offsetX, waterY + d.offsetY, d.offsetZ, Blocks.field_150347_e);
		EntityCreature c = spawn(w, new EntityCreature(w) {}, 0.5, 5);
		// Seeds the creature's own Random as well as the world's, so its choices repeat.
		c.field_70146_Z = new Random(6);
		for (int i = 0; i < 5; i++) w.tick();
		// The creature must stand still while not burning, so any later movement comes from the
		// fire.
		assertEquals(0.5, c.field_70165_t);
		c.func_70015_d(10);
		for (int i = 0; i < 12; i++) w.tick();
		return c;
	}

	@Test
	void aBurningCreatureHeadsForWater()
	{
		EntityCreature c = burningNearWater(4, false);
		// Ends on the water's block: x 8, y 4.
		assertEquals(8, c.field_70165_t);
		assertEquals(4, c.field_70163_u);
	}

	@Test
	void withoutReachableWaterNearItsLevelABurningCreatureRunsToARandomSpotAndOneImmuneToFireHasNoSuchTask()
	{
		// Water two levels below the floor and walled-in water both count as unreachable.
		for (EntityCreature c : new EntityCreature[] {burningNearWater(2, false), burningNearWater(4, true)})
		{
			assertNotEquals(0.5, c.field_70165_t);
			// The random spot is within 5.5 blocks of the start and on the same level, y 5.
			assertTrue(Math.abs(c.field_70165_t - 0.5) <= 5.5 && c.field_70163_u == 5, c.field_70165_t + " " + c.field_70163_u);
		}

		World w = world();
		// The initializer sets isImmuneToFire before spawn, and no entries may be added.
		assertTrue(spawn(w, new EntityCreature(w) {{ isImmuneToFire = true; }}, 0.5, 1).field_70714_bg.field_75782_a.isEmpty());
	}
}
