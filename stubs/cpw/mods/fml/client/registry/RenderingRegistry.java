// Stand-in for Forge: keeps the block rendering handlers by render id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Dispatches world-block drawing by render id; unlike Forge's, there is no inventory drawing or
 * render-id allocation.
 */
public class RenderingRegistry
{
	private static final RenderingRegistry INSTANCE = new RenderingRegistry();
	private final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static RenderingRegistry instance() { return INSTANCE; }

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) { INSTANCE.blockHandlers.put(handler.getRenderId(), handler); }

	public boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId)
	{
		ISimpleBlockRenderingHandler handler = blockHandlers.get(modelId);
		return handler != null && handler.renderWorldBlock(world, x, y, z, block, modelId, renderer);
	}
}
