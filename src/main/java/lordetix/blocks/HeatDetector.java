/*
 * Redstone-emitting stone block that checks its surroundings on every tick (its tick rate is 0)
 * and stores 10 or 0 in its metadata. func_149709_b returns that metadata, so the same level
 * appears on every side. Top and bottom faces borrow another block's icon.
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

public class HeatDetector extends Block {

	public HeatDetector() {
		super(Material.field_151576_e);
		this.func_149647_a(CreativeTabs.field_78028_d);
		this.setHarvestLevel("pickaxe", 1);
		this.func_149711_c(3.5F);
		this.func_149663_c("heat_source_sensor");
		this.func_149658_d("LordeTix:heatDetectorS");
	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Sides 0 and 1 use Blocks.field_150460_al's icon for side 1 with meta -1, and the other
		// sides use this block's own texture.
		return side == 0 || side == 1 ? Blocks.field_150460_al.func_149691_a(1, -1) : super.func_149691_a(side, meta);
	}
	
	@Override
	public int func_149738_a(World world) {
		return 0;
	}
	
	@Override
	public void func_149726_b(World world, int X, int Y, int Z) {
		// Adding the block starts its self-rescheduling tick loop.
		world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
	}
	
    @Override
    public void func_149674_a(World world, int X, int Y, int Z, Random rand) {
		// The level is 10 if any neighbour has material field_151587_i. It is also 10 if the cell
		// below is not that material, Util.IsBlockAlone is false for it with
		// Blocks.field_150480_ab, and this cell neighbours that block. Otherwise it is 0.
		if((!Util.IsBlockAlone(world, X, Y - 1, Z, Blocks.field_150480_ab) && world.func_147439_a(X, Y - 1, Z).func_149688_o() != Material.field_151587_i && Util.IsBlockNeighbouringWith(world, X, Y, Z, Blocks.field_150480_ab)) || Util.IsBlockNeighbouringWith(world, X, Y, Z, Material.field_151587_i))
			world.func_72921_c(X, Y, Z, 10, 3);
		else
			world.func_72921_c(X, Y, Z, 0, 3);

        // The delay is 0, so the check repeats with no gap.
        world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
    }
    
    @Override
    public int func_149709_b(IBlockAccess world, int X, int Y, int Z, int side) {
    	return world.func_72805_g(X, Y, Z);
    }
    
    @Override
    public boolean func_149744_f() {
        return true;
    }
}
