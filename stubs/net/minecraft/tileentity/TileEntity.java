// Stand-in for the game (Minecraft 1.7.10): the data a block keeps; the stand-in's world holds none.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity
{
	public void func_145841_b(NBTTagCompound tag) {}
	public void func_145839_a(NBTTagCompound tag) {}
	public void func_70296_d() {}
}
