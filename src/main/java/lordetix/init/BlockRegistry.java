/*
 * Registers the mod's blocks and their crafting recipes in two phases. RegisterBlocks runs at
 * pre-init and can replace the fire block. RegisterRecipes runs at init and uses block instances
 * created when the class loads.
 */
package lordetix.init;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.ExistingSubstitutionException;
import cpw.mods.fml.common.registry.GameRegistry;

import lordetix.blocks.BlockFlameBloom;
import lordetix.blocks.BlockHeatDetector;
import lordetix.blocks.BlockMoFire;
import lordetix.blocks.BlockSmokeDetector;
import lordetix.blocks.BlockSmoking;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class BlockRegistry {

	public static final BlockHeatDetector heatDetector = new BlockHeatDetector();
	public static final BlockSmokeDetector smokeDetector = new BlockSmokeDetector();
	/**
	 * This block is not registered under its own name; it is used only as the substitute for the
	 * fire block.
	 */
	public static final BlockMoFire fire = new BlockMoFire();
	public static final BlockSmoking smokingBlock = new BlockSmoking();
	public static final BlockFlameBloom flamingBloom = new BlockFlameBloom();

	public static void RegisterBlocks(FMLPreInitializationEvent event) {
		GameRegistry.registerBlock(heatDetector, heatDetector.func_149739_a());
		GameRegistry.registerBlock(smokeDetector, smokeDetector.func_149739_a());
		GameRegistry.registerBlock(flamingBloom, flamingBloom.func_149739_a());
		GameRegistry
				.registerBlock(smokingBlock, smokingBlock.func_149739_a());

		try {
			// The substitution happens only when MoBurnableIO.useVanillaFire is false, and it
			// covers both the item and the block under the same name.
			if (!MoBurnableIO.useVanillaFire) {
				GameRegistry.addSubstitutionAlias("minecraft:fire",
						GameRegistry.Type.ITEM, new ItemBlock(fire));
				GameRegistry.addSubstitutionAlias("minecraft:fire",
						GameRegistry.Type.BLOCK, fire);
			}
		} catch (ExistingSubstitutionException e) {
			// A clash with an existing substitution is only printed, so startup continues with
			// whichever fire block is already in place.
			e.printStackTrace();
		}
	}

	public static void RegisterRecipes(FMLInitializationEvent event) {
		// The heat detector recipe uses a 3x3 grid: a row of S, then G T G, then a row of S.
		GameRegistry.addRecipe(new ItemStack(heatDetector), new Object[]{"SSS", "GTG", "SSS", 'S',
				Blocks.field_150347_e, 'G', Items.field_151043_k, 'T',
				Blocks.field_150429_aA });
		// The smoke detector recipe uses a row of S, then S H S, then S I S.
		GameRegistry.addRecipe(new ItemStack(smokeDetector), new Object[]{"SSS", "SHS", "SIS", 'S',
				Blocks.field_150347_e, 'I', Blocks.field_150411_aY, 'H',
				Blocks.field_150438_bZ });
	}

}
