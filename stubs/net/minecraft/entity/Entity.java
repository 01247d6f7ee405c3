// Stand-in for the game (Minecraft 1.7.10): something in a world that moves by its motion.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public boolean field_70122_E, isDead, isImmuneToFire;
	public Random field_70146_Z = new Random();
	public float height = 1.8F;
	public int fireTicks;

	public Entity(World world) { field_70170_p = world; }

	public void setPosition(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (fireTicks > 0) fireTicks--;
	}

	/**
	 * Moves by (dx, dy, dz). Going down, it stops on top of the first block that is neither air, fire nor liquid and is then on the
	 * ground; the block of the cell that it ends in then hears of it.
	 */
	public void func_70091_d(double dx, double dy, double dz)
	{
		double x = field_70165_t + dx, y = field_70163_u + dy, z = field_70161_v + dz;
		int bx = MathHelper.func_76128_c(x), bz = MathHelper.func_76128_c(z);
		field_70122_E = false;
		for (int by = MathHelper.func_76128_c(field_70163_u) - 1; dy < 0 && by >= MathHelper.func_76128_c(y); by--)
		{
			Material m = field_70170_p.func_147439_a(bx, by, bz).func_149688_o();
			if (m != Material.field_151579_a && m != Material.field_151581_o && !m.isLiquid())
			{
				y = by + 1;
				field_70122_E = true;
				break;
			}
		}
		setPosition(x, y, z);
		int by = MathHelper.func_76128_c(y);
		Block b = field_70170_p.func_147439_a(bx, by, bz);
		if (b.func_149688_o() != Material.field_151579_a) b.func_149670_a(field_70170_p, bx, by, bz, this);
	}

	public double func_70092_e(double x, double y, double z) { return (field_70165_t - x) * (field_70165_t - x) + (field_70163_u - y) * (field_70163_u - y) + (field_70161_v - z) * (field_70161_v - z); }
	public void func_70106_y() { isDead = true; }
	public boolean func_70097_a(DamageSource source, float amount) { return false; }
	public void func_70015_d(int seconds) { if (!isImmuneToFire) fireTicks = Math.max(fireTicks, seconds * 20); }
	public boolean func_70027_ad() { return fireTicks > 0; }
	public boolean func_70045_F() { return isImmuneToFire; }
	public float func_70047_e() { return height * 0.85F; }
	public void func_85030_a(String name, float volume, float pitch) { field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, name, volume, pitch); }
	public boolean func_90999_ad() { return func_70027_ad(); }
}
