/*
 * Builds fire categories for registered blocks that have none yet and are not already flammable.
 * The fire block passed in decides flammability. Each remaining block is sorted by material, and
 * sometimes by class or unlocalized name, into fixed pairs of numbers. Each new category that
 * lacks replacements or burnable sides gets the defaults, and is then added through
 * LordeTix.AddFireInfoCategory.
 */
package lordetix.init;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lordetix.FireInfoCategory;
import lordetix.LordeTix;
import lordetix.SpecificBlock;
import lordetix.utility.LogUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockStem;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

public class BurnabilityDetectingAI {

	/**
	 * This list is static and never cleared, so repeated runs keep adding names, and blocks of the
	 * same class repeat.
	 */
	static List<String> blocks = new ArrayList<String>();

	public static void LetAItoDecide() {
		LetAItoDecide(Blocks.field_150480_ab);
	}

	public static void LetAItoDecide(final BlockFire fire) {
		Block.field_149771_c.forEach(new Consumer<Block>() {

			@Override
			public void accept(Block b) {
				String blockUnlocName = b.func_149739_a().toLowerCase();
				FireInfoCategory fg = null;

				// A block is skipped if any existing category already contains it. Categories
				// added earlier in the same pass count too.
				for (FireInfoCategory group : LordeTix
						.GetFireInfoCategories())
					if (group.GetAdepts().contains(new SpecificBlock(b)))
						return; // We had this already listed

				// These checks run in order, so a flammable block is skipped even if its name or
				// material would match a branch below.
				if (fire.getFlammability(b) > 0) {
					return; // This is already a flammable block, we don't want to mess with
				} else if (blockUnlocName.contains("fireproof")) {
					return; // Marked as fireproof by its name
				} else if (b.func_149688_o() == Material.field_151579_a) {
					return; // Is air
				} else if (b.func_149688_o() == Material.field_151575_d) {
					// A block counts as wooden only if its name contains "wood" and ends in "d"; a
					// name such as "planks_wood" matches, but "woodslab" does not.
					if (blockUnlocName.contains("wood")
							&& blockUnlocName.substring(
									blockUnlocName.length() - 1).equals("d")) {
						fg = new FireInfoCategory(5, 5, b); // We say this is wooden
					} else if (b instanceof BlockSlab
							|| b instanceof BlockStairs) {
						fg = new FireInfoCategory(5, 22, b); // Slabs and stairs
					} else {
						fg = new FireInfoCategory(5, 20, b); // Default config
					}
				} else if (b.func_149688_o() == Material.field_151582_l) {
					fg = new FireInfoCategory(15, 100, b); // Default config for vines
				} else if (b.func_149688_o() == Material.field_151584_j) {
					fg = new FireInfoCategory(30, 60, b); // Default config for leaves
					fg.setFallChance(0);
				} else if (b.func_149688_o() == Material.field_151585_k) {
					if (b instanceof BlockCrops || b instanceof BlockStem) {
						fg = new FireInfoCategory(10, 30, b); // Crops and stems
					} else if (b instanceof BlockSapling) {
						fg = new FireInfoCategory(5, 22, b); // Saplings
					} else {
						fg = new FireInfoCategory(60, 100, b); // Default for other plants
					}
				} else if (b.func_149688_o() == Material.field_151593_r) {
					fg = new FireInfoCategory(60, 20, b); // Carpets
				} else if (b.func_149688_o() == Material.field_151580_n) {
					if (b instanceof BlockBed) {
						fg = new FireInfoCategory(10, 30, b); // Beds
					} else {
						fg = new FireInfoCategory(30, 60, b); // Other cloth
					}
				} else if (b.func_149688_o() == Material.field_151569_G) {
					fg = new FireInfoCategory(1, 70, b); // Cobweb
				} else if (b.func_149688_o() == Material.field_151592_s) {
					if (blockUnlocName.contains("glass")) {
						// Only this branch passes extra constructor arguments, including sound and
						// tag strings, so it may come with its own replacements and skip the
						// defaults below.
						fg = new FireInfoCategory(2, 1000, new SpecificBlock(Blocks.field_150350_a), null, "dig.glass", new String[]{"blockbreak"}, 0, 0, new SpecificBlock(b));
					}
				}

				if (fg != null) {
					if (fg.GetReplacements().isEmpty()) {
						fg.GetReplacements().addAll(
								LordeTix.getDefaults().GetReplacements());
					}
					if (fg.GetBurnableSides().isEmpty()) {
						fg.GetBurnableSides().addAll(
								LordeTix.getDefaults().GetBurnableSides());
					}
					LordeTix.AddFireInfoCategory(fg);
					blocks.add(b.getClass().getSimpleName());
				}
			}
		});

		LogUtil.Info("AI just finished! It classify " + blocks);
	}

}
