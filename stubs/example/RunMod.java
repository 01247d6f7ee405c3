// The example host: plays the host's part with the stand-in. It loads the mod through the stand-in's Loader (as a client, or with the
// argument "server" as a dedicated server), opens a small world, a wooden floor and walls with a fire on the floor, lets it tick and
// prints what burned.
package example;

import java.util.Map;
import java.util.TreeMap;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class RunMod
{
	public static void main(String[] args) throws Exception
	{
		Loader.instance().loadMods(args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT);
		World world = new World("Overworld");
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
			{
				world.func_147449_b(x, 0, z, Blocks.field_150344_f);
				for (int y = 1; y <= 3 && (Math.abs(x) == 4 || Math.abs(z) == 4); y++) world.func_147449_b(x, y, z, Blocks.field_150344_f);
			}
		Map<String, Integer> before = count(world);
		world.func_147449_b(0, 1, 0, Blocks.field_150480_ab);
		for (int i = 0; i < 1200; i++) world.tick();
		Map<String, Integer> after = count(world);
		System.out.println("Before: " + before);
		System.out.println("After 1200 ticks: " + after);
		System.out.println("Burnt away: " + (before.get("tile.planks") - after.getOrDefault("tile.planks", 0)) + " planks");
	}

	private static Map<String, Integer> count(World world)
	{
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (int x = -5; x <= 5; x++)
			for (int y = 0; y <= 4; y++)
				for (int z = -5; z <= 5; z++)
				{
					Block b = world.func_147439_a(x, y, z);
					if (b != Blocks.field_150350_a) counts.merge(b.func_149739_a(), 1, Integer::sum);
				}
		return counts;
	}
}
