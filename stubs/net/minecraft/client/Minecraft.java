// Stand-in for the game (Minecraft 1.7.10): the client, with its player and what it draws.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EffectRenderer;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();
	public EntityClientPlayerMP field_71439_g;
	public final EffectRenderer field_71452_i = new EffectRenderer();

	public static Minecraft func_71410_x() { return INSTANCE; }
}
