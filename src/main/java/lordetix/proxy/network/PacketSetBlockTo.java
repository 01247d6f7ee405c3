package lordetix.proxy.network;

import io.netty.buffer.ByteBuf;

import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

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
		player.field_70170_p.func_147465_d(m.X, m.Y, m.Z, Util.GetBlockFromNameHandleNull(m.blockId+""), m.meta, 3);
	}

	@Override
	public void handleClientSide(PacketSetBlockTo m, Minecraft client) {}

}
