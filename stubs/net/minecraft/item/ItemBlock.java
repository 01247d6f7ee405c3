// Stand-in for the game (Minecraft 1.7.10): the item form of a block, named as the block is.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		super(null);
		field_150939_a = block;
	}

	@Override public String getUnlocalizedName(ItemStack stack) { return field_150939_a.func_149739_a(); }
}
