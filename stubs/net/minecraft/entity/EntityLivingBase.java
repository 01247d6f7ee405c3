// Stand-in for the game (Minecraft 1.7.10): a living thing with health.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	public float health = 20;

	public EntityLivingBase(World world) { super(world); }

	public Random func_70681_au() { return field_70146_Z; }

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Takes the full amount on every call; the game skips hits during the hurt cooldown and
		// lets armour reduce them.
		health -= amount;
		if (health <= 0) func_70106_y();
		return true;
	}
}
