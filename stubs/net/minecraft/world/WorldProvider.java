// Stand-in for the game (Minecraft 1.7.10): a dimension, by name ("Overworld", "Nether").
package net.minecraft.world;

public class WorldProvider
{
	private final String name;

	public WorldProvider(String name) { this.name = name; }

	public String func_80007_l() { return name; }
}
