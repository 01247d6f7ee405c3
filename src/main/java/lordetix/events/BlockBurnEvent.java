/*
 * Posts a cancelable event for a block position that carries the block and meta held in a
 * SpecificBlock.
 */
package lordetix.events;

import lordetix.SpecificBlock;

import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;

public class BlockBurnEvent extends BlockEvent {

	public final SpecificBlock block;

	public BlockBurnEvent(World world, int x, int y, int z,
			SpecificBlock block) {
		super(x, y, z, world, block.block, block.meta);
		this.block = block;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public void setCanceled(boolean cancel) {
		// Cancelling writes the stored block back at the event position before the event is
		// flagged, and un-cancelling writes nothing.
		if (cancel)
			this.block.SetBlock(world, x, y, z);
		super.setCanceled(cancel);
	}

}
