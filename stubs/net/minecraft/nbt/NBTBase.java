// Stand-in for the game (Minecraft 1.7.10): a tag of named binary data.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract NBTBase func_74737_b();
}
