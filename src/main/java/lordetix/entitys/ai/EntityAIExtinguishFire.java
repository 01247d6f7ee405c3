/*
 * Gives a creature a task that walks it to a nearby fire block and removes it. The inherited start
 * check picks the target and stores its coordinates in blockX/Y/Z. Localize narrows that search to
 * fire near eye level. The update method then reads those fields each tick until the block is
 * cleared.
 */
package lordetix.entitys.ai;

import lordetix.LordeTix;
import lordetix.utility.Util;

import net.minecraft.entity.EntityCreature;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.Vec3;

public class EntityAIExtinguishFire extends EntityAILocalizeNearestBlock {

	private double speed;

	public EntityAIExtinguishFire(EntityCreature entity, int range, double speed) {
		super(entity, range, Blocks.field_150480_ab);
		this.speed = speed;
	}

	@Override
	public boolean func_75250_a() {
		// The task starts only if the search found a block, the doFireTick game rule is on, the
		// block is reachable, and the block below is not a fire source, so fire that would keep
		// burning is left alone.
		return super.func_75250_a() && entity.field_70170_p.func_82736_K().func_82766_b("doFireTick") && Util.IsBlockReachableForEntities(entity.field_70170_p, blockX, blockY, blockZ) && !LordeTix.IsFireSource(entity.field_70170_p, blockX, blockY - 1, blockZ);
	}

	@Override
	public void func_75246_d() {
		PathNavigate nav = entity.func_70661_as();
		nav.func_75491_a(false);
		entity.func_70671_ap().func_75650_a(blockX, blockY, blockZ, 30, entity.func_70646_bf());
		// The path is rebuilt only on world ticks divisible by 20, not on every update.
		if (entity.field_70170_p.func_82737_E() % 20 == 0) nav.func_75492_a(blockX, blockY, blockZ, speed);
		// The reach distance is measured from the eyes and grows with eye height: an eye height of
		// 1.6 lets the creature clear fire up to 2.6 blocks away.
		if (Util.DistanceBetween(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v, blockX, blockY, blockZ) <= (1 + entity.func_70047_e())) {
			entity.field_70170_p.func_147468_f(blockX, blockY, blockZ);
			entity.func_85030_a("random.fizz", 0.75F, 3.0F);
			nav.func_75499_g();
		}
	}

	@Override
	protected Vec3 Localize() {
		Vec3 vec3 = super.Localize();
		// The target is kept only if its Y is within 2 of eye level; with eyes at 65.6, a block at
		// 64 passes and a block at 63 does not.
		if (vec3 != null && Math.abs((entity.field_70163_u + entity.func_70047_e()) - vec3.field_72448_b) < 2)
			return vec3;
		return null;
	}

}
