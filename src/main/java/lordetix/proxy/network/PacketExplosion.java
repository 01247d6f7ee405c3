package lordetix.proxy.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;

public class PacketExplosion extends PacketBase<PacketExplosion>{

	protected double X,Y,Z;
	protected float size;
	protected boolean isFlaming;
	
	public PacketExplosion() {}
	
	/** 
	 * @param x         - Explosion X coordinate
	 * @param y         - Explosion Y coordinate
	 * @param z         - Explosion Z coordinate
	 * @param size      - Radius of Explosion
	 * @param isFlaming - Will explosion create fire from breaking blocks
	 */
	public PacketExplosion(double x, double y, double z, float size, boolean isFlaming)
	{
		X = x; Y = y; Z = z;
		this.size = size; this.isFlaming = isFlaming;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) 
	{
		X = buf.readDouble();
		Y = buf.readDouble();
		Z = buf.readDouble();
		size = buf.readFloat();
		isFlaming = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeDouble(X);
		buf.writeDouble(Y);
		buf.writeDouble(Z);
		buf.writeFloat(size);
		buf.writeBoolean(isFlaming);
	}

	@Override
	public void handleServerSide(PacketExplosion m, EntityPlayer player) 
	{
		// No larger than a flame bloom's, near the player, where he may change blocks
		if(m.size < 1 && player.func_70092_e(m.X, m.Y, m.Z) <= NEAR_SQ && player.field_70170_p.func_72962_a(player, MathHelper.func_76128_c(m.X), MathHelper.func_76128_c(m.Y), MathHelper.func_76128_c(m.Z)))
			player.field_70170_p.func_72885_a(null, m.X, m.Y, m.Z, m.size, m.isFlaming, true);
	}

	@Override
	public void handleClientSide(PacketExplosion m, Minecraft client) {}



}
