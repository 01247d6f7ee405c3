// Stand-in for the game (Minecraft 1.7.10): a block kind that the mod tells apart with instanceof.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block
{
	public BlockLiquid(Material material) { super(material); }
}
