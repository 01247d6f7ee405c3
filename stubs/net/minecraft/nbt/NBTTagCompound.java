// Stand-in for the game (Minecraft 1.7.10): named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keeps keys in insertion order, where the game's HashMap gives no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }
	public String func_74779_i(String key) { NBTBase t = tags.get(key); return t instanceof NBTTagString ? ((NBTTagString)t).value : ""; }
	public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }
	public NBTBase func_74781_a(String key) { return tags.get(key); }
	public Set func_150296_c() { return tags.keySet(); }

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}
}
