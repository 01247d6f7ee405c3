/*
 * Falling block entity that trails smoke and flame and, on landing, places its block with fire on
 * top. Each tick it applies gravity and drag and moves. On the server it then broadcasts particle
 * packets at its block cell. On hitting ground it bounces, dies and tries to place the block, then
 * merges its stored tile entity data into the placed block. It also dies after falling too long,
 * sooner if outside the height range.
 */
package lordetix.entitys;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;

import lordetix.LordeTix;
import lordetix.SpecificBlock;
import lordetix.proxy.network.PacketSpawnParticle;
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

public class EntityFallingBurningBlock extends EntityFallingBlock
{
	/**
	 * The block to place on landing, which the update reads. A block of air material makes the
	 * entity die on its next update.
	 */
	protected Block block;
	
	public EntityFallingBurningBlock(World world, double X, double Y, double Z, SpecificBlock block) {
		super(world, X, Y, Z, block.block, block.meta);
		this.block = block.block;
	}
	
	public EntityFallingBurningBlock(World world, double X, double Y, double Z, Block block, int metadata) {
        super(world, X, Y, Z, block, metadata);
        this.block = block;
    }
	
	@Override
	public void func_70071_h_()
    {
		if (block.func_149688_o() == Material.field_151579_a) {
            this.func_70106_y();
        }
        else {
            this.field_70169_q = this.field_70165_t;
            this.field_70167_r = this.field_70163_u;
            this.field_70166_s = this.field_70161_v;
            
            // Fall time counter, checked against 100 and 600 below.
            ++this.field_145812_b;
            // Gravity of 0.04, then drag of 0.98 on each axis. From rest, the first tick leaves
            // vertical motion at -0.04 × 0.98 = -0.0392.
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
                
            	// Sent to every client at the cell containing the entity, with 4 as an extra
            	// argument for the smoke.
            	LordeTix.NETWORK.sendToAll(new PacketSpawnParticle("largesmoke", x, y, z, 4));
            	LordeTix.NETWORK.sendToAll(new PacketSpawnParticle("flame", x, y, z));

                if (this.field_70122_E)
                {
                    this.field_70159_w *= 0.699999988079071D;
                    this.field_70179_y *= 0.699999988079071D;
                    // Bounces up at half speed while horizontal speed drops to 70 percent.
                    this.field_70181_x *= -0.5D;
                    
                    // The entity dies and tries to place its block unless the cell holds the
                    // listed vanilla block; in that case it keeps bouncing.
                    if (this.field_70170_p.func_147439_a(x, y, z) != Blocks.field_150326_M)
                    {
                        this.func_70106_y();

                        // Evaluation stops at the first false: placement allowed, then the block
                        // below would not let it fall further, then the set succeeds with flag 3.
                        // The fire and callbacks run only after all three pass.
                        if (this.field_70170_p.func_147472_a(block, x, y, z, true, 1, null, null) && !BlockFalling.func_149831_e(this.field_70170_p, x, y - 1, z) && this.field_70170_p.func_147465_d(x, y, z, this.block, this.field_145814_a, 3))
                        {
                        	// Landed block keeps burning unless it is under liquid
                        	if (!Util.IsBlockInLiquid(field_70170_p, x, y+1, z))
                        		this.field_70170_p.func_147465_d(x, y+1, z, Blocks.field_150480_ab, this.field_70146_Z.nextInt(4), 3);
                        	
                            if (this.block instanceof BlockFalling)
                                ((BlockFalling)this.block).func_149828_a(this.field_70170_p, x, y, z, this.field_145814_a);
                            
                            if (this.field_145810_d != null && this.block instanceof ITileEntityProvider) {
                                TileEntity tileentity = this.field_70170_p.func_147438_o(x, y, z);
                                
                                if (tileentity != null) {
                                    NBTTagCompound nbttagcompound = new NBTTagCompound();
                                    tileentity.func_145841_b(nbttagcompound);
                                    Iterator iterator = this.field_145810_d.func_150296_c().iterator();
                                    
                                    while (iterator.hasNext())
                                    {
                                        String s = (String)iterator.next();
                                        NBTBase nbtbase = this.field_145810_d.func_74781_a(s);
                                        
                                        // Position keys are skipped so the tile entity keeps its
                                        // new coordinates. Every other tag is copied over the
                                        // freshly written data, which is then read back and marked
                                        // changed.
                                        if (!s.equals("x") && !s.equals("y") && !s.equals("z")) {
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
                else if (this.field_145812_b > 100 && !this.field_70170_p.field_72995_K && (y < 1 || y > 256) || this.field_145812_b > 600) {
                    this.func_70106_y();
                }
            }
        }
    }

	/**
	 * Client-only; returning true makes the entity render burning.
	 */
	@SideOnly(Side.CLIENT)
    public boolean func_90999_ad()
    {
        return true;
    }
}
