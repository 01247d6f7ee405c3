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
}
