// Stand-in for the game (Minecraft 1.7.10): the vanilla items that the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	public static final Item field_151043_k = new Item("ingotGold");
	public static final Item field_151065_br = new Item("blazePowder");
	public static final Item field_151059_bz = new Item("fireball");
}
