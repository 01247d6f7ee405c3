// Stand-in for the game (Minecraft 1.7.10): keeps what the client is asked to draw.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class EffectRenderer
{
	public final List<Object[]> destroyEffects = new ArrayList<Object[]>();

	public void func_147215_a(int x, int y, int z, Block block, int meta) { destroyEffects.add(new Object[] {x, y, z, block, meta}); }
}
