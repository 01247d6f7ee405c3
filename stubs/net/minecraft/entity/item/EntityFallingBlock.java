// Stand-in for the game (Minecraft 1.7.10): a block that falls as an entity.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity
{
	public int field_145812_b, field_145814_a;
	public NBTTagCompound field_145810_d;

	public EntityFallingBlock(World world, double x, double y, double z, Block block, int meta)
	{
		super(world);
		setPosition(x, y, z);
		field_145814_a = meta;
	}
}
