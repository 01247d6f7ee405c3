/*
 * Carries the world, position, block and metadata as a cancelable event; cancelling it writes the
 * stored block and metadata back at the stored position before the usual cancel flag is set.
 */
package lordetix.handlers;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class BlockBurnEvent extends Event {
	public final World world;
	public final Block block;
	public final int blocksMetaData;
	public final int X;
	public final int Y;
	public final int Z;
	public BlockBurnEvent(World world, int x, int y, int z, Block block, int blocksMetaData){
		this.world = world;
		this.block = block;
		this.blocksMetaData = blocksMetaData;
		this.X = x;
		this.Y = y;
		this.Z = z;
	}

	@Override
	public boolean isCancelable(){return true;}

	@Override
	public void setCanceled(boolean	cancel){
		// Restore the burnt block when the event is cancelled
		if(cancel){
			world.func_147465_d(this.X, this.Y, this.Z, this.block, this.blocksMetaData, 3);
		}
		// Passing false only clears the flag and leaves the world alone.
		super.setCanceled(cancel);
	}
}
