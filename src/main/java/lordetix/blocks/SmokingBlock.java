/*
 * Non-solid, collision-free smoke block that CustomFire places where fire could not stay. It ticks
 * every 40 game ticks and clears itself when func_149718_j fails or on a 1-in-60 roll. It becomes
 * Blocks.field_150480_ab again when that block appears above it. It shows smoke particles,
 * occasionally hurts entities inside it, and can be cleared by a living entity falling fast
 * through it.
 */
package lordetix.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import lordetix.init.BlockRegistry;
import lordetix.init.Config;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class SmokingBlock extends Block {

	public SmokingBlock() {
		super(Material.field_151576_e);
		this.func_149663_c("smokingBlock");
		this.func_149675_a(true);
		this.func_149658_d("coal_block");
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // A null collision box lets entities pass through, so func_149670_a can fire while they
        // are inside.
        return null;
    }
	
    @Override
    public boolean canRenderInPass(int pass) {
        // Returning false for every pass keeps the block from being drawn, so it shows up only as
        // particles.
        return false;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
    
    @Override
    public boolean func_149703_v() {
        return false;
    }
    
    @Override
    public boolean func_149747_d(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }

    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
        return false;
    }
    
    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public boolean func_149659_a(Explosion expl) {
        return false;
    }
    
    @Override
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        // Replaceable, so placing a block into this cell overwrites the smoke.
        return true;
    }
	
	@Override
	public int func_149738_a(World world) {
		return 40;
	}
	
	// Whether the smoke may stay at this position
	public boolean func_149718_j(World world, int X, int Y, int Z) {
        // Smoke stays only while the config flag is on, and either the fire's own placement rule
        // passes or Blocks.field_150480_ab lies below. The Util.IsBlock checks below and above
        // must also hold, and the cell must not be in liquid.
        return Config.placeSmokingBlocks && (BlockRegistry.fire.func_149718_j(world, X, Y, Z) || Util.IsBlock(world, X, Y - 1, Z, Blocks.field_150480_ab)) && !Util.IsBlock(world, X, Y - 1, Z) && Util.IsBlock(world, X, Y + 1, Z) && !Util.IsBlockInLiquid(world, X, Y, Z);
    }
	
	@Override
	public void func_149726_b(World world, int X, int Y, int Z) {
		if (!this.func_149718_j(world, X, Y, Z))
			world.func_147468_f(X, Y, Z);
		// The tick is scheduled after the check whether or not the smoke was cleared.
		world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
	}
	
	@Override
	public void func_149695_a(World world, int X, int Y, int Z, Block block) {
		// Any neighbour change turns the smoke back into Blocks.field_150480_ab if that block is
		// directly above. Other changes are ignored.
		if (world.func_147439_a(X, Y + 1, Z) == Blocks.field_150480_ab)
			world.func_147449_b(X, Y, Z, Blocks.field_150480_ab);
	}

	@Override
	public void func_149674_a(World world, int X, int Y, int Z, Random rand) {
		// A 1-in-60 removal chance every 40 ticks gives an expected life of about 2400 game ticks
		// while the conditions hold.
		if (rand.nextInt(60) == 0 || !this.func_149718_j(world, X, Y, Z))
			world.func_147468_f(X, Y, Z);
        world.func_147464_a(X, Y, Z, this, this.func_149738_a(world));
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int X, int Y, int Z, Random rand) {
        // Each display call spawns eight particles in the lower half of the cell, rising at up to
        // 0.1.
        for (int l = 0; l < 8; ++l)
            world.func_72869_a("largesmoke", X + rand.nextDouble(), Y + rand.nextDouble() / 2.0D, Z + rand.nextDouble(), 0.0D, rand.nextDouble() * 0.1D, 0.0D);
        // A fizz sound plays on about 1 in 80 display calls, at reduced volume.
        if (rand.nextInt(80) == 0)
            world.func_72980_b(X, Y, Z, "random.fizz", rand.nextFloat() / 2.0F, rand.nextFloat() * 0.7F, false);
    }
	
	@Override
	public void func_149670_a(World world, int X, int Y, int Z, Entity ent) {
		// Damage is rolled on each collision call, so it lands only about once per 60 calls.
		if(world.field_73012_v.nextInt(60) == 0)
			ent.func_70097_a(DamageSource.field_76372_a, 1.0F);
        // A living entity whose field_70181_x is below -0.37 clears the smoke on half of such
        // collisions.
        if (ent instanceof EntityLivingBase && ent.field_70181_x < -0.37D && world.field_73012_v.nextBoolean())
			world.func_147468_f(X, Y, Z);
    }
}
