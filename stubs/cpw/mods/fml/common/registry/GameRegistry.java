// Stand-in for Forge: keeps the blocks, recipes, fuel handlers, world generators and substitution aliases that mods hand it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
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
