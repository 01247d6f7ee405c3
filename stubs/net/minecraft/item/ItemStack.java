// Stand-in for the game (Minecraft 1.7.10): an item, a count and a damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack
{
	public final Item item;
	public int stackSize;
	/**
	 * Final here, unlike the game's, where the damage can be changed.
	 */
	private final int damage;

	public ItemStack(Block block) { this(block, 1, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.getItemFromBlock(block), size, damage); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int size) { this(item, size, 0); }
	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.stackSize = size;
		this.damage = damage;
	}

	public Item func_77973_b() { return item; }
	public String func_77977_a() { return item.getUnlocalizedName(this); }
	public int func_77960_j() { return damage; }
	@Override public String toString() { return stackSize + "x" + func_77977_a() + "@" + damage; }
}
