package lordetix.proxy.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public abstract class PacketBase<T extends IMessage> implements IMessage, IMessageHandler<T, T> 
{
	/** A client's request is done only this near (squared) to its player, within the 16 blocks where it draws particles */
	protected static final double NEAR_SQ = 16 * 16;

	/**Handles a given message */
	public T onMessage(T message, MessageContext ctx) 
	{
		if (ctx.side == Side.SERVER) 
		{			
			handleServerSide(message,ctx.getServerHandler().field_147369_b);
		}
		else
			handleClientSide(message, Minecraft.func_71410_x());
		return null;
	}
	
	public abstract void handleServerSide(T m, EntityPlayer player); 	
	public abstract void handleClientSide(T m, Minecraft client);
}
