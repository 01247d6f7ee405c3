/*
 * Tests reading FireInfoCategories.json into categories. read writes the JSON into a scratch
 * directory and lets MoBurnableIO.InitializeCategoriesFile parse it inside isolated, which returns
 * only the categories that parse added and then restores the shared list and defaults. The cases
 * cover an empty file, keys in any case, single and array values, unparsable values and files, a
 * "@defaults" entry, and a later category taking blocks from an earlier one. isolated and sb are
 * also used by the other test classes.
 */
package lordetix;

import static net.minecraftforge.common.util.ForgeDirection.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import lordetix.blocks.BlockMoFire;
import lordetix.init.MoBurnableIO;

import net.minecraft.block.Block;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.jupiter.api.Test;

class CategoriesFileTest extends ModTest
{
	/**
	 * Relative to the working directory; every read overwrites the same file in it.
	 */
	static final File DIR = new File("categories-test");

	/** What r adds to an emptied category list; the shared list and defaults are put back. */
	static List<FireInfoCategory> isolated(Runnable r)
	{
		// shared is a copy taken before clearing, because cats is the live list that r adds to and
		// that is restored in place.
		List<FireInfoCategory> cats = LordeTix.GetFireInfoCategories(), shared = new ArrayList<FireInfoCategory>(cats);
		FireInfoCategory defaults = LordeTix.getDefaults();
		cats.clear();
		try
		{
			r.run();
			// Copied before finally clears the live list; otherwise the caller would get an empty
			// list.
			return new ArrayList<FireInfoCategory>(cats);
		}
		finally
		{
			cats.clear();
			cats.addAll(shared);
			// r may change the defaults, so the saved object is set back too.
			LordeTix.setDefaults(defaults);
		}
	}

	static List<FireInfoCategory> read(String json) throws Exception
	{
		DIR.mkdirs();
		Files.write(new File(DIR, "FireInfoCategories.json").toPath(), json.getBytes());
		return isolated(() -> MoBurnableIO.InitializeCategoriesFile(DIR.getPath()));
	}

	/**
	 * Meta -1 appears wherever an entry names a block without "::meta", as the expectations for
	 * "dirt" versus "planks::3" show.
	 */
	static SpecificBlock sb(String name, int meta) { return new SpecificBlock(Block.func_149684_b(name), meta); }

	/**
	 * Flattens a category so one assertEquals compares adepts, values, sides, sound, particles,
	 * fall chance and fuel time; the particle names are wrapped in a list so they compare by
	 * content.
	 */
	static List<Object> sum(FireInfoCategory c)
	{
		return Arrays.asList(c.GetAdepts(), c.encouragement, c.flammability, c.GetBurnableSides(), c.getBurnSoundName(), Arrays.asList(c.getBurnParticlesName()),
				c.getFallChance(), c.getFuelBurnTime());
	}

	@Test
	void emptyFileGetsTheDefaultCategories() throws Exception
	{
		List<FireInfoCategory> cats = read("");
		// Twelve built-in categories: index 7 holds the leaves and index 11 turns glass into air.
		assertEquals(12, cats.size());
		assertEquals(Arrays.asList(sb("leaves", -1), sb("leaves2", -1)), cats.get(7).GetAdepts());
		assertEquals(0, cats.get(7).getFallChance());
		assertEquals(sb("air", -1), cats.get(11).GetReplacementFor(sb("glass", 0)));
	}

