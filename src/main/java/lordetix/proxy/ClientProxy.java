/*
 * Client-side proxy that registers the fire block's world renderer with the rendering registry.
 */
package lordetix.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;

import lordetix.proxy.renders.RenderFire;

public class ClientProxy extends CommonProxy{

	@Override
	public void registerRenders() 
	{
		RenderingRegistry.instance();
		RenderingRegistry.registerBlockHandler(new RenderFire());
	}
}
