/*
 * Tests the fuel burn times the mod supplies, both through GameRegistry.getFuelValue and through a
 * posted FuelBurnTimeEvent. The cases are the flame bloom, items named after blocks, planks with a
 * meta that has its own category, and items with no category. The category added for the test is
 * removed in finally, so the shared list ends as it began.
 */
package lordetix;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.registry.GameRegistry;

import lordetix.init.BlockRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.FuelBurnTimeEvent;

import org.junit.jupiter.api.Test;

class FuelTest extends ModTest
{
	private static int eventBurnTime(ItemStack fuel)
	{
		FuelBurnTimeEvent ev = new FuelBurnTimeEvent(0, fuel);
		MinecraftForge.EVENT_BUS.post(ev);
		// The handler must set the ALLOW result as well as the time.
		assertEquals(Event.Result.ALLOW, ev.getResult());
		return ev.burnTime;
	}

	@Test
	void aFlameBloomBurnsItsCategorysFuelCycles()
	{
		ItemStack bloom = new ItemStack(BlockRegistry.flamingBloom);
		assertEquals(40000, GameRegistry.getFuelValue(bloom));
		assertEquals(40000, eventBurnTime(bloom));
	}

	@Test
	void itemsNamedForABlockAndDamageAsMetaUseTheirCategoryAndTheRestTheDefaults()
	{
		for (String name : new String[] {"bed", "wheat"})
		{
			// Bed and wheat both give 200 from the category matched through the item's name.
			assertEquals(200, GameRegistry.getFuelValue(new ItemStack(new Item(name))), name);
			assertEquals(200, eventBurnTime(new ItemStack(new Item(name))), name);
		}
		// Only fuel time 300 matters here, matched to planks with meta 3, i.e. item damage 3.
		FireInfoCategory jungle = new FireInfoCategory(0, 0, null, null, "", new String[0], 0, 300, new SpecificBlock(Blocks.field_150344_f, 3));
		LordeTix.AddFireInfoCategory(jungle);
		try
		{
			assertEquals(300, GameRegistry.getFuelValue(new ItemStack(Blocks.field_150344_f, 1, 3)));
			assertEquals(300, eventBurnTime(new ItemStack(Blocks.field_150344_f, 1, 3)));
			// Planks with damage 0 miss the meta-3 category and fall back to the defaults.
			assertEquals(LordeTix.getDefaults().getFuelBurnTime(), eventBurnTime(new ItemStack(Blocks.field_150344_f)));
		}
		finally { LordeTix.GetFireInfoCategories().remove(jungle); }
		ItemStack stick = new ItemStack(new Item("stick"));
		assertEquals(LordeTix.getDefaults().getFuelBurnTime(), eventBurnTime(stick));
	}
}
