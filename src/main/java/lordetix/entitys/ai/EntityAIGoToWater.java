/*
 * Gives a creature a task to head for a block found within 15 blocks, using the search inherited
 * from the base class. Localize falls back to a random nearby spot, so the task can still start
 * with no suitable block in range. The path is set once when the task begins.
 */
package lordetix.entitys.ai;

import lordetix.utility.Util;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.Vec3;

public class EntityAIGoToWater extends EntityAILocalizeNearestBlock {

	private double speed;

	public EntityAIGoToWater(EntityCreature ent, double speed) {
		super(ent, 15, Blocks.field_150355_j);
		this.speed = speed;
	}

	@Override
	public boolean func_75250_a() {
		// The creature's own flag is checked first, so the block search runs only when that flag
		// holds.
		return entity.func_70027_ad() && super.func_75250_a();
	}

	@Override
	public void func_75249_e() {
		PathNavigate nav = entity.func_70661_as();
		nav.func_75491_a(false);
		// The path is set once here and is not refreshed during updates.
		nav.func_75492_a(blockX, blockY, blockZ, speed);
	}

	@Override
	protected Vec3 Localize() {
		Vec3 vec3 = super.Localize();
		// The target fields are not updated yet, so check the found position itself
		if (vec3 != null && Math.abs(entity.field_70163_u - vec3.field_72448_b) < 3 && Util.IsBlockReachableForEntities(entity.field_70170_p, (int) vec3.field_72450_a, (int) vec3.field_72448_b, (int) vec3.field_72449_c))
			return vec3;
		// If nothing suitable is found, a random position up to 5 blocks away sideways and 4
		// vertically is used; if that is null too, the task does not start.
		return RandomPositionGenerator.func_75463_a(entity, 5, 4);
	}

}
