package lordetix;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

/** The one mod that every test shares, loaded through the stand-in's Loader from a fresh config/ folder. */
public abstract class ModTest
{
	static
	{
		try
		{
			File config = new File("config");
			if (config.exists()) Files.walk(config.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			Loader.instance().loadMods(Side.CLIENT);
		}
		catch (Exception e) { throw new ExceptionInInitializerError(e); }
	}

	protected static World world() { return new World("Overworld"); }

	/** Runs r as on a dedicated server, which has no connection to a server. */
	protected static void onDedicatedServer(Runnable r)
	{
		Loader.instance().side = Side.SERVER;
		try { r.run(); }
		finally { Loader.instance().side = Side.CLIENT; }
	}
}
