// Stand-in for the game (Minecraft 1.7.10): a box.
package net.minecraft.util;

public class AxisAlignedBB
{
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	private AxisAlignedBB(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		minX = x0; minY = y0; minZ = z0; maxX = x1; maxY = y1; maxZ = z1;
	}

	public static AxisAlignedBB func_72330_a(double x0, double y0, double z0, double x1, double y1, double z1) { return new AxisAlignedBB(x0, y0, z0, x1, y1, z1); }

	/**
	 * Edges count as inside, unlike the game's stricter isVecInside.
	 */
	public boolean contains(double x, double y, double z) { return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ; }
}
