/*
 * Checks what loading the mod leaves behind: non-empty config files under config/LordeTix, the
 * mod's blocks found by their number and name, the mod's fire in place of the vanilla fire, three
 * recipes, and fire values taken from categories or copied from the vanilla fire.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;

import lordetix.init.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

import org.junit.jupiter.api.Test;

class LoadTest extends ModTest
{
	@Test
	void loadingLeavesFilesBlocksRecipesAndCategoryValues()
	{
		for (String f : new String[] {"LordeTix.cfg", "README.txt", "FireInfoCategories.json"})
			assertTrue(new File("config/LordeTix/" + f).length() > 0, f);

		// Looking up the string of each block's func_149682_b number must return the same
		// instance.
		for (Block b : new Block[] {BlockRegistry.heatDetector, BlockRegistry.smokeDetector, BlockRegistry.flamingBloom, BlockRegistry.smokingBlock})
			assertSame(b, Block.func_149684_b("" + Block.func_149682_b(b)));
		assertSame(BlockRegistry.flamingBloom, Block.func_149684_b("LordeTix:tile.flame_bloom"));
		assertSame(BlockRegistry.fire, Blocks.field_150480_ab);
		assertSame(BlockRegistry.fire, Block.func_149684_b("minecraft:fire"));
		// The vanilla fire's name and number also reach the mod's fire.
		assertSame(BlockRegistry.fire, Block.func_149684_b("51"));

		assertEquals(3, GameRegistry.recipes.size());
		assertSame(Items.field_151065_br, GameRegistry.recipes.get(2).output.func_77973_b());

		assertEquals(80, BlockRegistry.fire.getFlammability(new SpecificBlock(Blocks.field_150349_c, 0)));	// the grass category
		assertEquals(20, BlockRegistry.fire.getFlammability(new SpecificBlock(Blocks.field_150344_f, 0)));	// copied from the vanilla fire
		// Cocoa reads 0, so it never burns, as FireTest also checks.
		assertEquals(0, BlockRegistry.fire.getFlammability(new SpecificBlock(Block.func_149684_b("cocoa"), 0)));
	}
}
