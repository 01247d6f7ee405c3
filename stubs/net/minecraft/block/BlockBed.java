// Stand-in for the game (Minecraft 1.7.10): a block kind that the mod tells apart with instanceof.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBed extends Block
{
	public BlockBed(Material material) { super(material); }
}
