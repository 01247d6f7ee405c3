/*
 * Replaces the parent fire block's update with one that spreads by chance, burns away neighbours
 * and reacts to the blocks around it. Each func_149674_a call first checks whether the fire may
 * stay, turning it into BlockRegistry.smokingBlock if not. It then raises its metadata toward 15
 * and reschedules itself. After that it either removes the fire or tries the six adjacent blocks
 * through tryBurnAway and places new fire nearby through tryCatchFire. Burnt blocks post a
 * BlockBurnEvent, and creatures touching the fire get an EntityAIGoToWater task.
 */
package lordetix.blocks;

import java.util.Random;

import lordetix.entitys.ai.EntityAIGoToWater;
import lordetix.handlers.BlockBurnEvent;
import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockModFire extends BlockFire {

	public BlockModFire() {
		this.func_149711_c(0F);
		this.func_149715_a(1.0f);
		this.func_149663_c("fire");
		this.func_149658_d("fire");
	}
	
	
	@Override
	public boolean func_149718_j(World world, int X, int Y, int Z) {

		// True only when func_149742_c holds and either func_72896_J is false or func_72951_B is
		// false at this position and all four horizontal neighbours; func_149674_a replaces the
		// fire with smoke when this fails.
		return func_149742_c(world, X, Y, Z) && (!world.func_72896_J() || 
			    (!world.func_72951_B(X, Y, Z) && !world.func_72951_B(X-1, Y, Z) && 
			    !world.func_72951_B(X+1, Y, Z) && !world.func_72951_B(X, Y, Z-1) && !world.func_72951_B(X, Y, Z+1)));

	}

	@Override
	public void func_149734_b(World world, int X, int Y, int Z, Random rand) {

		// One call in 100 on average emits "lava" at a random point across the block, half a block
		// up, with upward speed between 1 and 2, before the parent's own behaviour runs.
		if ( rand.nextInt(100) == 0 ) 
			world.func_72869_a("lava", X + rand.nextDouble(), Y + 0.5D, Z + rand.nextDouble(), 0.0D, rand.nextDouble() + 1.0D, 0.0D);

		super.func_149734_b(world, X, Y, Z, rand);
	}

	@Override
	public void func_149674_a(World world, int X, int Y, int Z, Random rand) {
		if (world.func_82736_K().func_82766_b("doFireTick"))
		{
			boolean isSource = world.func_147439_a(X, Y - 1, Z).isFireSource(world, X, Y - 1, Z, ForgeDirection.UP);

			// Fire that can no longer stay turns into smoke
			if ( !isSource && !func_149718_j(world, X, Y, Z) ) {
				world.func_147449_b(X, Y, Z, BlockRegistry.smokingBlock);
				return;
			}

			int meta = world.func_72805_g(X, Y, Z);

			// nextInt(3)/2 is 0, 0 or 1, so the metadata rises by one with chance 1/3; starting
			// below 15 it can reach at most 15.
			if (meta < 15) 
				world.func_72921_c(X, Y, Z, meta + rand.nextInt(3) / 2, 4);

			// The extra random 0-9 ticks keep neighbouring fires from updating in step.
			world.func_147464_a(X, Y, Z, this, this.func_149738_a(world) + rand.nextInt(10));
			
			if (!isSource && !canNeighborBurn(world, X, Y, Z)) {
				// Uses meta as read before the increment above; fire with nothing flammable around
				// dies at once unless func_147466_a holds below and meta is at most 3.
				if (!World.func_147466_a(world, X, Y - 1, Z) || meta > 3) {
					world.func_147468_f(X, Y, Z);
				}
			} else if (!isSource && !canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP) && meta == 15 && rand.nextInt(4) == 0) {
				world.func_147468_f(X, Y, Z);
			} else {
				// A true func_72958_C lowers every bound by 50, making burning likelier:
				// flammability 60 against 300 gives 60/300 = 20%, against 250 gives 24%.
				boolean isHumidity = world.func_72958_C(X, Y, Z);
				int humidityOffset = 0;

				if (isHumidity) humidityOffset = -50;

				tryBurnAway(world, X + 1, Y, Z, 300 + humidityOffset, rand, meta, ForgeDirection.WEST);
				tryBurnAway(world, X - 1, Y, Z, 300 + humidityOffset, rand, meta, ForgeDirection.EAST);
				// Blocks above and below use 250 instead of 300, so they burn more readily than
				// horizontal ones.
				tryBurnAway(world, X, Y - 1, Z, 250 + humidityOffset, rand, meta, ForgeDirection.UP);
				tryBurnAway(world, X, Y + 1, Z, 250 + humidityOffset, rand, meta, ForgeDirection.DOWN);
				tryBurnAway(world, X, Y, Z - 1, 300 + humidityOffset, rand, meta, ForgeDirection.SOUTH);
				tryBurnAway(world, X, Y, Z + 1, 300 + humidityOffset, rand, meta, ForgeDirection.NORTH);


				tryCatchFire(world, X, Y, Z, MoBurnableIO.fireSpreadRadius, rand, isHumidity);
			}
		}
	}

	public void tryCatchFire(World world, int X, int Y, int Z, int spreadRange, Random rand, boolean isHumidity)
	{
		int meta = world.func_72805_g(X, Y, Z);

		for (int xx = X - spreadRange; xx <= X + spreadRange; xx++) {
			for (int zz = Z - spreadRange; zz <= Z + spreadRange; zz++) {
				// The vertical range reaches one layer higher than it reaches down; with
				// spreadRange 0 the only position is the fire itself, which is skipped, so nothing
				// spreads.
				for (int yy = Y - spreadRange; yy <= Y + (spreadRange == 0 ? 0 : spreadRange + 1); yy++) 
				{
					if (xx == X && yy == Y && zz == Z) continue;

					int range = 100;

					// Spreading further upward gets less likely
					if (yy > Y + 1) range += (yy - (Y + 1)) * 100;

					int neighborChance = this.getChanceOfNeighborsEncouragingFire(world, xx, yy, zz);

					if (neighborChance > 0) 
					{
						// Example: neighborChance 60, func_151525_a 2 and meta 0 give
						// (60+40+14)/30 = 3, and rand.nextInt(100) <= 3 succeeds 4 times in 100;
						// halved to 1 when humid.
						int burnChance = (neighborChance + 40 + world.field_73013_u.func_151525_a() * 7) / (meta + 30);

						if (isHumidity) burnChance /= 2;

						if (burnChance > 0 && rand.nextInt(range) <= burnChance && (!world.func_72896_J() || 
								!world.func_72951_B(xx, yy, zz)) && !world.func_72951_B(xx - 1, yy, zz) 
								&& !world.func_72951_B(xx + 1, yy, zz) && !world.func_72951_B(xx, yy, zz - 1)
								&& !world.func_72951_B(xx, yy, zz + 1))
						{
							// nextInt(5)/4 adds one only when it rolls 4, so new fire is at most
							// one step above its source, capped at 15.
							int newMeta = meta + rand.nextInt(5) / 4;

							if (newMeta > 15) {
								newMeta = 15;
							}

							world.func_147465_d(xx, yy, zz, this, newMeta, 3);
						}
					}
				}
			}
		}
	}

	private void tryBurnAway(World world, int X, int Y, int Z, int chance, Random rand, int meta, ForgeDirection face) {
		int flammability =  world.func_147439_a(X, Y, Z).getFlammability(world, X, Y, Z, face);

		if (rand.nextInt(chance) < flammability) {
			// The block and its metadata are captured before the replacement so the event and the
			// check below see what was there, not the new fire.
			Block blockThatMightBurn = world.func_147439_a(X, Y, Z);
			int blockThatMightBurnMetaData = world.func_72805_g(X, Y, Z);

			// A block with neighbours turns into fire, a lone block just disappears
			if (!Util.IsBlockAlone(world, X, Y, Z))
				world.func_147449_b(X, Y, Z, this);
			else
				world.func_147468_f(X, Y, Z);

			 MinecraftForge.EVENT_BUS.post(new BlockBurnEvent(world, X, Y, Z, blockThatMightBurn, blockThatMightBurnMetaData));
			 
			if (blockThatMightBurn == Blocks.field_150335_W) 
				Blocks.field_150335_W.func_149664_b(world, X, Y, Z, 1);			
		}
	}

	private boolean canNeighborBurn(World world, int X, int Y, int Z) {
		return canCatchFire(world, X + 1, Y, Z, ForgeDirection.WEST) || 
				canCatchFire(world, X - 1, Y, Z, ForgeDirection.EAST) ||
				canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP) || 
				canCatchFire(world, X, Y + 1, Z, ForgeDirection.DOWN) || 
				canCatchFire(world, X, Y, Z - 1, ForgeDirection.SOUTH) || 
				canCatchFire(world, X, Y, Z + 1, ForgeDirection.NORTH);
	}

	private int getChanceOfNeighborsEncouragingFire(World world, int X, int Y, int Z) {
		// Only positions where func_147437_c holds can receive fire; each neighbour is then
		// queried with the face pointing back at the target, feeding the running total into the
		// next call.
		if (!world.func_147437_c(X, Y, Z)) return 0;

		int total = 0;

		total = getChanceToEncourageFire(world, X + 1, Y, Z, total, ForgeDirection.WEST);
		total = getChanceToEncourageFire(world, X - 1, Y, Z, total, ForgeDirection.EAST);
		total = getChanceToEncourageFire(world, X, Y - 1, Z, total, ForgeDirection.UP);
		total = getChanceToEncourageFire(world, X, Y + 1, Z, total, ForgeDirection.DOWN);
		total = getChanceToEncourageFire(world, X, Y, Z - 1, total, ForgeDirection.SOUTH);
		total = getChanceToEncourageFire(world, X, Y, Z + 1, total, ForgeDirection.NORTH);

		return total;
	}

	@Override
	public void func_149670_a(World world, int X, int Y, int Z, Entity ent) {
		ent.func_70097_a(DamageSource.field_76372_a, 1.0F);

		if (world.field_73012_v.nextBoolean()) {
			ent.func_70015_d(8);
		}

		// Burning creatures start looking for water; each gets the task once
		if (ent instanceof EntityCreature) {
			boolean hasTask = false;
			// Scans every existing task entry so repeated contact does not stack duplicate
			// water-seeking tasks; the new one is added at priority 0.
			for (Object entry : ((EntityCreature)ent).field_70714_bg.field_75782_a) hasTask |= ((EntityAITasks.EntityAITaskEntry) entry).field_75733_a instanceof EntityAIGoToWater;
			if (!hasTask) ((EntityCreature)ent).field_70714_bg.func_75776_a(0, new EntityAIGoToWater((EntityCreature)ent, 1D));
		}
	}

}
