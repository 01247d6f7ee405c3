// Stand-in for Forge: keeps the blocks, recipes, fuel handlers, world generators and substitution aliases that mods hand it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class GameRegistry
{
	public enum Type { BLOCK, ITEM }

	/** A recipe as the mod gave it: shaped (pattern rows, then key and ingredient pairs) or shapeless (the ingredients). */
	public static class Recipe
	{
		public final ItemStack output;
		public final boolean shaped;
		public final Object[] input;

		Recipe(ItemStack output, boolean shaped, Object[] input) { this.output = output; this.shaped = shaped; this.input = input; }
	}

	public static final List<Recipe> recipes = new ArrayList<Recipe>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	/** "name" + type -> the object that stands in its place once loading completes. */
	public static final Map<String, Object[]> substitutions = new LinkedHashMap<String, Object[]>();

	/** Registers the block under "modid:name" with the next free id, and gives it an ItemBlock. */
	public static Block registerBlock(Block block, String name)
	{
		Block.field_149771_c.add(Block.field_149771_c.nextFreeId(), Loader.instance().activeModId() + ":" + name, block);
		Item.setItemForBlock(block, new ItemBlock(block));
		return block;
	}

	public static void addRecipe(ItemStack output, Object... params) { recipes.add(new Recipe(output, true, params)); }
	public static void addShapelessRecipe(ItemStack output, Object... params) { recipes.add(new Recipe(output, false, params)); }
	public static void registerFuelHandler(IFuelHandler handler) { fuelHandlers.add(handler); }
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) { worldGenerators.add(generator); }

	public static void addSubstitutionAlias(String name, Type type, Object object) throws ExistingSubstitutionException
	{
		if (substitutions.containsKey(name + type)) throw new ExistingSubstitutionException(name);
		substitutions.put(name + type, new Object[] {name, type, object});
	}

	/** The output of the first recipe that the 3x3 grid (row by row, null where empty) matches, or null. */
	public static ItemStack craft(ItemStack[] grid)
	{
		for (Recipe r : recipes)
			if (r.shaped ? matchesShaped(r.input, grid) : matchesShapeless(r.input, grid)) return r.output;
		return null;
	}

	/** Pattern rows, then key and ingredient pairs; the pattern may stand anywhere in the grid, the rest empty. */
	private static boolean matchesShaped(Object[] in, ItemStack[] grid)
	{
		int rows = 0;
		while (in[rows] instanceof String) rows++;
		int cols = ((String)in[0]).length();
		Map<Character, Object> key = new HashMap<Character, Object>();
		for (int i = rows; i < in.length; i += 2) key.put((Character)in[i], in[i + 1]);
		for (int dy = 0; dy + rows <= 3; dy++)
			for (int dx = 0; dx + cols <= 3; dx++)
			{
				boolean ok = true;
				for (int i = 0; i < 9 && ok; i++)
				{
					int r = i / 3 - dy, c = i % 3 - dx;
					Object want = r >= 0 && r < rows && c >= 0 && c < cols ? key.get(((String)in[r]).charAt(c)) : null;
					ok = want == null ? grid[i] == null : grid[i] != null && grid[i].item == itemOf(want);
				}
				if (ok) return true;
			}
		return false;
	}

	/** Each ingredient used by exactly one stack of the grid, in any place. */
	private static boolean matchesShapeless(Object[] in, ItemStack[] grid)
	{
		List<Object> left = new ArrayList<Object>(Arrays.asList(in));
		for (ItemStack s : grid)
		{
			if (s == null) continue;
			Object hit = null;
			for (Object o : left) if (itemOf(o) == s.item) hit = o;
			if (!left.remove(hit)) return false;
		}
		return left.isEmpty();
	}

	private static Item itemOf(Object ingredient) { return ingredient instanceof Block ? Item.getItemFromBlock((Block)ingredient) : (Item)ingredient; }

	public static int getFuelValue(ItemStack stack)
	{
		int time = 0;
		for (IFuelHandler h : fuelHandlers) time = Math.max(time, h.getBurnTime(stack));
		return time;
	}

	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider generator, IChunkProvider provider)
	{
		for (IWorldGenerator g : worldGenerators) g.generate(new Random(world.field_73012_v.nextLong() ^ chunkX * 341873128712L ^ chunkZ * 132897987541L), chunkX, chunkZ, world, generator, provider);
	}
}
