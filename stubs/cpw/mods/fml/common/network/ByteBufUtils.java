// Stand-in for Forge: writes and reads named tags (text and nested tags) in a buffer.
package cpw.mods.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

public class ByteBufUtils
{
	public static void writeUTF8String(ByteBuf buf, String s)
	{
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		// A four-byte length, unlike Forge's varint prefix.
		buf.writeInt(bytes.length);
		buf.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf buf)
	{
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeTag(ByteBuf buf, NBTTagCompound tag)
	{
		buf.writeInt(tag.func_150296_c().size());
		for (Object key : tag.func_150296_c())
		{
			NBTBase value = tag.func_74781_a((String)key);
			writeUTF8String(buf, (String)key);
			buf.writeBoolean(value instanceof NBTTagCompound);
			// Non-string, non-compound tags fail the cast, unlike Forge, which writes any NBT.
			if (value instanceof NBTTagCompound) writeTag(buf, (NBTTagCompound)value);
			else writeUTF8String(buf, ((NBTTagString)value).value);
		}
	}

	public static NBTTagCompound readTag(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		for (int i = buf.readInt(); i > 0; i--)
		{
			String key = readUTF8String(buf);
			if (buf.readBoolean()) tag.func_74782_a(key, readTag(buf));
			else tag.func_74778_a(key, readUTF8String(buf));
		}
		return tag;
	}
}
