package lordetix.proxy.network;

import io.netty.buffer.ByteBuf;

import lordetix.init.BlockRegistry;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;

public class PacketSetBlockTo extends PacketBase<PacketSetBlockTo>{

	protected int X,Y,Z,blockId,meta;
	
	public PacketSetBlockTo() {}
	
	/** 
	 * @param x - X value of block
	 * @param y - Y
	 * @param z - z
	 * @param block - block being set at given x,y,z
	 * @param meta - metadata of block being set
	 */
	public PacketSetBlockTo(int x, int y, int z, Block block, int meta)
	{
		X = x; Y = y; Z = z;
		blockId = Block.func_149682_b(block); this.meta = meta;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		X = buf.readInt();
		Y = buf.readInt();
		Z = buf.readInt();
		blockId = buf.readInt();
		meta = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(X);
		buf.writeInt(Y);
		buf.writeInt(Z);
		buf.writeInt(blockId);
		buf.writeInt(meta);
	}

	@Override
	public void handleServerSide(PacketSetBlockTo m, EntityPlayer player) 
	{
		// Only what the mod's blocks ask: fire or smoke put out, or the smoke detector set again;
		// near the player, where he may change blocks
		Block b = player.field_70170_p.func_147439_a(m.X, m.Y, m.Z), to = Util.GetBlockFromNameHandleNull(m.blockId+"");
		if((to == Blocks.field_150350_a ? b == BlockRegistry.fire || b == BlockRegistry.smokingBlock : to == b && b == BlockRegistry.smokeDetector)
				&& player.func_70092_e(m.X + 0.5, m.Y + 0.5, m.Z + 0.5) <= NEAR_SQ && player.field_70170_p.func_72962_a(player, m.X, m.Y, m.Z))
			player.field_70170_p.func_147465_d(m.X, m.Y, m.Z, to, m.meta, 3);
	}

	@Override
	public void handleClientSide(PacketSetBlockTo m, Minecraft client) {}

}
