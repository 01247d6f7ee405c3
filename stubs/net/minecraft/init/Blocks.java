// Stand-in for the game (Minecraft 1.7.10): the vanilla blocks, registered by name and id; the vanilla fire starts with the vanilla values.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.Material;

public class Blocks
{
	/**
	 * Unlike the game, where Blocks reads back what Block's own startup registration put in the
	 * registry, this stub registers each block itself and uses one name as both the unlocalized
	 * and the texture name, where the game often uses two, such as wood and planks for the planks.
	 */
	private static <T extends Block> T r(int id, String name, T block)
	{
		block.func_149663_c(name).func_149658_d(name);
		Block.field_149771_c.add(id, name, block);
		return block;
	}

	public static final BlockAir field_150350_a = r(0, "air", new BlockAir());
	public static final Block field_150349_c = r(2, "grass", new Block(Material.field_151577_b));
	public static final Block field_150346_d = r(3, "dirt", new Block(Material.field_151578_c));
	public static final Block field_150347_e = r(4, "cobblestone", new Block(Material.field_151576_e));
	public static final Block field_150344_f = r(5, "planks", new Block(Material.field_151575_d));
	public static final BlockLiquid field_150358_i = r(8, "flowing_water", new BlockLiquid(Material.field_151586_h));
	public static final BlockLiquid field_150355_j = r(9, "water", new BlockLiquid(Material.field_151586_h));
	public static final Block field_150364_r = r(17, "log", new Block(Material.field_151575_d));
	public static final Block field_150362_t = r(18, "leaves", new Block(Material.field_151584_j));
	public static final Block field_150325_L = r(35, "wool", new Block(Material.field_151580_n));
	public static final Block field_150326_M = r(36, "piston_extension", new Block(Material.field_76233_E));
	public static final Block field_150329_H = r(31, "tallgrass", new Block(Material.field_151582_l));
	public static final Block field_150327_N = r(37, "yellow_flower", new Block(Material.field_151585_k));
	public static final Block field_150328_O = r(38, "red_flower", new Block(Material.field_151585_k));
	public static final BlockTNT field_150335_W = r(46, "tnt", new BlockTNT());
	public static final Block field_150342_X = r(47, "bookshelf", new Block(Material.field_151575_d));
	/**
	 * Not final here, unlike in the game, so another fire block can be put in its place.
	 */
	public static BlockFire field_150480_ab = r(51, "fire", new BlockFire());
	public static final BlockStairs field_150476_ad = r(53, "oak_stairs", new BlockStairs(Material.field_151575_d));
	public static final Block field_150460_al = r(61, "furnace", new Block(Material.field_151576_e));
	public static final Block field_150429_aA = r(76, "redstone_torch", new Block(Material.field_151594_q));
	public static final Block field_150422_aJ = r(85, "fence", new Block(Material.field_151575_d));
	public static final Block field_150424_aL = r(87, "netherrack", new Block(Material.field_151576_e));
	public static final Block field_150411_aY = r(101, "iron_bars", new Block(Material.field_151573_f));
	public static final Block field_150395_bd = r(106, "vine", new Block(Material.field_151582_l));
	public static final Block field_150391_bh = r(110, "mycelium", new Block(Material.field_151577_b));
	public static final BlockSlab field_150373_bw = r(125, "double_wooden_slab", new BlockSlab(Material.field_151575_d));
	public static final BlockSlab field_150376_bx = r(126, "wooden_slab", new BlockSlab(Material.field_151575_d));
	public static final BlockStairs field_150485_bF = r(134, "spruce_stairs", new BlockStairs(Material.field_151575_d));
	public static final BlockStairs field_150487_bG = r(135, "birch_stairs", new BlockStairs(Material.field_151575_d));
	public static final BlockStairs field_150481_bH = r(136, "jungle_stairs", new BlockStairs(Material.field_151575_d));
	public static final Block field_150438_bZ = r(154, "hopper", new Block(Material.field_151573_f));
	public static final Block field_150361_u = r(161, "leaves2", new Block(Material.field_151584_j));
	public static final Block field_150363_s = r(162, "log2", new Block(Material.field_151575_d));
	public static final Block field_150407_cf = r(170, "hay_block", new Block(Material.field_151577_b));
	public static final Block field_150404_cg = r(171, "carpet", new Block(Material.field_151593_r));
	public static final Block field_150402_ci = r(173, "coal_block", new Block(Material.field_151576_e));
	public static final Block field_150398_cm = r(175, "double_plant", new Block(Material.field_151585_k));
	static { r(6, "sapling", new BlockSapling()); }
	static { r(19, "sponge", new Block(Material.field_151583_m)); }
	static { r(20, "glass", new Block(Material.field_151592_s)); }
	static { r(25, "noteblock", new Block(Material.field_151575_d)); }
	static { r(26, "bed", new BlockBed(Material.field_151580_n)); }
	static { r(30, "web", new Block(Material.field_151569_G)); }
	static { r(32, "deadbush", new Block(Material.field_151582_l)); }
	static { r(54, "chest", new Block(Material.field_151575_d)); }
	static { r(58, "crafting_table", new Block(Material.field_151575_d)); }
	static { r(59, "wheat", new BlockCrops()); }
	static { r(63, "standing_sign", new Block(Material.field_151575_d)); }
	static { r(64, "wooden_door", new Block(Material.field_151575_d)); }
	static { r(65, "ladder", new Block(Material.field_151594_q)); }
	static { r(68, "wall_sign", new Block(Material.field_151575_d)); }
	static { r(83, "reeds", new Block(Material.field_151585_k)); }
	static { r(84, "jukebox", new Block(Material.field_151575_d)); }
	static { r(95, "stained_glass", new Block(Material.field_151592_s)); }
	static { r(96, "trapdoor", new Block(Material.field_151575_d)); }
	static { r(102, "glass_pane", new Block(Material.field_151592_s)); }
	static { r(104, "pumpkin_stem", new BlockStem()); }
	static { r(105, "melon_stem", new BlockStem()); }
	static { r(107, "fence_gate", new Block(Material.field_151575_d)); }
	static { r(115, "nether_wart", new Block(Material.field_151585_k)); }
	static { r(127, "cocoa", new Block(Material.field_151585_k)); }
	static { r(132, "tripwire", new Block(Material.field_151594_q)); }
	static { r(141, "carrots", new BlockCrops()); }
	static { r(142, "potatoes", new BlockCrops()); }
	static { r(146, "trapped_chest", new Block(Material.field_151575_d)); }
	static { r(151, "daylight_detector", new Block(Material.field_151575_d)); }
	static { r(160, "stained_glass_pane", new Block(Material.field_151592_s)); }

	/**
	 * The game sets these values at startup in a BlockFire setup step; here they are set when
	 * Blocks loads.
	 */
	static
	{
		// the vanilla fire's starting values
		int[][] values = {{5, 20}, {5, 5}, {30, 60}, {30, 20}, {15, 100}, {60, 100}, {60, 20}};
		Block[][] blocks = {
			{field_150344_f, field_150373_bw, field_150376_bx, field_150422_aJ, field_150476_ad, field_150485_bF, field_150487_bG, field_150481_bH},
			{field_150364_r, field_150363_s, field_150402_ci},
			{field_150362_t, field_150361_u, field_150325_L},
			{field_150342_X},
			{field_150335_W, field_150395_bd},
			{field_150329_H, field_150398_cm, field_150327_N, field_150328_O},
			{field_150407_cf, field_150404_cg}};
		for (int i = 0; i < blocks.length; i++)
			for (Block b : blocks[i]) field_150480_ab.setFireInfo(b, values[i][0], values[i][1]);
	}
}
