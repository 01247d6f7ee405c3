/*
 * Redstone sensor block. On the client, a smoke particle touching it makes it ask the server to
 * set it with the value 10. Its scheduled tick then clears the metadata back to 0. Weak power is
 * read straight from metadata, so the output rises on contact with smoke and drops again on the
 * next tick.
 */
package lordetix.blocks;

import java.util.Random;

import lordetix.LordeTix;
import lordetix.proxy.network.PacketSetBlockTo;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSmokeDetector extends Block
{	
	public BlockSmokeDetector()
	{
		super(Material.field_151576_e);
		func_149647_a(CreativeTabs.field_78028_d);
		setHarvestLevel("pickaxe", 1);
		func_149711_c(3.5F);
		func_149663_c("smoke_sensor");
		func_149658_d("LordeTix:smokeDetectorBot");
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Side 0 is the bottom. Every other side borrows the icon another vanilla block shows on
		// side 1 with metadata 0, so only the bottom uses this block's own texture.
		if(side != 0)
			return Blocks.field_150460_al.func_149691_a(1, 0);
		return super.func_149691_a(side, meta);
	}
	
	// Collision box starts slightly below the block so particles rising from below touch it
	@Override
	public AxisAlignedBB func_149668_a(World world, int X, int Y, int Z) {
        return AxisAlignedBB.func_72330_a(X + this.field_149759_B, Y + this.field_149760_C - 0.01D, Z + this.field_149754_D, X + this.field_149755_E, Y + this.field_149756_F, Z + this.field_149757_G);
    }
	
	@Override
    public void func_149726_b(World world, int X, int Y, int Z)
    {
        world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
    }
	
	@Override
    public void func_149674_a(World world, int X, int Y, int Z, Random rand) {
        // Sets metadata to 0 with flag 3 so neighbours and clients update, which ends the signal
        // until smoke arrives again.
        world.func_72921_c(X, Y, Z, 0, 3);
    }
	
	// Smoke reaching the sensor sets its power level until the next tick resets it. Smoke
	// particles are the client's alone, which asks the server.
	@Override
	public void func_149670_a(World world, int X, int Y, int Z, Entity ent)
    {
		if (world.field_72995_K && ent instanceof EntitySmokeFX && (Util.IsBlockOfMaterial(world, X, Y-1, Z) || !Util.IsBlockClassic1X1Cube(world, X, Y-1, Z)))
		{
			LordeTix.NETWORK.sendToServer(new PacketSetBlockTo(X, Y, Z, this, 10));
			// Schedules an update after the tick rate, so the reset in the tick handler follows
			// each detection.
			world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
		}
    }
	
	@Override
    public boolean func_149744_f()
    {
        return true;
    }
	
	@Override
	public int func_149709_b(IBlockAccess world, int X, int Y, int Z, int side)
    {
		// Power equals metadata: 10 right after smoke is detected, 0 once the tick has reset it.
		return world.func_72805_g(X, Y, Z);
    }
}
