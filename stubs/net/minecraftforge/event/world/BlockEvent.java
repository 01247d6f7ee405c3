// Stand-in for Forge: an event about a block in a world.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Holds block position, world and metadata; PlaceEvent, unlike Forge's, has no player.
 */
public class BlockEvent extends Event
{
	public final int x, y, z;
	public final World world;
	public final Block block;
	public final int blockMetadata;

	public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata)
	{
		this.x = x; this.y = y; this.z = z;
		this.world = world;
		this.block = block;
		this.blockMetadata = blockMetadata;
	}

	public static class PlaceEvent extends BlockEvent
	{
		public PlaceEvent(int x, int y, int z, World world, Block block, int meta) { super(x, y, z, world, block, meta); }
	}
}
