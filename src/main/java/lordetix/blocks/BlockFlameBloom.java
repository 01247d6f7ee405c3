package lordetix.blocks;

import java.util.Random;

import lordetix.LordeTix;
import lordetix.proxy.network.PacketSpawnParticle;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Bush whose metadata is its growth stage. Stage 15 is the fruited bloom: it uses the fruited
 * icon, gives an item when activated, explodes when hit by a projectile or when destroyed, and
 * cannot be harvested.
 */
public class BlockFlameBloom extends BlockBush
{
	protected IIcon normal;
	protected IIcon fruited;
	
	public BlockFlameBloom()
	{
		super(Material.field_151585_k);
		func_149711_c(0.0F);//breaks instantly, like bushes
		func_149715_a(0.8F);//firey
		func_149658_d("LordeTix:flameBloom");//base texture
		func_149663_c("flame_bloom");//name
	}
	
	public int func_149738_a(World w)
	{
		return 40;
	}
	
	/** No drops from explosions */
	@Override public boolean func_149659_a(Explosion explosion) { return false; }
	/**
	 * Starts the tick chain when the bloom is placed; the random-growth handler keeps it going by
	 * rescheduling itself.
	 */
	@Override public void func_149726_b(World w, int x, int y, int z) { w.func_147464_a(x, y, z, this, func_149738_a(w)); }
	@Override public boolean func_149742_c(World w, int x, int y, int z) { return func_149854_a(w.func_147439_a(x, y - 1, z)); }
	protected boolean func_149854_a(Block block) { return block == Blocks.field_150424_aL; }
	
	@Override
	public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float mx, float my, float mz)
	{
		int meta = w.func_72805_g(x, y, z);

		// Only a ripe bloom yields. It is reset to stage 0 and gives one item. Every stage returns
		// true.
		if(meta >= 15)
		{
			// Pitch: (a - b) with a and b in [0,1) lies in [-1,1), so the result ranges from 0.6
			// to 3.4.
			w.func_72908_a(x, y, z, "random.pop", 0.2F, ((w.field_73012_v.nextFloat() - w.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);
			w.func_72921_c(x, y, z, 0, 3);
			player.field_71071_by.func_70441_a(new ItemStack(Items.field_151059_bz));
		}
		
		return true;
	}
	
	@Override
	public void func_149664_b(World world, int x, int y, int z, int meta)
	{
		if(meta >= 15)
		{
			float power = world.field_73012_v.nextFloat();
			world.func_72908_a(x, y, z, "mob.ghast.fireball", 1.0F, 1.0F);
			LordeTix.NETWORK.sendToAll(new PacketSpawnParticle("flame", x, y, z, 5));
			// power is in [0,1). The same value shifts the blast centre along x and z and sets its
			// strength.
			world.func_72885_a(null, x + power, y, z + power, power, true, world.func_82736_K().func_82766_b("mobGriefing"));//do fun explosion
		}
	}
	
	/** The host clears the block before it calls func_149723_a; here that comes after, so the bloom's stage can still be read */
	@Override public void onBlockExploded(World w, int x, int y, int z, Explosion explosion) { func_149723_a(w, x, y, z, explosion); w.func_147468_f(x, y, z); }

	@Override
	public void func_149723_a(World w, int x, int y, int z, Explosion explosion)
	{
		super.func_149723_a(w, x, y, z, explosion);
		int meta = w.func_72805_g(x, y, z);

		if(meta >= 15)
		{
			float power = w.field_73012_v.nextFloat();
			w.func_72908_a(x, y, z, "mob.ghast.fireball", 1.0F, 1.0F);
			// The ripe bloom is cleared first, so that its own explosion, made on the server, does not
			// take it again.
			w.func_147468_f(x, y, z);
			if(!w.field_72995_K) w.func_72885_a(null, x + power, y, z + power, power, true, true);
		}
	}
	
	/** Only normal blooms should be harvestable */
	@Override
	public void func_149636_a(World w, EntityPlayer player, int x, int y, int z, int meta)
	{
		if(meta < 15)//so only not grown blooms are harvestable
			super.func_149636_a(w, player, x, y, z, meta);
	} 

	/** Random growth */
	@Override
	public void func_149674_a(World w, int x, int y, int z, Random rnd)
	{
		int meta = w.func_72805_g(x, y, z);
		// Adds 0 or 1 per tick, so ripening takes at least 15 ticks. From 14 the result can be at
		// most 15, so the stage never passes 15.
		if(meta < 15) w.func_72921_c(x, y, z, meta + rnd.nextInt(2), 3);
		// Rescheduled even once ripe. The delay grows with the stage, e.g. stage 10 waits 40 + 20
		// = 60 ticks.
		w.func_147464_a(x, y, z, this, func_149738_a(w) + meta * 2);
	}
	
	/** Flame particle emitter */
	@Override
	public void func_149734_b(World w, int x, int y, int z, Random rnd)
	{
		if(rnd.nextInt(4) == 0)
			w.func_72869_a("flame", x + rnd.nextDouble(), y + rnd.nextDouble() + 0.2D, z + rnd.nextDouble(), 0.0D, 0.0D, 0.0D);
	}
	
	/** Explodes when a full grown bloom is hit by a projectile */
	@Override
	public void func_149670_a(World w, int x, int y, int z, Entity ent)
	{
		if(ent instanceof IProjectile)
		{
			int meta = w.func_72805_g(x, y, z);
			if(meta >= 15)//full grown, and encounters a projectile
			{
				float power = w.field_73012_v.nextFloat();
				w.func_72908_a(x, y, z, "mob.ghast.fireball", 1.0F, 1.0F);
				// On the server the ripe bloom is cleared to air, and then it explodes.
				if(!w.field_72995_K)
				{
					w.func_147468_f(x, y, z);
					w.func_72885_a(null, x + power, y, z + power, power, true, true);
				}
			}
		}
	}
	
	@Override
	public void func_149651_a(IIconRegister reg)
	{
		normal = reg.func_94245_a(func_149641_N());
		// The fruited icon name is the base texture name plus "_Fruited".
		fruited = reg.func_94245_a(func_149641_N() + "_Fruited");
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return meta >= 15 ? fruited : normal;
	}
}
