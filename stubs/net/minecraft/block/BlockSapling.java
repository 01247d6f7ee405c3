// Stand-in for the game (Minecraft 1.7.10): a plant kind that the mod tells apart with instanceof.
package net.minecraft.block;

public class BlockSapling extends BlockBush
{
	public BlockSapling() { super(); }
}
