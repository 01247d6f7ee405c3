/*
 * Tests MoBurnableIO's config file and README handling, and what applying the categories does to a
 * vanilla fire. SyncAndLoadConfig stores what it reads in MoBurnableIO's public static fields, so
 * the config test snapshots every one of them by reflection first and restores them in finally.
 * Writing defaults, reading a user's edited file with clamping, and completing a missing key all
 * run against the same config-test directory.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import lordetix.init.BlockRegistry;
import lordetix.init.MoBurnableIO;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.init.Blocks;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest
{
	/**
	 * Decodes with the platform charset; the text checked here is ASCII.
	 */
	static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath())); }

	static List<Object> settings()
	{
		// The order matches the expected lists in the test below.
		return Arrays.asList(MoBurnableIO.useVanillaFire, MoBurnableIO.enableBurnabilityDetectingAi, MoBurnableIO.genModNether, MoBurnableIO.useAdvancedFireRendering,
				MoBurnableIO.entityFireDetectionRadius, MoBurnableIO.burnBlockInWater, MoBurnableIO.placeSmokingBlocksChance, MoBurnableIO.fireSpreadRadius,
				MoBurnableIO.throwableItemsExtinguishEffectivity);
	}

	@Test
	void cfgIsWrittenWithDefaultsThenEveryKeyIsReadClampedAndCompleted() throws Exception
	{
		Field[] fields = MoBurnableIO.class.getFields();
		Object[] saved = new Object[fields.length];
		for (int i = 0; i < fields.length; i++) saved[i] = fields[i].get(null);
		File dir = new File("config-test"), cfg = new File(dir, "LordeTix.cfg");
		// Deleting the file first forces the path that writes it with defaults.
		cfg.delete();
		try
		{
			MoBurnableIO.SyncAndLoadConfig(dir.getPath());
			for (String line : new String[] {"# Set this on true and mod will use vanilla fire! [default: false]", "B:useVanillaFire=false", "I:fireSpreadRadius=1"})
				assertTrue(read(cfg).contains(line), line);
			// The defaults, e.g. entityFireDetectionRadius 12 and
			// throwableItemsExtinguishEffectivity 50.
			assertEquals(Arrays.asList(false, true, true, true, 12, 1, 15, 1, 50), settings());

			// a user's file: one key missing, the others changed, three of them out of range
			Files.write(cfg.toPath(), ("\"lordetix main\" {\n B:useVanillaFire=true\n B:enableBurnabilityDetectioningAi=false\n B:genModNether=false\n}\n"
					+ "lordetix {\n B:useAdvancedFireRendering=false\n I:entityFireDetectionRadius=-5\n I:burnBlockInWater=7\n"
					+ " I:placeSmokingBlocks=150\n I:fireSpreadRadius=3\n}\n").getBytes());
			// Out-of-range values are clamped (-5 to 0, 7 to 2, 150 to 100), and the missing
			// throwableItemsExtinguishEffectivity keeps 50 and is written back into the file.
			MoBurnableIO.SyncAndLoadConfig(dir.getPath());
			assertEquals(Arrays.asList(true, false, false, false, 0, 2, 100, 3, 50), settings());
			assertTrue(read(cfg).contains("I:throwableItemsExtinguishEffectivity=50") && read(cfg).contains("I:fireSpreadRadius=3"));
			// Follows useAdvancedFireRendering, which is false after this load.
			assertEquals(3, BlockRegistry.fire.func_149645_b());	// plain fire rendering
		}
		finally
		{
			// Restores every public field, so later tests see the settings they had before.
			for (int i = 0; i < fields.length; i++) fields[i].set(null, saved[i]);
		}
	}

	@Test
	void readmeIsWrittenWhenNewOrEmptyAndLeftAloneOnceEdited() throws Exception
	{
		File dir = new File("config-test"), readme = new File(dir, "README.txt");
		dir.mkdirs();
		// Starts from a missing file.
		readme.delete();
		MoBurnableIO.InitializeREADMEFile(dir.getPath());
		assertTrue(read(readme).startsWith("Thank you for downloading LordeTix mod!\r\n"));
		Files.write(readme.toPath(), "my notes".getBytes());
		MoBurnableIO.InitializeREADMEFile(dir.getPath());
		assertEquals("my notes", read(readme));
		// An empty file counts as new and is written again.
		Files.write(readme.toPath(), new byte[0]);
		MoBurnableIO.InitializeREADMEFile(dir.getPath());
		assertTrue(read(readme).contains("3. Setting defaults:"));
	}

	@Test
	void withVanillaFireTheCategoriesSetTheVanillaFiresValues()
	{
		BlockFire vanilla = new BlockFire();
		// Planks start at 5/20 on the vanilla fire and keep flammability 20, while the categories
		// give grass 1/80 and glass flammability 200.
		vanilla.setFireInfo(Blocks.field_150344_f, 5, 20);
		for (FireInfoCategory c : LordeTix.GetFireInfoCategories()) c.ApplyOnAll(vanilla);	// as postInit does with useVanillaFire
		assertEquals(Arrays.asList(1, 80, 200, 20), Arrays.asList(vanilla.getEncouragement(Blocks.field_150349_c), vanilla.getFlammability(Blocks.field_150349_c),
				vanilla.getFlammability(Block.func_149684_b("glass")), vanilla.getFlammability(Blocks.field_150344_f)));
	}
}
