/*
 * Registers item recipes; the pre-init item hook does nothing.
 */
package lordetix.init;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class ItemRegistry {

	public static void RegisterItems(FMLPreInitializationEvent event) {

	}

	public static void RegisterRecipes(FMLInitializationEvent event) {
		// One flamingBloom crafts, with no shape, into a stack of 4 Items.field_151065_br.
		GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151065_br,
				4), BlockRegistry.flamingBloom);
	}
}
