// Stand-in for the game (Minecraft 1.7.10): a particle that drifts by its motion.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
	public EntityFX(World world, double x, double y, double z, double vx, double vy, double vz)
	{
		super(world);
		setPosition(x, y, z);
		field_70159_w = vx; field_70181_x = vy; field_70179_y = vz;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
	}
}
