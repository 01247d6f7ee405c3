// Stand-in for the game (Minecraft 1.7.10): the game rules, doFireTick and mobGriefing on.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	private final Map<String, String> rules = new HashMap<String, String>();

	public GameRules()
	{
		rules.put("doFireTick", "true");
		rules.put("mobGriefing", "true");
	}

	public void func_82764_b(String name, String value) { rules.put(name, value); }
	public boolean func_82766_b(String name) { return Boolean.parseBoolean(rules.get(name)); }
}
