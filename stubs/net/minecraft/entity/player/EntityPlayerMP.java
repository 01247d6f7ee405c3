// Stand-in for the game (Minecraft 1.7.10): a player as the server sees it.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public EntityPlayerMP(World world) { super(world); }
}
