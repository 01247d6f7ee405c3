/*
 * Fire block that, on each scheduled tick, ages itself in its metadata (0 to 15), consumes
 * flammable neighbours, spreads new fire through a configurable box and turns into
 * BlockRegistry.smokingBlock when it cannot stay. The tick method drives tryBurnAway on the six
 * adjacent cells and tryCatchFire on the wider box, and both read the age stored in metadata. Each
 * burned cell posts a BlockBurnEvent on the Forge bus. Entities touching the fire are hurt, may be
 * set alight, and creatures get an EntityAIGoToWater task once.
 */
package lordetix.blocks;

import java.util.Random;

import lordetix.entitys.ai.EntityAIGoToWater;
import lordetix.handlers.BlockBurnEvent;
import lordetix.init.BlockRegistry;
import lordetix.init.Config;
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

public class CustomFire extends BlockFire {

	public CustomFire() {
		this.func_149711_c(0.0F);
		this.func_149715_a(1.0F);
		this.func_149663_c("fire");
		this.func_149658_d("fire");
		// The flammability table is filled in the constructor so it is in place before any tick
		// reads it.
		initIngameFireInfos();
	}
	
	/**
	 * Each call passes a block, then the encouragement value that getChanceToEncourageFire reads
	 * during spreading, then the flammability value that tryBurnAway compares against its roll.
	 */
	public void initIngameFireInfos() {
		this.setFireInfo(Blocks.field_150344_f, 5, 20);
		this.setFireInfo(Blocks.field_150373_bw, 5, 20);
		this.setFireInfo(Blocks.field_150376_bx, 5, 20);
		this.setFireInfo(Blocks.field_150422_aJ, 5, 20);
		this.setFireInfo(Blocks.field_150476_ad, 5, 20);
		this.setFireInfo(Blocks.field_150487_bG, 5, 20);
		this.setFireInfo(Blocks.field_150485_bF, 5, 20);
		this.setFireInfo(Blocks.field_150481_bH, 5, 20);
		this.setFireInfo(Blocks.field_150364_r, 5, 5);
		this.setFireInfo(Blocks.field_150363_s, 5, 5);
		this.setFireInfo(Blocks.field_150362_t, 30, 60);
		this.setFireInfo(Blocks.field_150361_u, 30, 60);
		this.setFireInfo(Blocks.field_150342_X, 30, 20);
		this.setFireInfo(Blocks.field_150335_W, 15, 100);
		this.setFireInfo(Blocks.field_150329_H, 60, 100);
		this.setFireInfo(Blocks.field_150398_cm, 60, 100);
		this.setFireInfo(Blocks.field_150327_N, 60, 100);
		this.setFireInfo(Blocks.field_150328_O, 60, 100);
		this.setFireInfo(Blocks.field_150325_L, 30, 60);
		this.setFireInfo(Blocks.field_150395_bd, 15, 100);
		this.setFireInfo(Blocks.field_150402_ci, 5, 5);
		this.setFireInfo(Blocks.field_150407_cf, 60, 20);
		this.setFireInfo(Blocks.field_150404_cg, 60, 20);
	}

	/**
	 * Checks whether the fire can be placed here and is not put out by rain
	 */
	public boolean func_149718_j(World world, int X, int Y, int Z) {
		// Placement must pass func_149742_c, and then either func_72896_J is false or none of the
		// five func_72951_B checks (this cell and its four horizontal neighbours) holds.
		return this.func_149742_c(world, X, Y, Z) && 
		(!world.func_72896_J() || !world.func_72951_B(X, Y, Z) && 
		!world.func_72951_B(X - 1, Y, Z) && !world.func_72951_B(X + 1, Y, Z) && 
		!world.func_72951_B(X, Y, Z - 1) && !world.func_72951_B(X, Y, Z + 1));
	}
	
	@Override
	public void func_149734_b(World world, int X, int Y, int Z, Random rand) {
		// On a 1-in-100 roll a "lava" particle appears at a random spot in the cell with an upward
		// speed between 1.0 and 2.0. The vanilla display then runs as usual.
		if (rand.nextInt(100) == 0)
		{
			world.func_72869_a("lava", X + rand.nextDouble(), Y + 0.5D, Z + rand.nextDouble(), 0.0D, rand.nextDouble() + 1.0D, 0.0D);
		}
	
		super.func_149734_b(world, X, Y, Z, rand);
	}

