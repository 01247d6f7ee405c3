// Stand-in for the game (Minecraft 1.7.10): a snow golem.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntitySnowman extends EntityCreature
{
	public EntitySnowman(World world) { super(world); }
}
