// Stand-in for the game (Minecraft 1.7.10): the block texture sheet. Each icon gets the next 1/16 square of it; a mod's icon
// ("domain:name") is looked for as assets/<domain>/textures/blocks/<name>.png on the classpath, and a missing one is reported.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister
{
	public final Map<String, IIcon> icons = new LinkedHashMap<String, IIcon>();

	@Override
	public IIcon func_94245_a(String name)
	{
		return icons.computeIfAbsent(name, n -> {
			if (n.contains(":"))
			{
				String path = "/assets/" + n.substring(0, n.indexOf(':')).toLowerCase() + "/textures/blocks/" + n.substring(n.indexOf(':') + 1) + ".png";
				if (TextureMap.class.getResource(path) == null) System.err.println("Missing texture " + path + " for icon " + n);
			}
			final int slot = icons.size();
			return new IIcon() {
				public float func_94209_e() { return (slot % 16) / 16F; }
				public float func_94212_f() { return (slot % 16 + 1) / 16F; }
				public float func_94206_g() { return (slot / 16) / 16F; }
				public float func_94210_h() { return (slot / 16 + 1) / 16F; }
			};
		});
	}
}
