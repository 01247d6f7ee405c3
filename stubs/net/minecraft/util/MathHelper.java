// Stand-in for the game (Minecraft 1.7.10): the maths helpers that the mod calls.
package net.minecraft.util;

public class MathHelper
{
	public static int func_76128_c(double d) { return (int)Math.floor(d); }
	public static float func_76133_a(double d) { return (float)Math.sqrt(d); }
}
