/*
 * Gives fuel burn times from the mod's fire categories. The fuel item is mapped to a block, the
 * category that contains it is looked up, and that category's burn time is used, or the default
 * when none matches.
 */
package lordetix.events;

import cpw.mods.fml.common.IFuelHandler;

import lordetix.FireInfoCategory;
import lordetix.LordeTix;
import lordetix.SpecificBlock;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class FuelHandler implements IFuelHandler {

	@Override
	public int getBurnTime(ItemStack fuel) {
		// When the item maps to the air block, the block is looked up by its unlocalized name with
		// "item." removed; replaceAll treats the dot as a regex wildcard. If several categories
		// match, the last one wins.
		FireInfoCategory fcs = Util.GetLastObject(LordeTix
				.GetCategoryThatContains(new SpecificBlock(
						Block.func_149634_a(fuel.func_77973_b()) == Blocks.field_150350_a ? Util.GetBlockFromNameHandleNull(fuel.func_77977_a().replaceAll("item.", "")) : Block.func_149634_a(fuel.func_77973_b()), fuel.func_77960_j())));
		return fcs == null ? LordeTix.getDefaults().getFuelBurnTime() : fcs.getFuelBurnTime();
	}

}
