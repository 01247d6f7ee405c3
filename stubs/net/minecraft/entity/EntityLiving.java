// Stand-in for the game (Minecraft 1.7.10): a creature with AI tasks, a navigator and a look helper, all run each tick.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	public final EntityAITasks field_70714_bg = new EntityAITasks();
	private final PathNavigate navigator = new PathNavigate(this);
	private final EntityLookHelper lookHelper = new EntityLookHelper();
	public EntityLivingBase attackTarget;

	public EntityLiving(World world) { super(world); }

	public PathNavigate func_70661_as() { return navigator; }
	public EntityLookHelper func_70671_ap() { return lookHelper; }
	public int func_70646_bf() { return 40; }
	public EntityLivingBase func_70638_az() { return attackTarget; }

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		field_70714_bg.onUpdateTasks();
		navigator.onUpdateNavigation();
	}
}
