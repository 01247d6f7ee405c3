// Stand-in for the game (Minecraft 1.7.10): the materials that the mod names, with what the stand-in's blocks ask of them.
package net.minecraft.block.material;

/**
 * Materials here carry only three flags: solid, opaque and replaceable. The game's materials also
 * carry burning, push mobility, tool need and a map colour, which this stub lacks.
 */
public class Material
{
	public static final Material field_151579_a = new Material(false, false, true);	// air
	public static final Material field_151577_b = new Material(true, true, false);	// grass
	public static final Material field_151578_c = new Material(true, true, false);	// ground
	public static final Material field_151575_d = new Material(true, true, false);	// wood
	public static final Material field_151576_e = new Material(true, true, false);	// rock
	public static final Material field_151573_f = new Material(true, true, false);	// iron
	public static final Material field_151574_g = new Material(true, true, false);	// anvil
	public static final Material field_151586_h = new Material(false, false, true);	// water
	public static final Material field_151587_i = new Material(false, false, true);	// lava
	public static final Material field_151584_j = new Material(true, false, false);	// leaves
	public static final Material field_151585_k = new Material(false, false, false);	// plants
	public static final Material field_151582_l = new Material(false, false, true);	// vine
	public static final Material field_151583_m = new Material(true, true, false);	// sponge
	public static final Material field_151580_n = new Material(true, true, false);	// cloth
	public static final Material field_151581_o = new Material(false, false, true);	// fire
	public static final Material field_151595_p = new Material(true, true, false);	// sand
	public static final Material field_151594_q = new Material(false, false, false);	// circuits
	public static final Material field_151593_r = new Material(false, false, false);	// carpet
	public static final Material field_151592_s = new Material(true, false, false);	// glass
	public static final Material field_151591_t = new Material(true, true, false);	// redstone_light
	public static final Material field_151590_u = new Material(true, true, false);	// tnt
	public static final Material field_151589_v = new Material(true, true, false);	// coral
	public static final Material field_151588_w = new Material(true, false, false);	// ice
	public static final Material field_151598_x = new Material(true, true, false);	// packed_ice
	public static final Material field_151597_y = new Material(false, false, true);	// snow
	public static final Material field_151596_z = new Material(true, true, false);	// crafted_snow
	public static final Material field_151570_A = new Material(true, false, false);	// cactus
	public static final Material field_151571_B = new Material(true, true, false);	// clay
	public static final Material field_151572_C = new Material(true, true, false);	// gourd
	public static final Material field_151566_D = new Material(true, false, false);	// dragon_egg
	public static final Material field_151567_E = new Material(false, false, false);	// portal
	public static final Material field_151568_F = new Material(true, false, false);	// cake
	public static final Material field_151569_G = new Material(false, false, false);	// web
	public static final Material field_76233_E = new Material(true, false, false);	// piston

	private final boolean solid, opaque, replaceable;

	/**
	 * Takes the three flags directly, where the game's constructor takes a MapColor and sets its
	 * flags through chained setters.
	 */
	public Material(boolean solid, boolean opaque, boolean replaceable)
	{
		this.solid = solid;
		this.opaque = opaque;
		this.replaceable = replaceable;
	}

	public boolean isSolid() { return solid; }
	public boolean isOpaque() { return opaque; }
	public boolean isReplaceable() { return replaceable; }
	public boolean isLiquid() { return this == field_151586_h || this == field_151587_i; }
}
