// Stand-in for the game (Minecraft 1.7.10): a kind of damage.
package net.minecraft.util;

public class DamageSource
{
	public static final DamageSource field_76372_a = new DamageSource("inFire");
	public final String name;

	public DamageSource(String name) { this.name = name; }
}
