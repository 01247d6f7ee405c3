/*
 * Fire block whose burning rules come from a table of encouragement and flammability keyed by
 * block and metadata, falling back to LordeTix defaults. Each scheduled tick raises the flame's
 * metadata, rolls to burn the six neighbours through tryBurnAway, and lights air cells within a
 * configured radius through tryCatchFire, using the highest encouragement around each cell. Fire
 * that loses its footing dies down, becomes the smoking block or is removed, and rain, water and
 * thrown entities weaken or put it out. The Block-based setters and getters route into the same
 * blockInfo table as the SpecificBlock ones.
 */
package lordetix.blocks;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import lordetix.FireInfoCategory;
import lordetix.LordeTix;
import lordetix.SpecificBlock;
import lordetix.events.BlockBurnEvent;
import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;
import lordetix.proxy.network.PacketSetBlockTo;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockTNT;
import net.minecraft.client.particle.EntityBreakingFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockMoFire extends BlockFire
{	
	/** Driving/modifying encouragement and flammability of blocks */
	public final ConcurrentHashMap<SpecificBlock, FireInfo> blockInfo = new ConcurrentHashMap<SpecificBlock, FireInfo>()
	{
		// Scans every entry: a key that equals the query is remembered, but the first entry whose
		// block (same instance) and meta match returns at once; if neither is found the normal
		// hash lookup decides. Lookups are therefore linear in the table size.
		public FireInfo get(Object key)
		{
			FireInfo ret = null;
			if(key instanceof SpecificBlock)
			{
				SpecificBlock test = (SpecificBlock)key;
				for(Map.Entry<SpecificBlock, FireInfo> ent : entrySet())
				{
					if(ent.getKey().equals(key))
						ret = ent.getValue();
					if(ent.getKey().block == test.block && ent.getKey().meta == test.meta)
						return ent.getValue();
				}
			}
			return  ret == null ? super.get(key) : ret;
		}
		
		// Goes through get so that containment uses the same block-and-meta matching instead of
		// plain hashing.
		@Override public boolean containsKey(Object key)
		{
			return get(key) != null;
		}
	};
	
	public BlockMoFire()
	{
		func_149711_c(0);//hardness
		func_149715_a(1F);//light intensity (span 0F - 1F)
		func_149663_c("fire");//name
		func_149658_d("fire");
	}
	
	/**
	 * Block-only calls wrap the block in a SpecificBlock, so vanilla-style registration and
	 * lookups share the per-meta table.
	 */
	@Override public void setFireInfo(Block block, int encouragement, int flammability) { setFireInfo(new SpecificBlock(block), new FireInfo(encouragement, flammability)); }
	@Override public int getFlammability(Block block) { return getFlammability(new SpecificBlock(block)); } 
	@Override public int getEncouragement(Block block) { return getEncouragement(new SpecificBlock(block)); }
	
	@Override
	public boolean canCatchFire(IBlockAccess bacc, int x, int y, int z, ForgeDirection face)
	{
		// Air always yields FireInfo(0, 0), so it never catches; a FireInfoCategory entry
		// additionally limits burning to the sides it lists, and face is the side turned toward
		// the fire.
		FireInfo info = getInfoOrDefault(new SpecificBlock(bacc, x, y, z));
		return info.flammability > 0 && (!(info instanceof FireInfoCategory) || ((FireInfoCategory)info).GetBurnableSides().contains(face));//more detailed INFO
	}
	
	/** Returns the higher of the block's encouragement and the given chance */
	public int getChanceToEncourageFire(IBlockAccess bacc, int x, int y, int z, int max, ForgeDirection face)
	{
		// The access is cast to World, so callers must pass a World here.
		int encouragement = getEncouragement(new SpecificBlock((World)bacc, x, y, z));
	    // Acts as a running maximum: with encouragement 5 and max 15 the result stays 15.
	    return encouragement > max ? encouragement : max;
	}
	
	/** Render type: 5151 with advanced fire rendering, otherwise the fire render type */ 
	public int func_149645_b()
	{
		return MoBurnableIO.useAdvancedFireRendering ? 5151 : 3;
	}
	
	public void func_149726_b(World w, int x, int y, int z)
	{
		super.func_149726_b(w, x, y, z);
	}
	
	@Override
	public boolean func_149718_j(World w, int x, int y, int z)
	{
		// Besides the inherited placement check, while the world reports rain the fire stays only
		// if func_72951_B is false at its own cell and at all four horizontal neighbours.
		return func_149742_c(w, x, y, z) && 
				(!w.func_72896_J() || 
						(!w.func_72951_B(x, y, z) 
						&& !w.func_72951_B(x - 1, y, z) 
						&& !w.func_72951_B(x + 1, y, z) 
						&& !w.func_72951_B(x, y, z - 1) 
						&& !w.func_72951_B(x, y, z + 1)));
	}
	
	/** Thrown entities may extinguish the fire */
	@Override
	public void func_149670_a(World w, int x, int y, int z, Entity ent)
	{
		// Checked only on every 10th world tick, and then only with the configured chance. Particles
		// are the client's alone; there the server is asked to put the fire out.
		if((w.field_72995_K && ent instanceof EntityBreakingFX || ent instanceof EntityThrowable) && w.func_82737_E() % 10 == 0 && Util.Chance(MoBurnableIO.throwableItemsExtinguishEffectivity, w.field_73012_v))
		{
			if(w.field_72995_K) LordeTix.NETWORK.sendToServer(new PacketSetBlockTo(x, y, z, Blocks.field_150350_a, 0));
			else w.func_147468_f(x, y, z);
			// The fizz plays on whichever side ran the branch, at a volume of up to 0.5.
			w.func_72980_b(x, y, z, "random.fizz", w.field_73012_v.nextFloat() / 2F, 1.0F, false);//fizz
		}
	}
		
	@Override
	public void func_149674_a(World w, int x, int y, int z, Random rnd)
	{
		// With the doFireTick rule off nothing happens and no update is rescheduled, so the fire
		// stays static.
		if(w.func_82736_K().func_82766_b("doFireTick"))//doing fire tick
		{
			boolean sourceFound = LordeTix.IsFireSource(w, x, y - 1, z);
			
			// A fire with no source below that cannot stay turns straight into the smoking block.
			if(sourceFound || func_149718_j(w, x, y, z))//source or can stay
			{
				int meta = w.func_72805_g(x, y, z);//gets block metadata
				
				// rnd.nextInt(3) / 2 is 1 only for a roll of 2, so the metadata rises by one with
				// chance 1 in 3, and never past 15.
				if(meta < 15) w.func_72921_c(x, y, z, meta + rnd.nextInt(3) / 2, 4);//bit by bit increse flame size
				
				// Rescheduling happens before spreading, so the fire keeps ticking even when no
				// neighbour can burn; the extra 0 to 9 ticks desynchronise neighbouring fires.
				w.func_147464_a(x, y, z, this, func_149738_a(w) + rnd.nextInt(10));//delayed flame spread
				
				if(sourceFound || func_149847_e(w, x, y, z))//source, or a neighbour can catch fire
				{
					// Wetness comes from func_72958_C at the fire or from either water block
					// touching it, and later halves spread chances.
					boolean raining = w.func_72958_C(x, y, z) || Util.IsBlockNeighbouringWith(w, x, y, z, Blocks.field_150355_j, Blocks.field_150358_i);
					
					// Horizontal neighbours roll against 300 and vertical ones against 250, so
					// blocks above and below burn more readily; each face argument names the
					// neighbour's side that faces this fire.
					tryBurnAway(w, x + 1, y, z, rnd, meta, 300, raining, ForgeDirection.WEST);
					tryBurnAway(w, x - 1, y, z, rnd, meta, 300, raining, ForgeDirection.EAST);
					tryBurnAway(w, x, y - 1, z, rnd, meta, 250, raining, ForgeDirection.UP);
					tryBurnAway(w, x, y + 1, z, rnd, meta, 250, raining, ForgeDirection.DOWN);
					tryBurnAway(w, x, y, z - 1, rnd, meta, 300, raining, ForgeDirection.SOUTH);
					tryBurnAway(w, x, y, z + 1, rnd, meta, 300, raining, ForgeDirection.NORTH);
					
					tryCatchFire(w, x, y, z, MoBurnableIO.fireSpreadRadius, rnd, raining);
				}
				else//not source
				{
					// A fire with nothing to burn survives only as metadata 0 to 2 on a cell below
					// that passes World.func_147466_a; otherwise it is reset to metadata 0 to 2
					// half the time, else becomes the smoking block with the configured chance,
					// else is removed.
					if(!World.func_147466_a(w, x, y - 1, z) || meta > 2)//no facility, bad metadata
					{
						if(rnd.nextBoolean())
							w.func_147465_d(x, y, z, this, rnd.nextInt(3), 3);
						else if(Util.Chance(MoBurnableIO.placeSmokingBlocksChance, rnd))
							w.func_147449_b(x, y, z, BlockRegistry.smokingBlock);
						else
							w.func_147468_f(x, y, z);//remove
					}
				}
			}
			else
				w.func_147449_b(x, y, z, BlockRegistry.smokingBlock);
		}
	}
	
	/** Super works, or ParticleFX */
	@Override
	public void func_149734_b(World w, int x, int y, int z, Random rnd)
	{
		if(rnd.nextInt(100) == 0) w.func_72869_a("lava", x + rnd.nextDouble(), y + 0.5D, z + rnd.nextDouble(), 0.0D, rnd.nextDouble() + 1, 0.0D);//lazy lava effects
		
		if(MoBurnableIO.useAdvancedFireRendering)
		{
			if(rnd.nextInt(24) == 0) w.func_72980_b(x + 0.5D, y + 0.5D, z + 0.5D, "fire.fire", 1.0F + rnd.nextFloat(), rnd.nextFloat() * 0.7F + 0.3F, false);//crackling
			
			if(!World.func_147466_a(w, x, y - 1, z) && !Blocks.field_150480_ab.canCatchFire(w, x, y - 1, z, ForgeDirection.UP))//decorative fire (on a facility or not)
			{
				int i;
				
				for(i = 0; i < 2 && canCatchFire(w, x - 1, y, z, ForgeDirection.EAST); i++)//super cool big smoke
					w.func_72869_a("largesmoke", x + rnd.nextDouble() * 0.1D - (1D - w.func_147439_a(x - 1, y, z).func_149753_y()), y + rnd.nextDouble(), z + rnd.nextDouble(), 0.0D, 0.0D, 0.0D);
				
				for(i = 0; i < 2 && canCatchFire(w, x + 1, y, z, ForgeDirection.WEST); i++)//super cool big smoke
					w.func_72869_a("largesmoke", x + 1 + w.func_147439_a(x + 1, y, z).func_149704_x() - rnd.nextDouble() * 0.1D, y + rnd.nextDouble(), z + rnd.nextDouble(), 0.0D, 0.0D, 0.0D);
				
				for(i = 0; i < 2 && canCatchFire(w, x, y, z - 1, ForgeDirection.SOUTH); i++)//super cool big smoke
					w.func_72869_a("largesmoke", x + rnd.nextDouble(), y + rnd.nextDouble(), z + rnd.nextDouble() * 0.1D - (1D - w.func_147439_a(x, y, z - 1).func_149693_C()), 0.0D, 0.0D, 0.0D);
				
				for(i = 0; i < 2 && canCatchFire(w, x, y, z + 1, ForgeDirection.NORTH); i++)//super cool big smoke
					w.func_72869_a("largesmoke", x + rnd.nextDouble(), y + rnd.nextDouble(), z + 1 + w.func_147439_a(x, y, z + 1).func_149706_B() - rnd.nextDouble() * 0.1D, 0.0D, 0.0D, 0.0D);
				
				for(i = 0; i < 2 && canCatchFire(w, x, y + 1, z, ForgeDirection.DOWN); i++)//super cool big smoke
					w.func_72869_a("largesmoke", x + rnd.nextDouble(), y + 1 - rnd.nextDouble() * 0.1D, z + rnd.nextDouble(), 0.0D, 0.0D, 0.0D);
			}
			else
			{
				for(int i = 0; i < 3; i++)
	                w.func_72869_a("largesmoke", x + rnd.nextDouble(), y + rnd.nextDouble(), z + rnd.nextDouble(), 0.0D, 0.0D, 0.0D);
			}
		}
		else
			super.func_149734_b(w, x, y, z, rnd);
	}
	
	/** Spreads fire to air blocks next to flammable blocks within the radius */
	public void tryCatchFire(World w, int x, int y, int z, int radius, Random rnd, boolean raining)
	{
		// The spreading fire's own metadata both lowers the spread chance and seeds the new fire's
		// metadata.
		int meta = w.func_72805_g(x, y, z);

		// A radius of zero or less spreads nothing.
		if(radius > 0)
        {
        	for(int xx = x - radius; xx <= x + radius; xx++)
        	{
        		for(int zz = z - radius; zz <= z + radius; zz++)
          		{
        			// The upper bound depends on Util.IsBlockOfMaterial for the cell above the
        			// fire: when it holds the scan reaches y + radius, otherwise it stops below
        			// the fire's own layer.
        			for(int yy = y - radius; yy < (Util.IsBlockOfMaterial(w, x, y + 1, z) ? y + radius + 1 : y); yy++)
        			{
        				if(xx != x || yy != y || zz != z)
        				{
        					int Yrate = 100;//lower chance the higher above the fire
        					// Cells up to one above the fire roll against 100; yy = y + 3 rolls
        					// against 300, making spread three times less likely.
        					if(yy > y + 1) Yrate += (yy - (y + 1)) * 100;

        					// Zero for any cell that is not air, so only empty cells can be lit.
        					int encouragement = func_149845_m(w, xx, yy, zz);
        					
        					if(encouragement > 0)
        					{
	        					// Example: encouragement 30, func_151525_a() returning 2 and meta
	        					// 0 give (30 + 40 + 14) / 30 = 2, so rnd.nextInt(100) <= 2 passes
	        					// 3 times in 100; at meta 15 the divisor is 45 and chance is 1.
	        					int chance = (encouragement + 40 + w.field_73013_u.func_151525_a() * 7) / (meta + 30);
	        					
	        					// Integer halving can drop a chance of 1 to 0, which then blocks
	        					// the spread entirely.
	        					if(raining || Util.IsBlockNeighbouringWith(w, xx, yy, zz, Blocks.field_150355_j, Blocks.field_150358_i)) chance /= 2;//raining, near water? half chance

	        					// The rain test on the target cell applies only while the world
	        					// reports rain, but its four horizontal neighbours are tested with
	        					// func_72951_B in every case.
	        					if(chance > 0 && rnd.nextInt(Yrate) <= chance && (!w.func_72896_J() || !w.func_72951_B(xx, yy, zz)) 
	        							&& !w.func_72951_B(xx - 1, yy, zz) && !w.func_72951_B(xx + 1, yy, zz) && !w.func_72951_B(xx, yy, zz - 1) && !w.func_72951_B(xx, yy, zz + 1))
	        					{	
	        						// rnd.nextInt(5) / 4 is 1 only for a roll of 4, so one new
	        						// fire in five is a step larger, clamped to 15.
	        						int newMeta = meta + rnd.nextInt(5) / 4;//a little variation
        							w.func_147465_d(xx, yy, zz, this, newMeta > 15 ? 15 : newMeta, 3);
	        					}
        					}
        				}
        			}
        		}
        	}
        }
	}
	
	/** Tries to burn away blocks in near firemeta vicinity */
	public void tryBurnAway(World w, int x, int y, int z, Random rnd, int meta, int freq, boolean raining, ForgeDirection face)
	{
		// The target also counts as wet when water touches it, even if the fire itself is dry.
		raining = raining || Util.IsBlockNeighbouringWith(w, x, y, z, Blocks.field_150355_j, Blocks.field_150358_i);//especially watered?
        
		SpecificBlock blockThatMightBurn = new SpecificBlock(w, x, y, z);
		
		// Dry, a block with flammability 60 against freq 300 passes when nextInt(300) < 60, 60 of
		// 300 values; when wet the bound is freq - 50, so freq must exceed 50.
		if(canCatchFire(w, x, y, z, face) && rnd.nextInt(freq - (raining ? 50 : 0)) < getFlammability(blockThatMightBurn))//may burn away + raining?	
		{
			if(blockThatMightBurn.block instanceof BlockTNT) blockThatMightBurn.block.func_149664_b(w, x, y, z, 1);//boom!

			// The block becomes fire (metadata 3 half the time, else 0 to 2) unless
			// Util.IsBlockAlone holds, or Util.IsBlockConnectedWith holds within 50 and
			// rnd.nextInt((meta >> 2) + 2) returns 0, in which case it is removed; at meta 15 that
			// roll is nextInt(5).
			if(!Util.IsBlockAlone(w, x, y, z) && (!Util.IsBlockConnectedWith(w, x, y, z, 50, new Block[]{Blocks.field_150346_d, Blocks.field_150349_c, Blocks.field_150391_bh}, Blocks.field_150480_ab, BlockRegistry.smokingBlock, Blocks.field_150350_a) || rnd.nextInt((meta >> 2) + 2) != 0))
				w.func_147465_d(x, y, z, this, rnd.nextBoolean() ? 3 : rnd.nextInt(3), 3);//replace with fire
			else
				w.func_147468_f(x, y, z);//burn away

			// The event carries the SpecificBlock read before the change, so listeners see what
			// burned rather than the fire or air left behind.
			MinecraftForge.EVENT_BUS.post(new BlockBurnEvent(w, x, y, z, blockThatMightBurn));
		}
	}
	
	/** Whether any neighbour can catch fire */
	@Override
	public boolean func_149847_e(World w, int x, int y, int z)
	{
		// The same six faces as the tick's tryBurnAway calls, stopping at the first neighbour that
		// can catch.
		return canCatchFire(w, x + 1, y, z, ForgeDirection.WEST) 
				|| canCatchFire(w, x - 1, y, z, ForgeDirection.EAST) 
				|| canCatchFire(w, x, y - 1, z, ForgeDirection.UP) 
				|| canCatchFire(w, x, y + 1, z, ForgeDirection.DOWN) 
				|| canCatchFire(w, x, y, z - 1, ForgeDirection.SOUTH) 
				|| canCatchFire(w, x, y, z + 1, ForgeDirection.NORTH);
	}
	
	/**
     * Gets the highest encouragement of fire from neighbours.
     * @param w the world
     * @param x the x position
     * @param y the y position
     * @param z the z position
     * @return the highest encouragement
     */
    protected int func_149845_m(World w, int x, int y, int z)
    {
        // Only air cells carry encouragement; any solid cell reports 0.
        if(!w.func_147437_c(x, y, z)) return 0;
        else
        {
            int highest = 0;
            
            // Each call keeps the larger of the neighbour's encouragement and the running highest,
            // passing the side of that neighbour which faces the air cell.
            highest = getChanceToEncourageFire(w, x + 1, y, z, highest, ForgeDirection.WEST);
            highest = getChanceToEncourageFire(w, x - 1, y, z, highest, ForgeDirection.EAST);
            highest = getChanceToEncourageFire(w, x, y - 1, z, highest, ForgeDirection.UP);
            highest = getChanceToEncourageFire(w, x, y + 1, z, highest, ForgeDirection.DOWN);
            highest = getChanceToEncourageFire(w, x, y, z - 1, highest, ForgeDirection.SOUTH);
            highest = getChanceToEncourageFire(w, x, y, z + 1, highest, ForgeDirection.NORTH);
            
            return highest;
        }
    }
    
    /** Returns the stored fire info, or the default values from LordeTix */
	public FireInfo getInfoOrDefault(SpecificBlock block)
	{
		// Air is answered before any table lookup, so it never reaches the defaults.
		if(block.block instanceof BlockAir) return new FireInfo(0, 0);
		// Blocks with no entry use the defaults from LordeTix.
		return blockInfo.containsKey(block) ? blockInfo.get(block) : LordeTix.getDefaults();
	}
	
	public void setFireInfo(SpecificBlock block, FireInfo info)
	{
		// Only Blocks.field_150350_a itself is rejected.
		if(block.block == Blocks.field_150350_a) throw new IllegalArgumentException("Tried to set air on fire... This is bad.");
		// Entries with the same block and meta are removed before the put so the linear get cannot
		// return an older value; ConcurrentHashMap allows removal while its key set is being
		// iterated.
		for(SpecificBlock k : blockInfo.keySet()) if(k.block == block.block && k.meta == block.meta) blockInfo.remove(k);
		blockInfo.put(block, info);
	}
	
	public int getFlammability(SpecificBlock block)
	{
		return getInfoOrDefault(block).flammability;
	}
	
	public int getEncouragement(SpecificBlock block)
	{
		return getInfoOrDefault(block).encouragement;
	}
	
	/** Encouragement and flammability of a block */
	public static class FireInfo
	{
		/**
		 * Read by func_149845_m when lighting neighbouring air in tryCatchFire.
		 */
		public final int encouragement;
		/**
		 * Must be above zero for canCatchFire, and is the roll bound in tryBurnAway.
		 */
		public final int flammability;
		
		public FireInfo(int encouragement, int flammability)
		{
			this.encouragement = encouragement;
			this.flammability = flammability;
		}
		
		/**
		 * Two infos are equal when both values match; against any other type it falls back to
		 * identity.
		 */
		@Override public boolean equals(Object obj) { return obj instanceof FireInfo ? encouragement == ((FireInfo)obj).encouragement && flammability == ((FireInfo)obj).flammability : super.equals(obj); }
		@Override public String toString() { return getClass().getSimpleName() + " [" + encouragement + ", " + flammability + "]"; }
	}
}
