// Stand-in for Forge: a channel that loops back. A message sent is written with toBytes, read into a new instance with fromBytes and
// handed to its handler on the side that it was registered for, with a player that stands where the client's own player does. A
// dedicated server has no connection to a server, so sending to one there fails.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper
{
	static { InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE); }	// netty logs through the JDK, not log4j
	public final String channel;
	private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

	public SimpleNetworkWrapper(String channel) { this.channel = channel; }

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
	{
		try { handlers.computeIfAbsent(side, s -> new HashMap<Class<?>, IMessageHandler>()).put(type, handler.getDeclaredConstructor().newInstance()); }
		catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
	}

	public void sendToAll(IMessage message) { deliver(message, Side.CLIENT); }
	public void sendToServer(IMessage message)
	{
		if (Loader.instance().side == Side.SERVER) throw new IllegalStateException("A dedicated server has no connection to a server");
		deliver(message, Side.SERVER);
	}

	private void deliver(IMessage message, Side side)
	{
		IMessageHandler handler = handlers.getOrDefault(side, new HashMap<Class<?>, IMessageHandler>()).get(message.getClass());
		if (handler == null) return;
		try
		{
			ByteBuf buf = Unpooled.buffer();
			message.toBytes(buf);
			IMessage received = message.getClass().getDeclaredConstructor().newInstance();
			received.fromBytes(buf);
			EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
			EntityPlayerMP player = new EntityPlayerMP(client.field_70170_p);
			player.setPosition(client.field_70165_t, client.field_70163_u, client.field_70161_v);
			handler.onMessage(received, new MessageContext(side == Side.SERVER ? new NetHandlerPlayServer(player) : null, side));
		}
		catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
	}
}
