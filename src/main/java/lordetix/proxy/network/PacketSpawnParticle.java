/*
 * Message that carries a particle name, a point and a count to the client and draws particles
 * there, while the server side ignores it. The name travels in an NBT tag written after the
 * coordinates and count, so fromBytes must read fields in the same order toBytes writes them. The
 * name "blockbreak" (any case) is handled differently: it plays the block-break effect of whatever
 * block now stands at the floored point, and the count is not used.
 */
package lordetix.proxy.network;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;

public class PacketSpawnParticle extends PacketBase<PacketSpawnParticle>{

	protected double X,Y,Z;
	/**
	 * Holds the particle name under key "name"; a message built with the no-argument constructor
	 * keeps this empty tag until fromBytes replaces it.
	 */
	protected NBTTagCompound tag = new NBTTagCompound();
	protected int amount;
	
	public PacketSpawnParticle() {}
	
	/** Used in declaration without specifying amount - defaults it to single value */
	public PacketSpawnParticle(String particleName, double x, double y, double z)
	{
		this(particleName, x, y, z, 1);
	}
	
	/** 
	 * @param particleName - name of particle spawned as a string (using vanilla names)
	 * @param x - X value of spawn point
	 * @param y - Y
	 * @param z - z
	 * @param amount - amount of particles to be spawned
	 */
	public PacketSpawnParticle(String particleName, double x, double y, double z, int amount)
	{
		X = x; Y = y; Z = z;
		tag.func_74778_a("name", particleName);
		this.amount = amount;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		X = buf.readDouble();
		Y = buf.readDouble();
		Z = buf.readDouble();
		amount = buf.readInt();
		tag = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeDouble(X);
		buf.writeDouble(Y);
		buf.writeDouble(Z);
		buf.writeInt(amount);
		ByteBufUtils.writeTag(buf,tag);
	}

	@Override
	public void handleServerSide(PacketSpawnParticle message, EntityPlayer player) {}

	@Override
	public void handleClientSide(PacketSpawnParticle m, Minecraft client) 
	{
		EntityClientPlayerMP player = client.field_71439_g;
		Block b = player.field_70170_p.func_147439_a(MathHelper.func_76128_c(m.X), MathHelper.func_76128_c(m.Y), MathHelper.func_76128_c(m.Z));
		if(m.tag.func_74779_i("name").equalsIgnoreCase("blockbreak"))
			client.field_71452_i.func_147215_a(MathHelper.func_76128_c(m.X), MathHelper.func_76128_c(m.Y), MathHelper.func_76128_c(m.Z) ,b, player.field_70170_p.func_72805_g(MathHelper.func_76128_c(m.X), MathHelper.func_76128_c(m.Y), MathHelper.func_76128_c(m.Z)));		
		else
		{
			// Each of amount particles gets its own random offset in [0,1) on every axis from the
			// point, with zero velocity; e.g. (10,64,10) lands somewhere in the cube up to
			// (11,65,11). An amount of zero or less spawns none.
			for(int x=0;x<m.amount;x++)
			player.field_70170_p.func_72869_a(m.tag.func_74779_i("name"), m.X+player.field_70170_p.field_73012_v.nextDouble(), m.Y+player.field_70170_p.field_73012_v.nextDouble(), m.Z+player.field_70170_p.field_73012_v.nextDouble() , 0, 0, 0);
		}
	}
}
