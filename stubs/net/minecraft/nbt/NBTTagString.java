// Stand-in for the game (Minecraft 1.7.10): a text tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase
{
	public final String value;

	public NBTTagString(String value) { this.value = value; }
	@Override public NBTBase func_74737_b() { return new NBTTagString(value); }
}
