// Stand-in for Forge: loads the mod as Forge does. It finds the @Mod class beside this one, sets its @SidedProxy fields for the side,
// calls its @Mod.EventHandler methods with the events of preInit, init and postInit, and then, as loading completes, puts the
// substitution aliases in force and, on the client, has every block register its icons.
package cpw.mods.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

import org.json.JSONArray;

public class Loader
{
	private static final Loader INSTANCE = new Loader();
	private Object mod;
	private String activeModId = "minecraft";
	public Side side;

	public static Loader instance() { return INSTANCE; }
	public File getConfigDir() { return new File("config"); }
	public String activeModId() { return activeModId; }

	/** Loads the mod once for the given side and returns it; later calls return the same mod. */
	public synchronized Object loadMods(Side side) throws Exception
	{
		if (mod != null) return mod;
		this.side = side;
		Class<?> modClass = findModClass();
		Mod info = modClass.getAnnotation(Mod.class);
		activeModId = info.modid();
		InputStream meta = info.useMetadata() ? Loader.class.getResourceAsStream("/mcmod.info") : null;
		if (meta != null) FMLLog.log("FML", org.apache.logging.log4j.Level.INFO, "Loading " + new JSONArray(new String(meta.readAllBytes(), "UTF-8")).getJSONObject(0));
		for (Field f : modClass.getDeclaredFields())
		{
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
		}
		Object instance = modClass.getDeclaredConstructor().newInstance();
		for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
			for (Method m : modClass.getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(instance, event);
		activeModId = "minecraft";
		for (Object[] alias : GameRegistry.substitutions.values()) substitute((String)alias[0], (GameRegistry.Type)alias[1], alias[2]);
		if (side == Side.CLIENT)
		{
			TextureMap textures = new TextureMap();
			for (Block b : Block.field_149771_c) b.func_149651_a(textures);
		}
		return mod = instance;
	}

	/** From now on the name, its id and the vanilla field that held the old block give the new object. */
	private static void substitute(String name, GameRegistry.Type type, Object object) throws IllegalAccessException
	{
		if (type == GameRegistry.Type.ITEM) { Item.setItemForBlock(Block.func_149684_b(name), (Item)object); return; }
		Block old = Block.field_149771_c.replace(name, (Block)object);
		for (Field f : Blocks.class.getFields())
			if (f.get(null) == old) f.set(null, object);
	}

	private static Class<?> findModClass() throws Exception
	{
		Path root = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(URI.create("jar:" + root.toUri()), Collections.emptyMap());
		Path base = jar == null ? root : jar.getPath("/");
		List<String> names;
		try (Stream<Path> files = Files.walk(base))
		{
			names = files.map(p -> base.relativize(p).toString()).filter(n -> n.endsWith(".class"))
					.map(n -> n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')).collect(Collectors.toList());
		}
		for (String n : names)
		{
			try
			{
				Class<?> c = Class.forName(n, false, Loader.class.getClassLoader());
				if (c.isAnnotationPresent(Mod.class)) return c;
			}
			catch (Throwable e) {}
		}
		throw new IllegalStateException("No @Mod class beside " + root);
	}
}
