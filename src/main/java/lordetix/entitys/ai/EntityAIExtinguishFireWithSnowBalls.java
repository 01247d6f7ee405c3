/*
 * Gives a creature with no attack target a task that throws snowballs at a nearby fire block. The
 * inherited start check finds the block and stores its coordinates. Each update turns the
 * creature's head toward that block and fires a snowball on a reload timer.
 */
package lordetix.entitys.ai;

import lordetix.LordeTix;
import lordetix.utility.Util;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;

public class EntityAIExtinguishFireWithSnowBalls extends EntityAILocalizeNearestBlock {

	/**
	 * This is the number of world ticks between throws, and it is used as a modulus, so it must
	 * not be zero.
	 */
	protected int reloadTime;

	public EntityAIExtinguishFireWithSnowBalls(EntityCreature ent, int range, int reloadTime) {
		super(ent, 12, Blocks.field_150480_ab);
		this.reloadTime = reloadTime;
		func_75248_a(4);
	}

	@Override
	public boolean func_75250_a() {
		// The task starts only if there is no current attack target, so fighting comes before
		// firefighting.
		return super.func_75250_a()
				&& entity.func_70638_az() == null
				&& entity.field_70170_p.func_82736_K().func_82766_b("doFireTick")
				&& Util.IsBlockReachableForEntities(entity.field_70170_p, blockX,
						blockY, blockZ)
				&& !LordeTix.IsFireSource(entity.field_70170_p, blockX, blockY - 1, blockZ);
	}

	@Override
	public void func_75246_d() {
		entity.func_70671_ap().func_75650_a(blockX, blockY, blockZ, 30, entity.func_70646_bf());
		// A throw happens only when the world time is a multiple of reloadTime; with 20, that is
		// one throw every 20 ticks.
		if (entity.field_70170_p.func_82737_E() % reloadTime == 0) {
			EntitySnowball entitysnowball = new EntitySnowball(entity.field_70170_p, entity);
			double x = blockX - entity.field_70165_t;
			// The aim point is 0.45 below the block's Y, taken relative to the height where the
			// snowball spawns.
			double y = blockY - 0.45D - entitysnowball.field_70163_u;
			double z = blockZ - entity.field_70161_v;
			// The aim is lifted by 0.2 per block of horizontal distance, so a target 10 blocks
			// away is aimed 2 higher.
			float aimRaise = MathHelper.func_76133_a(x * x + z * z) * 0.2F;
			entitysnowball.func_70186_c(x, y + aimRaise, z, 1.6F, 10.0F);
			// The pitch is 1 divided by a random value from 0.8 to 1.2.
			entity.func_85030_a("random.bow", 1.0F, 1.0F / (entity.func_70681_au().nextFloat() * 0.4F + 0.8F));
			entity.field_70170_p.func_72838_d(entitysnowball);
		}
	}

}
