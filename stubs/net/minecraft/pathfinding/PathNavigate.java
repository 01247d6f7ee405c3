// Stand-in for the game (Minecraft 1.7.10): moves a creature straight toward its target at its speed, one step a tick.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.Vec3;

public class PathNavigate
{
	private final EntityLiving entity;
	private Vec3 target;
	private double speed;
	public boolean avoidsWater;

	public PathNavigate(EntityLiving entity) { this.entity = entity; }

	public void func_75491_a(boolean avoid) { avoidsWater = avoid; }

	/**
	 * Always true here, with no path search; the game's call gives false when it finds no path to
	 * the spot.
	 */
	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		target = Vec3.func_72443_a(x, y, z);
		this.speed = speed;
		return true;
	}

	public void func_75499_g() { target = null; }

	public void onUpdateNavigation()
	{
		if (target == null) return;
		double dx = target.field_72450_a - entity.field_70165_t, dy = target.field_72448_b - entity.field_70163_u, dz = target.field_72449_c - entity.field_70161_v;
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dist <= speed) { entity.setPosition(target.field_72450_a, target.field_72448_b, target.field_72449_c); target = null; return; }
		entity.setPosition(entity.field_70165_t + dx / dist * speed, entity.field_70163_u + dy / dist * speed, entity.field_70161_v + dz / dist * speed);
	}
}
