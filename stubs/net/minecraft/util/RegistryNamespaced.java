// Stand-in for the game (Minecraft 1.7.10): a registry by name ("minecraft:" where no prefix is given) and by numeric id, iterable in id order.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RegistryNamespaced<T> implements Iterable<T>
{
	private final Map<String, T> byName = new HashMap<String, T>();
	private final TreeMap<Integer, T> byId = new TreeMap<Integer, T>();
	private final Map<T, Integer> ids = new IdentityHashMap<T, Integer>();

	public static String fullName(String name) { return name.contains(":") ? name : "minecraft:" + name; }

	public void add(int id, String name, T obj)
	{
		byName.put(fullName(name), obj);
		byId.put(id, obj);
		ids.put(obj, id);
	}

	/** Puts obj in place of what stands under name: the same name and id now give obj. */
	public T replace(String name, T obj)
	{
		T old = byName.get(fullName(name));
		if (old == null) return null;
		add(ids.remove(old), name, obj);
		return old;
	}

	public T get(String name) { return byName.get(fullName(name)); }
	public T get(int id) { return byId.get(id); }
	public int getId(T obj) { Integer id = ids.get(obj); return id == null ? -1 : id; }
	public int nextFreeId() { return byId.isEmpty() ? 0 : byId.lastKey() + 1; }
	@Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
