// Stand-in for the game (Minecraft 1.7.10): where a creature looks.
package net.minecraft.entity.ai;

public class EntityLookHelper
{
	public double posX, posY, posZ;

	public void func_75650_a(double x, double y, double z, float yawSpeed, float pitchSpeed)
	{
		posX = x; posY = y; posZ = z;
	}
}
