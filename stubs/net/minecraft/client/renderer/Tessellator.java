// Stand-in for the game (Minecraft 1.7.10): keeps the vertices that it is given, each as {x, y, z, u, v, r, g, b, brightness}.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();
	public final List<double[]> vertices = new ArrayList<double[]>();
	private float r = 1, g = 1, b = 1;
	private int brightness;

	public void func_78386_a(float r, float g, float b) { this.r = r; this.g = g; this.b = b; }
	public void func_78380_c(int brightness) { this.brightness = brightness; }
	public void func_78374_a(double x, double y, double z, double u, double v) { vertices.add(new double[] {x, y, z, u, v, r, g, b, brightness}); }
}