	@Test
	void userFileIsReadInEveryForm() throws Exception
	{
		// Keys match in any case, values may be single or arrays, and blocks may be names,
		// numbers, "name::meta" or "@..." forms; unknown names and unparsable values are dropped
		// without failing the file.
		List<FireInfoCategory> cats = read("[ /* mine */\n"
				+ "{\"BlockID\": \"Dirt\", \"FireInfo\": {\"Encouragement\": 7, \"Flammability\": 9}, \"BurnableSides\": \"Up\",\n"
				+ "  \"BurnSound\": \"Mob.Cow.Say\", \"BurnParticles\": \"portal\", \"FallChance\": 30, \"FuelCycles\": 300, \"ReplacementID\": \"grass\"},\n"
				+ "{\"blockID\": [17, \"planks::3\", \"nosuchblock\", \"log2\"], \"fireInfo\": {\"e\": 4}, \"replacementID\": [\"dirt\", \"cobblestone\"],\n"
				+ "  \"burnableSides\": [\"down\", 1], \"burnParticles\": [\"flame\", \"smoke\"], \"fallChance\": \"x\"},\n"
				+ "{\"blockID\": \"@carpet\", \"fireInfo\": 12, \"burnableSides\": \"all\"},\n"
				+ "{\"fireInfo\": 3},\n"
				+ "{\"blockID\": \"@defaults\", \"fireInfo\": {\"e\": 2, \"f\": 3}, \"burnSound\": \"dig.glass\", \"burnableSides\": 2},\n"
				+ "{\"blockID\": \"wool\", \"fireInfo\": \"abc\", \"fuelCycles\": 1.5}]");
		// The "@defaults" entry adds no category either, so six entries give four.
		assertEquals(4, cats.size());	// the entry without blockID is skipped
		FireInfoCategory dirt = cats.get(0), wood = cats.get(1);
		assertEquals(Arrays.asList(Arrays.asList(sb("dirt", -1)), 7, 9, Arrays.asList(UP), "mob.cow.say", Arrays.asList("portal"), 30, 300), sum(dirt));
		assertEquals(sb("grass", -1), dirt.GetReplacementFor(sb("dirt", 0)));
		// 17 resolves to log and "nosuchblock" is dropped; "fallChance": "x" does not parse, so 5
		// is kept, and the missing fuel cycles give -1.
		assertEquals(Arrays.asList(Arrays.asList(sb("log", -1), sb("planks", 3), sb("log2", -1)), 4, 0, Arrays.asList(DOWN, UP), "mob.zombie.infect",
				Arrays.asList("flame", "smoke"), 5, -1), sum(wood));
		// Two replacements for three adepts: the last replacement also serves every adept past the
		// end of the list.
		assertEquals(Arrays.asList(sb("dirt", -1), sb("cobblestone", -1), sb("cobblestone", -1)),
				Arrays.asList(wood.GetReplacementFor(sb("log", 0)), wood.GetReplacementFor(sb("planks", 3)), wood.GetReplacementFor(sb("log2", 1))));
		// A bare number for fireInfo sets both encouragement and flammability to 12, and "all"
		// gives every ForgeDirection value.
		assertEquals(Arrays.asList(Arrays.asList(sb("carpet", -1)), 12, 12, Arrays.asList(ForgeDirection.values()), "mob.zombie.infect",
				Arrays.asList("flame", "largesmoke"), 5, -1), sum(cats.get(2)));
		// With no replacement given, the category yields the mod's fire block.
		assertEquals(new SpecificBlock(LordeTix.fire), cats.get(2).GetReplacementFor(sb("carpet", 0)));
		// after "@defaults": its values, where the entry's own are missing or do not parse
		assertEquals(Arrays.asList(Arrays.asList(sb("wool", -1)), 2, 3, Arrays.asList(NORTH), "dig.glass", Arrays.asList("flame", "largesmoke"), 5, -1),
				sum(cats.get(3)));

		assertEquals(0, read("[{\"blockid\": \"dirt\"").size());	// does not parse: logged
		assertEquals(5, read("[{\"blockid\": \"dirt\", \"fallchance\": \"5%\"}]").get(0).getFallChance());	// logged with its percent sign
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.forLanguageTag("tr"));	// where "I" lowers to a dotless i
		// Here the value 12 is read only if matching "FireInfo" does not depend on the default
		// locale's lowercasing.
		try { assertEquals(12, read("[{\"BlockID\": \"Dirt\", \"FireInfo\": 12}]").get(0).flammability); }
		finally { Locale.setDefault(locale); }
		// The adept count must equal the number of blocks in Block.field_149771_c, with
		// "@nosuchmaterial" adding none.
		List<FireInfoCategory> all = read("[{\"blockid\": [\"@a\", \"@nosuchmaterial\"]}]");
		int blocks = 0;
		for (Block b : Block.field_149771_c) blocks++;
		assertEquals(blocks, all.get(0).GetAdepts().size());
	}

	@Test
	void laterCategoryOwnsItsBlocksAndWinsOnTheFire() throws Exception
	{
		// Planks with any meta appear in both entries; the second takes it, so the first keeps
		// only planks::2 and dirt.
		List<FireInfoCategory> cats = read("[{\"blockid\": [\"planks::2\", \"planks\", \"dirt\"], \"fireinfo\": 1},"
				+ "{\"blockid\": [\"planks\", \"log\"], \"fireinfo\": 2}]");
		assertEquals(Arrays.asList(sb("planks", 2), sb("dirt", -1)), cats.get(0).GetAdepts());

		BlockMoFire fire = new BlockMoFire();
		// Applied in list order; planks::2 still reads 1 after the later any-meta planks entry, so
		// a meta-specific value is found before the any-meta one.
		for (FireInfoCategory c : cats) c.ApplyOnAll(fire);	// as postInit does
		assertEquals(Arrays.asList(2, 1, 1, 2), Arrays.asList(fire.getFlammability(sb("planks", 0)), fire.getFlammability(sb("planks", 2)),
				fire.getFlammability(sb("dirt", 0)), fire.getFlammability(sb("log", 0))));
	}
}
