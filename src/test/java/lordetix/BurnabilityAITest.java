/*
 * Checks that the burnability AI, run against a vanilla fire, makes one category per remaining
 * block, with encouragement and flammability chosen by the block's kind. Blocks that already burn
 * or already have a category get none. Standard output is captured during the run so the AI's
 * summary line can be matched against the number of categories it added.
 * CategoriesFileTest.isolated keeps the shared category list and defaults unchanged, and the
 * planks' name is restored in a finally block.
 */
package lordetix;

import static lordetix.CategoriesFileTest.sb;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lordetix.init.BurnabilityDetectingAI;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.init.Blocks;

import org.junit.jupiter.api.Test;

class BurnabilityAITest extends ModTest
{
	@Test
	void aiGivesUnnamedBlocksACategoryByMaterialAndKind()
	{
		BlockFire fire = new BlockFire();
		// Giving the chest fire info beforehand makes it a block the AI must skip; the assertNull
		// loop below checks that it gets no category.
		fire.setFireInfo(sb("chest", 0).block, 5, 20);	// already burns
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		Blocks.field_150344_f.func_149663_c("wood");	// the planks' name in the game
		List<FireInfoCategory> cats;
		try
		{
			// Autoflush makes every println reach the buffer before the log is searched.
			System.setOut(new PrintStream(log, true));
			cats = CategoriesFileTest.isolated(() -> {
				// This seeded category sits at index 0 and claims glass_pane, so the AI's own
				// categories are everything after it, hence subList(1, ...) below.
				LordeTix.AddFireInfoCategory(new FireInfoCategory(0, 0, sb("glass_pane", -1).block));
				BurnabilityDetectingAI.LetAItoDecide(fire);
			});
		}
		finally
		{
			System.setOut(out);
			// Put back in finally, so a failing AI run cannot leave the renamed block behind for
			// other tests.
			Blocks.field_150344_f.func_149663_c("planks");
		}
		Map<Block, FireInfoCategory> by = new HashMap<Block, FireInfoCategory>();
		// Each AI category is keyed by its first adept, which assumes one block per category.
		for (FireInfoCategory c : cats.subList(1, cats.size())) by.put(c.GetAdepts().get(0).block, c);
		String got = "";
		for (String n : "planks log wooden_slab oak_stairs vine leaves wheat pumpkin_stem sapling yellow_flower carpet bed wool web glass".split(" "))
			got += by.get(Block.func_149684_b(n)).encouragement + "/" + by.get(Block.func_149684_b(n)).flammability + " ";
		// Pairs are encouragement/flammability in the order of the names above, e.g. planks 5/5,
		// vine 15/100, glass 2/1000.
		assertEquals("5/5 5/20 5/22 5/22 15/100 30/60 10/30 10/30 5/22 60/100 60/20 10/30 30/60 1/70 2/1000 ", got);
		FireInfoCategory glass = by.get(Block.func_149684_b("glass"));
		// Blocks.field_150362_t must get fall chance 0, and glass must turn to air, sound
		// dig.glass and take the defaults' burnable sides.
		assertEquals(Arrays.asList(0, sb("air", -1), "dig.glass", LordeTix.getDefaults().GetBurnableSides()), Arrays.asList(by.get(Blocks.field_150362_t).getFallChance(),
				glass.GetReplacementFor(sb("glass", 0)), glass.getBurnSoundName(), glass.GetBurnableSides()));
		for (String n : "chest glass_pane cobblestone grass air".split(" "))
			assertNull(by.get(Block.func_149684_b(n)), n);

		// get() throws if no line mentions "AI just finished!", which fails the test.
		String line = log.toString().lines().filter(l -> l.contains("AI just finished!")).findFirst().get();
		// The text after "classify" split on commas must give one piece per added category, i.e.
		// cats.size() minus the seeded one.
		assertEquals(cats.size() - 1, line.substring(line.indexOf("classify")).split(",").length, line);
	}
}
