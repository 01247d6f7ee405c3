// Stand-in for the game (Minecraft 1.7.10): a kind of particle.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySmokeFX extends EntityFX
{
	public EntitySmokeFX(World world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
}
