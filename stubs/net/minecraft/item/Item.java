// Stand-in for the game (Minecraft 1.7.10): an item with its "item."-name; each block has one ItemBlock.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class Item
{
	private static final Map<Block, Item> blockItems = new IdentityHashMap<Block, Item>();
	protected String unlocalizedName;

	public Item(String name) { unlocalizedName = name; }

	/** The block's item, an ItemBlock made on first use unless one was registered for it. */
	public static Item getItemFromBlock(Block block) { return blockItems.computeIfAbsent(block, ItemBlock::new); }
	public static void setItemForBlock(Block block, Item item) { blockItems.put(block, item); }

	public String getUnlocalizedName(ItemStack stack) { return "item." + unlocalizedName; }
}
