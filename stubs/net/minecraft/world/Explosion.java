// Stand-in for the game (Minecraft 1.7.10): an explosion, kept by the world where it went off.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion
{
	public final Entity exploder;
	public final double x, y, z;
	public final float size;
	public final boolean isFlaming, isSmoking;

	public Explosion(Entity exploder, double x, double y, double z, float size, boolean isFlaming, boolean isSmoking)
	{
		this.exploder = exploder;
		this.x = x; this.y = y; this.z = z;
		this.size = size;
		this.isFlaming = isFlaming;
		this.isSmoking = isSmoking;
	}
}