	@Override
	public void func_149674_a(World world, int X, int Y, int Z, Random rand)
	{
		// When the "doFireTick" rule is off nothing changes, and this tick schedules no follow-up.
		if (world.func_82736_K().func_82766_b("doFireTick"))
		{
			boolean hasSourceBelow = world.func_147439_a(X, Y - 1, Z).isFireSource(world, X, Y - 1, Z, ForgeDirection.UP);
			if (!hasSourceBelow && !this.func_149718_j(world, X, Y, Z))
			{
				// Fire with no source below that fails func_149718_j is replaced with the smoking
				// block rather than just removed.
				world.func_147449_b(X, Y, Z, BlockRegistry.smokingBlock);
			} else {
				int meta = world.func_72805_g(X, Y, Z);

				if (meta < 15)
				{
					// nextInt(3)/2 is 1 only for a roll of 2, so the age rises by one about a
					// third of the time. The meta < 15 guard keeps it at 15 or below.
					world.func_72921_c(X, Y, Z, meta + rand.nextInt(3) / 2, 4);
				}
				// The next tick comes after the tick rate plus 0 to 9 extra ticks.
				world.func_147464_a(X, Y, Z, this, this.func_149738_a(world) + rand.nextInt(10));

				if (hasSourceBelow || this.canNeighborBurn(world, X, Y, Z))	{
					// Burning out needs no source below, a block below that cannot catch fire, age
					// 15 (the value read before this tick's aging) and a 1-in-4 roll.
					if (!hasSourceBelow && !this.canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP) && meta == 15 && rand.nextInt(4) == 0)
					{
						world.func_147468_f(X, Y, Z);
					}
					else {
						boolean isHumidity = world.func_72958_C(X, Y, Z);
						int humidityPenalty = 0;

						if (isHumidity)
						{
							humidityPenalty = -50;
						}
						// The bounds passed here are 300 for horizontal and 250 for vertical
						// neighbours, and each drops by 50 when func_72958_C holds. For example,
						// flammability 20 gives 20/300 horizontally, and 20/250 in that case.
						this.tryBurnAway(world, X + 1, Y, Z, 300 + humidityPenalty, rand, meta, ForgeDirection.WEST);
						this.tryBurnAway(world, X - 1, Y, Z, 300 + humidityPenalty, rand, meta, ForgeDirection.EAST);
						this.tryBurnAway(world, X, Y - 1, Z, 250 + humidityPenalty, rand, meta, ForgeDirection.UP);
						this.tryBurnAway(world, X, Y + 1, Z, 250 + humidityPenalty, rand, meta, ForgeDirection.DOWN);
						this.tryBurnAway(world, X, Y, Z - 1, 300 + humidityPenalty, rand, meta, ForgeDirection.SOUTH);
						this.tryBurnAway(world, X, Y, Z + 1, 300 + humidityPenalty, rand, meta, ForgeDirection.NORTH);
						this.tryCatchFire(world, X, Y, Z, Config.fireSpreadRadius, rand, isHumidity);
					}
				}
				else if(!World.func_147466_a(world, X, Y - 1, Z) || meta > 3) {
					world.func_147468_f(X, Y, Z);
				}
			}
		}
	}
	
	/**
	 * The scan covers a box from -spreadRange to +spreadRange on X and Z and from -spreadRange to
	 * +spreadRange+1 on Y, skipping this cell. Radius 1 checks 3*3*4-1 = 35 cells. Radius 0 checks
	 * only this cell, which is skipped, so nothing spreads.
	 */
	public void tryCatchFire(World world, int X, int Y, int Z, int spreadRange, Random rand, boolean isHumidity) {
		int meta = world.func_72805_g(X, Y, Z);
		for (int xx = X - spreadRange ; xx <= X + spreadRange; xx++)
		{
			for (int zz = Z - spreadRange; zz <= Z + spreadRange; zz++)
			{
				for (int yy = Y - spreadRange ; yy <= Y + (spreadRange == 0 ? 0 : spreadRange + 1) ; yy++)
				{
					if (xx != X || yy != Y || zz != Z)
					{
						int randomRange = 100;

						// Cells more than one level above get a wider roll range, which makes them
						// less likely to ignite. At yy = Y+2 the range is 200, and at Y+3 it is
						// 300.
						if (yy > Y + 1)
						{
							randomRange += (yy - (Y + 1)) * 100;
						}
						int encouragement = this.getChanceOfNeighborsEncouragingFire(world, xx, yy, zz);
						if (encouragement > 0)
						{
							// Worked example: encouragement 60 and func_151525_a() returning 2
							// give (60+40+14)/(0+30) = 3 for age 0, and 114/45 = 2 for age 15.
							// Humidity halves this, with integer division. A result of 3 against
							// nextInt(100) gives a 4/100 chance.
							int ignitionChance = (encouragement + 40 + world.field_73013_u.func_151525_a() * 7) / (meta + 30);
							if (isHumidity)
							{
								ignitionChance /= 2;
							}
							if (ignitionChance > 0 && rand.nextInt(randomRange) <= ignitionChance &&
								(!world.func_72896_J() || !world.func_72951_B(xx, yy, zz)) && 
								!world.func_72951_B(xx - 1, yy, zz) && 
								!world.func_72951_B(xx + 1, yy, zz) && 
								!world.func_72951_B(xx, yy, zz - 1) && 
								!world.func_72951_B(xx, yy, zz + 1))
							{
								// nextInt(5)/4 is 1 only for a roll of 4, so new fire is usually
								// as old as this one and one older a fifth of the time, capped at
								// 15.
								int newMeta = meta + rand.nextInt(5) / 4;

								if (newMeta > 15)
								{
									newMeta = 15;
								}
								
								world.func_147465_d(xx, yy, zz, this, newMeta, 3);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * The burn test is nextInt(chance) < flammability. Flammability 100 with chance 300 succeeds a
	 * third of the time, and flammability 0 never does.
	 */
	private void tryBurnAway(World world, int X, int Y, int Z, int chance, Random rand, int meta, ForgeDirection face) {
		int flammability = world.func_147439_a(X, Y, Z).getFlammability(world, X, Y, Z, face);

		if (rand.nextInt(chance) < flammability)
		{
			// The block and meta are read before the cell is changed, so the event carries what
			// was burned.
			Block blockThatMightBurn = world.func_147439_a(X, Y, Z);
			int blockThatMightBurnMetaData = world.func_72805_g(X, Y, Z);

			// The burned cell becomes this fire unless Util.IsBlockAlone holds for it, in which
			// case it is cleared with func_147468_f.
			if(!Util.IsBlockAlone(world, X, Y, Z))
				world.func_147449_b(X, Y, Z, this);
			else
				world.func_147468_f(X, Y, Z);
			
			// The event is posted after the cell has changed, so handlers find the new state in
			// the world and the old one in the event.
			MinecraftForge.EVENT_BUS.post(new BlockBurnEvent(world, X, Y, Z, blockThatMightBurn, blockThatMightBurnMetaData));
			
			if (blockThatMightBurn == Blocks.field_150335_W)
			{
				Blocks.field_150335_W.func_149664_b(world, X, Y, Z, 1);
			}
		}
	}
	
	/**
	 * Checks if there are neighbors on one of the sides that can be burnt
	 */
	private boolean canNeighborBurn(World world, int X, int Y, int Z)
	{
		// Each face passed is the side of the neighbour that faces this fire. The check stops at
		// the first neighbour that can catch fire.
		return this.canCatchFire(world, X + 1, Y, Z, ForgeDirection.WEST) || 
			   this.canCatchFire(world, X - 1, Y, Z, ForgeDirection.EAST) || 
			   this.canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP) || 
			   this.canCatchFire(world, X, Y + 1, Z, ForgeDirection.DOWN) || 
			   this.canCatchFire(world, X, Y, Z - 1, ForgeDirection.SOUTH) || 
			   this.canCatchFire(world, X, Y, Z + 1, ForgeDirection.NORTH);
	}
	
	/**
	 * Gets the highest chance of certain blocks surrounding this location that would encourage fire to be placed from the neighboring blocks.
	 */
	private int getChanceOfNeighborsEncouragingFire(World world, int X, int Y, int Z)
	{
		// Cells that fail func_147437_c can never receive new fire, so they score 0.
		if (!world.func_147437_c(X, Y, Z))
		{
			return 0;
		} else {
			int chance = 0;
			// Each call gets the running value and returns the larger of it and that neighbour's
			// encouragement, so the result is the largest of the six.
			chance = this.getChanceToEncourageFire(world, X + 1, Y, Z, chance, ForgeDirection.WEST);
			chance = this.getChanceToEncourageFire(world, X - 1, Y, Z, chance, ForgeDirection.EAST);
			chance = this.getChanceToEncourageFire(world, X, Y - 1, Z, chance, ForgeDirection.UP);
			chance = this.getChanceToEncourageFire(world, X, Y + 1, Z, chance, ForgeDirection.DOWN);
			chance = this.getChanceToEncourageFire(world, X, Y, Z - 1, chance, ForgeDirection.SOUTH);
			chance = this.getChanceToEncourageFire(world, X, Y, Z + 1, chance, ForgeDirection.NORTH);
			return chance;
		}
	}
	
	/**
	 * Called when an entity collides with this block; creatures get a task to seek water
	 */
	public void func_149670_a(World world, int X, int Y, int Z, Entity ent)
	{
		// Every collision deals 1.0 damage, and on half of them func_70015_d(8) is called as well.
		ent.func_70097_a(DamageSource.field_76372_a, 1.0F);

		if (world.field_73012_v.nextBoolean())
		{
			ent.func_70015_d(8);
		}
		
		if(ent instanceof EntityCreature) {
			EntityCreature creature = (EntityCreature) ent;
			// A priority-0 task is added once per creature, on its first collision.
			boolean hasTask = false;
			for (Object entry : creature.field_70714_bg.field_75782_a) hasTask |= ((EntityAITasks.EntityAITaskEntry) entry).field_75733_a instanceof EntityAIGoToWater;
			if (!hasTask) creature.field_70714_bg.func_75776_a(0, new EntityAIGoToWater(creature, 1.0D));
		}
	}
}
