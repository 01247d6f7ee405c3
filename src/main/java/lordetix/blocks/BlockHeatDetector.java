/*
 * Stone block that acts as a redstone source driven by nearby heat: each scheduled tick sets its
 * metadata to 10 when it neighbours fire or lava and to 0 otherwise, reschedules itself, and
 * reports that metadata as its weak power.
 */
package lordetix.blocks;

import java.util.Random;

import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHeatDetector extends Block
{	
	public BlockHeatDetector()
	{
		super(Material.field_151576_e);
		func_149647_a(CreativeTabs.field_78028_d);
		setHarvestLevel("pickaxe", 1);//pickaxe
		func_149711_c(3.5F);//hardness
		func_149663_c("heat_source_sensor");//unlocalized name
		func_149658_d("LordeTix:heatDetectorS");//base icon
	}

	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Bottom and top show side 1 of Blocks.field_150460_al; the four sides use this block's
		// texture.
		if(side == 0 || side == 1) return Blocks.field_150460_al.func_149691_a(1, 0); //bottom & top
		else return super.func_149691_a(side, meta);//sides
	}
	
	@Override
	public boolean func_149744_f()
	{
		return true;
	}
	
	@Override//delay for redstone checks
	public int func_149738_a(World w)
	{
		// Zero delay is used both at placement and after each tick, so the check repeats on every
		// scheduled update pass.
		return 0;
	}
	
	@Override public void func_149726_b(World w, int x, int y, int z) { w.func_147464_a(x, y, z, this, func_149738_a(w)); }
	
	@Override
	public void func_149674_a(World w, int x, int y, int z, Random rnd)
	{
		// Either tested material directly above or below forces 0, even when fire or lava also
		// touches a side.
		if(!Util.IsBlockOfMaterial(w, x, y + 1, z, Material.field_151587_i, Material.field_151581_o) && !Util.IsBlockOfMaterial(w, x, y - 1, z, Material.field_151587_i, Material.field_151581_o))//no lava or fire directly above or below
		{
			if(Util.IsBlockNeighbouringWith(w, x, y, z, Blocks.field_150480_ab) || Util.IsBlockNeighbouringWith(w, x, y, z, Material.field_151587_i))//touching fire or lava, max out
				w.func_72921_c(x, y, z, 10, 3);
			else
				w.func_72921_c(x, y, z, 0, 3);
		}
		else
			w.func_72921_c(x, y, z, 0, 3);
		
		w.func_147464_a(x, y, z, this, func_149738_a(w));//tick frequency
	}
	
	/**
	 * Metadata doubles as weak power, so the output is 10 or 0.
	 */
	@Override public int func_149709_b(IBlockAccess bacc, int x, int y, int z, int side) { return bacc.func_72805_g(x, y, z); } 
}
