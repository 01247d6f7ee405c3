/*
 * Provides a base for AI tasks that search a range around the creature for the nearest block of
 * the given kinds. The start check calls Localize and, on success, stores the found position in
 * blockX/Y/Z for the subclass update code to use.
 */
package lordetix.entitys.ai;

import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public abstract class EntityAILocalizeNearestBlock extends EntityAIBase {

	protected EntityCreature entity;
	/**
	 * These fields are set only by a successful start check and keep their old values after a
	 * failed one.
	 */
	protected int blockX, blockY, blockZ;
	protected int range;
	protected Block[] blocksToFind;

	public EntityAILocalizeNearestBlock(EntityCreature entity, int range,
			Block... blocksToFind) {
		this.entity = entity;
		this.range = range;
		this.blocksToFind = blocksToFind;
	}

	@Override
	public boolean func_75250_a() {
		Vec3 vec3 = Localize();
		if (vec3 == null)
			return false;
		// The int cast truncates toward zero, so a coordinate of -3.5 becomes -3, while the search
		// origin below is floored.
		blockX = (int) vec3.field_72450_a;
		blockY = (int) vec3.field_72448_b;
		blockZ = (int) vec3.field_72449_c;
		return true;
	}

	/**
	 * Subclasses override this to filter or replace the found position before it is stored.
	 */
	protected Vec3 Localize() {
		return Util.GetPositionOfNearest(entity.field_70170_p,
				MathHelper.func_76128_c(entity.field_70165_t),
				MathHelper.func_76128_c(entity.field_70163_u),
				MathHelper.func_76128_c(entity.field_70161_v), range,
				blocksToFind);
	}

}
