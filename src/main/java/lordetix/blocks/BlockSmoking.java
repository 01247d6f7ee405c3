/*
 * Smoke block that has no collision box, is drawn in no render pass and can be replaced. It starts
 * at metadata 15, and each scheduled tick lowers the metadata by 0 or 1 and reschedules itself
 * until the block is removed. The metadata also sets how many smoke particles it shows. Entities
 * inside may be singed, and falling living entities or thrown objects can put it out.
 */
package lordetix.blocks;

import java.util.Random;

import lordetix.LordeTix;
import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;
import lordetix.proxy.network.PacketSetBlockTo;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EntityBreakingFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockSmoking extends Block
{	
	public BlockSmoking()
	{
		super(Material.field_151581_o);
		func_149663_c("smoking_block");
		func_149658_d("coal_block");
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int X, int Y, int Z) {
        return null;
    }
	
	@Override
	public boolean canRenderInPass(int pass)
    {
        return false;
    }
	
	@Override
	public boolean func_149662_c() 
	{
		return false;
	}
	
	@Override
	public boolean func_149703_v()
	{
	    return false;
	}
	
	@Override
	public boolean func_149747_d(IBlockAccess world, int x, int y, int z, int side)
    {
        return false;
    }
	
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return false;
    }
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public boolean func_149659_a(Explosion expl)
    {
        return false;
    }
	
	@Override
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z)
    {
        return true;
    }
	
	@Override
	public int func_149738_a(World world)
    {
        return 40;
    }
	
	@Override
    public boolean func_149718_j(World world, int X, int Y, int Z)
    {
        // The block stays only if fire could stay here or fire is directly below, and the block
        // below is neither of the two listed blocks, and the spot is not in liquid. The add,
        // neighbour and tick handlers all remove the block when this fails.
        return (BlockRegistry.fire.func_149718_j(world, X, Y, Z) || Util.IsBlock(world, X, Y-1, Z, Blocks.field_150480_ab)) && !Util.IsBlock(world, X, Y-1, Z, Blocks.field_150350_a, BlockRegistry.smokingBlock) && !Util.IsBlockInLiquid(world, X, Y, Z);
    }
	
	@Override
    public void func_149726_b(World world, int X, int Y, int Z)
    {
        if (!this.func_149718_j(world, X, Y, Z)) {
        	world.func_147468_f(X, Y, Z);
        }

        // The first update comes after 40 to 49 ticks, which spreads out smoke placed together; 15
        // is the starting intensity.
        world.func_147464_a(X, Y, Z, this, this.func_149738_a(world) + world.field_73012_v.nextInt(10));
        world.func_72921_c(X, Y, Z, 15, 3);
    }
	
	@Override
    public void func_149695_a(World world, int X, int Y, int Z, Block block)
    {
        if (!this.func_149718_j(world, X, Y, Z)) {
        	world.func_147468_f(X, Y, Z);
        }
        else if (world.func_147439_a(X, Y+1, Z) == Blocks.field_150480_ab) {
        	world.func_147449_b(X, Y, Z, Blocks.field_150480_ab);
        }
    }
	
	// Metadata is the remaining smoke intensity; it decays each tick until the block disappears
	@Override
    public void func_149674_a(World world, int X, int Y, int Z, Random rand)
    {
		// Returns before rescheduling, so while a fire source is below, the intensity holds and no
		// further tick is queued from here.
		if (LordeTix.IsFireSource(world, X, Y-1, Z))
			return;
		
		int meta = world.func_72805_g(X, Y, Z);
        if (meta <= 0 || !this.func_149718_j(world, X, Y, Z)) {
        	world.func_147468_f(X, Y, Z);
        }
        
        // Intensity drops by 0 or 1 per tick, for example 15 becomes 14 or stays 15.
        world.func_72921_c(X, Y, Z, meta - rand.nextInt(2), 3);
        
        // nextInt needs a positive bound, hence the guard. At 15 the next tick comes 40 to 54
        // ticks later, and the delay shortens as intensity falls.
        if (meta > 0) {
        	world.func_147464_a(X, Y, Z, this, this.func_149738_a(world) + rand.nextInt(meta));
        }
    }
	
	@Override
    public void func_149734_b(World world, int X, int Y, int Z, Random rand)
    {
        // Spawns one large smoke particle per metadata point, so 15 at full intensity, each rising
        // at up to 0.1. A fizz sounds about once in 80 calls.
        for (int l = 0; l < world.func_72805_g(X, Y, Z); ++l)
        	world.func_72869_a("largesmoke", X + rand.nextDouble(), Y + rand.nextDouble()/2.0D, Z + rand.nextDouble(), 0.0D, rand.nextDouble() * 0.1D, 0.0D);
        if (rand.nextInt(80) == 0)
        	world.func_72980_b(X, Y, Z, "random.fizz", rand.nextFloat()/2.0F, rand.nextFloat() * 0.7F, false);
    }
	
	@Override
	public void func_149670_a(World world, int X, int Y, int Z, Entity ent)
    {
        if (!ent.func_70045_F() && world.field_73012_v.nextInt(60) == 0) {
            ent.func_70097_a(DamageSource.field_76372_a, 1.0F);
        }
        
        // A living entity moving down faster than 0.37 per tick has an even chance of stamping the
        // smoke out.
        if (ent instanceof EntityLivingBase && ent.field_70181_x < -0.37D && world.field_73012_v.nextBoolean()) {
        	world.func_147468_f(X, Y, Z);
        }
        else if ((world.field_72995_K && ent instanceof EntityBreakingFX || ent instanceof EntityThrowable) && world.func_82737_E() % 10L == 0L && Util.Chance(MoBurnableIO.throwableItemsExtinguishEffectivity, world.field_73012_v)) {        	
        	if (world.field_72995_K) LordeTix.NETWORK.sendToServer(new PacketSetBlockTo(X, Y, Z, Blocks.field_150350_a, 0));
        	else world.func_147468_f(X, Y, Z);
        	world.func_72980_b(X, Y, Z, "random.fizz", world.field_73012_v.nextFloat()/2.0F, 1.0F, false);
        }
    }
}
