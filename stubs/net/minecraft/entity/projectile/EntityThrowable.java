// Stand-in for the game (Minecraft 1.7.10): a thrown thing that flies by its heading, falls a little each tick and is gone when it lands.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile
{
	public EntityThrowable(World world) { super(world); }

	public EntityThrowable(World world, EntityLivingBase thrower)
	{
		super(world);
		setPosition(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1, thrower.field_70161_v);
	}

	@Override
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		double length = Math.sqrt(x * x + y * y + z * z);
		field_70159_w = x / length * velocity;
		field_70181_x = y / length * velocity;
		field_70179_y = z / length * velocity;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x -= 0.03;
		if (field_70122_E) func_70106_y();
	}
}
