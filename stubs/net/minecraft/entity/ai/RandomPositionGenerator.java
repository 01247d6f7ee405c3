// Stand-in for the game (Minecraft 1.7.10): a random spot near a creature that it can stand in.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class RandomPositionGenerator
{
	/** A spot within xz across and y up or down that has room and something to stand on, or null after ten misses. */
	public static Vec3 func_75463_a(EntityCreature creature, int xz, int y)
	{
		World w = creature.field_70170_p;
		Random rand = creature.func_70681_au();
		for (int i = 0; i < 10; i++)
		{
			int x = MathHelper.func_76128_c(creature.field_70165_t) + rand.nextInt(2 * xz + 1) - xz;
			int yy = MathHelper.func_76128_c(creature.field_70163_u) + rand.nextInt(2 * y + 1) - y;
			int z = MathHelper.func_76128_c(creature.field_70161_v) + rand.nextInt(2 * xz + 1) - xz;
			if (w.func_147439_a(x, yy, z).func_149668_a(w, x, yy, z) == null && w.func_147439_a(x, yy - 1, z).func_149668_a(w, x, yy - 1, z) != null)
				return Vec3.func_72443_a(x, yy, z);
		}
		return null;
	}
}
