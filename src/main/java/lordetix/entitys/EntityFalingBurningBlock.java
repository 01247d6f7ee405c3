/*
 * Runs a falling block entity's tick: it checks the stored block's material, then applies fixed
 * gravity and drag. When field_72995_K is false and field_70122_E is set, it tries to set its
 * block at the landing position with func_147465_d, and puts Blocks.field_150480_ab one position
 * above unless Util.IsBlockInLiquid returns true there. Saved tile-entity data is then merged into
 * the new tile entity, and entities that never land are ended by a tick-count limit.
 */
package lordetix.entitys;

import java.util.Iterator;

import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class EntityFalingBurningBlock extends EntityFallingBlock {
	/**
	 * Copy of the block passed to the constructor; the tick override reads its material and places
	 * it on landing.
	 */
	protected Block block;
	public EntityFalingBurningBlock(World world, double X, double Y, double Z, Block block, int metadata) {
		super(world, X, Y, Z, block, metadata);
		this.block = block;
	}

	@Override
    public void func_70071_h_()
    {
        // When the block's material is Material.field_151579_a, func_70106_y is called and no
        // movement happens this tick.
        if (this.block.func_149688_o() == Material.field_151579_a)
        {
            this.func_70106_y();
        }
        else
        {
            // The position fields are copied into the second set before func_70091_d moves the
            // entity, so that set keeps this tick's starting values.
            this.field_70169_q = this.field_70165_t;
            this.field_70167_r = this.field_70163_u;
            this.field_70166_s = this.field_70161_v;
            ++this.field_145812_b;
            // Each tick subtracts about 0.04 from field_70181_x and then scales all three
            // velocities by about 0.98; from rest, one tick gives -0.04 * 0.98 = -0.0392.
            this.field_70181_x -= 0.03999999910593033D;
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.9800000190734863D;
            this.field_70181_x *= 0.9800000190734863D;
            this.field_70179_y *= 0.9800000190734863D;

            if (!this.field_70170_p.field_72995_K)
            {
                int x = MathHelper.func_76128_c(this.field_70165_t);
                int y = MathHelper.func_76128_c(this.field_70163_u);
                int z = MathHelper.func_76128_c(this.field_70161_v);

                if (this.field_70122_E)
                {
                    // On the ground the two horizontal components drop to 70 percent, and the
                    // vertical one flips sign at half size, e.g. -0.5 becomes 0.25.
                    this.field_70159_w *= 0.699999988079071D;
                    this.field_70179_y *= 0.699999988079071D;
                    this.field_70181_x *= -0.5D;

                    // If the block at the landing position is Blocks.field_150326_M, nothing is
                    // ended or placed and the entity keeps its damped velocity.
                    if (this.field_70170_p.func_147439_a(x, y, z) != Blocks.field_150326_M)
                    {
                        this.func_70106_y();

                        // The checks short-circuit in order, so func_147465_d only sets the block
                        // after func_147472_a passes and BlockFalling.func_149831_e returns false
                        // for the position below; func_70106_y has already been called either way.
                        if(
                        			this.field_70170_p.func_147472_a(this.block, x, y, z, true, 1, null, null)
                        		&& 	!BlockFalling.func_149831_e(field_70170_p, x, y-1, z)
                        		&& 	this.field_70170_p.func_147465_d(x, y, z, this.block, this.field_145814_a, 3)
                        		)
                        {
                            // Set fire on top of the landed block unless it is submerged
                            if (!Util.IsBlockInLiquid(this.field_70170_p, x, y+1, z))
                            	this.field_70170_p.func_147449_b(x, y+1, z, Blocks.field_150480_ab);

                            if (this.block instanceof BlockFalling)
                            {
                                ((BlockFalling)this.block).func_149828_a(this.field_70170_p, x, y, z, this.field_145814_a);
                            }

                            if (this.field_145810_d != null && this.block instanceof ITileEntityProvider)
                            {
                                TileEntity tileentity = this.field_70170_p.func_147438_o(x, y, z);

                                if (tileentity != null)
                                {
                                    NBTTagCompound nbttagcompound = new NBTTagCompound();
                                    tileentity.func_145841_b(nbttagcompound);
                                    // Every saved key except x, y and z is copied over the
                                    // compound freshly filled from the tile entity, so those three
                                    // keep the tile entity's own values; the merged compound is
                                    // then handed back through func_145839_a.
                                    Iterator iterator = this.field_145810_d.func_150296_c().iterator();

                                    while (iterator.hasNext())
                                    {
                                        String s = (String)iterator.next();
                                        NBTBase nbtbase = this.field_145810_d.func_74781_a(s);

                                        if (!s.equals("x") && !s.equals("y") && !s.equals("z"))
                                        {
                                            nbttagcompound.func_74782_a(s, nbtbase.func_74737_b());
                                        }
                                    }

                                    tileentity.func_145839_a(nbttagcompound);
                                    tileentity.func_70296_d();
                                }
                            }
                        }
                    }
                }
                else if (this.field_145812_b > 100 && !this.field_70170_p.field_72995_K && (y < 1 || y > 256) || this.field_145812_b > 600)
                {
                    // Because && binds tighter than ||, this needs more than 100 ticks with y
                    // below 1 or above 256, or more than 600 ticks anywhere; e.g. 601 ticks at y
                    // 64 ends it.
                    this.func_70106_y();
                }
            }
        }
    }
}
