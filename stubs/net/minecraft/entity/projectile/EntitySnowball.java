// Stand-in for the game (Minecraft 1.7.10): a snowball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySnowball extends EntityThrowable
{
	public EntitySnowball(World world) { super(world); }
	public EntitySnowball(World world, EntityLivingBase thrower) { super(world, thrower); }
}
