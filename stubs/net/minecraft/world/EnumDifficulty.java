// Stand-in for the game (Minecraft 1.7.10): the difficulty.
package net.minecraft.world;

public enum EnumDifficulty
{
	PEACEFUL, EASY, NORMAL, HARD;

	public int func_151525_a() { return ordinal(); }
}
