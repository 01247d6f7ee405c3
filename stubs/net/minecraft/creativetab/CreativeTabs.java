// Stand-in for the game (Minecraft 1.7.10): a creative inventory tab.
package net.minecraft.creativetab;

public class CreativeTabs
{
	public static final CreativeTabs field_78028_d = new CreativeTabs("redstone");
	public final String name;

	public CreativeTabs(String name) { this.name = name; }
}
