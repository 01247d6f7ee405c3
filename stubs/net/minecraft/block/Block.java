// Stand-in for the game (Minecraft 1.7.10) and Forge's additions to it: a block type with the defaults that the mod's blocks override or call.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Block
{
	public static final RegistryNamespaced<Block> field_149771_c = new RegistryNamespaced<Block>();
	static { Object air = Blocks.field_150350_a; }	// loading Blocks fills the registry with the vanilla blocks

	protected final Material blockMaterial;
	protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
	protected IIcon field_149761_L;
	protected String unlocalizedName = "", textureName;
	protected float hardness, lightValue;
	protected boolean tickRandomly;
	protected CreativeTabs tab;
	protected String harvestTool;
	protected int harvestLevel;

	public Block(Material material) { blockMaterial = material; }

	/** A block by its registry name ("minecraft:" where no prefix is given) or numeric id; null when none. */
	public static Block func_149684_b(String name)
	{
		Block b = field_149771_c.get(name);
		if (b == null && name.matches("\\d+")) b = field_149771_c.get(Integer.parseInt(name));
		return b;
	}

	public static int func_149682_b(Block block) { return field_149771_c.getId(block); }
	public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock)item).field_150939_a : Blocks.field_150350_a; }

	public String func_149739_a() { return "tile." + unlocalizedName; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public Block func_149658_d(String name) { textureName = name; return this; }
	public String func_149641_N() { return textureName == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : textureName; }
	public Block func_149711_c(float h) { hardness = h; return this; }
	public Block func_149715_a(float light) { lightValue = light; return this; }
	public Block func_149647_a(CreativeTabs t) { tab = t; return this; }
	public Block func_149675_a(boolean random) { tickRandomly = random; return this; }
	public void setHarvestLevel(String tool, int level) { harvestTool = tool; harvestLevel = level; }
	public Material func_149688_o() { return blockMaterial; }

	public int func_149738_a(World world) { return 10; }
	public void func_149674_a(World world, int x, int y, int z, Random rand) {}
	public void func_149734_b(World world, int x, int y, int z, Random rand) {}
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }
	public void func_149664_b(World world, int x, int y, int z, int meta) {}
	public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {}
	/** Forge's: what an explosion does to the block. It is cleared, and then hears of it. */
	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) { world.func_147468_f(x, y, z); func_149723_a(world, x, y, z, explosion); }
	/** Drops the block's item where it stood. */
	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) { world.drops.add(new ItemStack(this, 1, meta)); }
	public boolean func_149659_a(Explosion explosion) { return true; }
	public boolean func_149718_j(World world, int x, int y, int z) { return true; }
	public boolean func_149742_c(World world, int x, int y, int z) { return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z); }

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Non-solid materials get no collision box here, unlike the game's Block, which always
		// returns the box built from its bounds.
		return blockMaterial.isSolid() ? AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G) : null;
	}

	/**
	 * Follows the material's opacity, where the game's Block returns true for every block.
	 */
	public boolean func_149662_c() { return blockMaterial.isOpaque(); }
	public boolean func_149686_d() { return true; }
	public boolean func_149703_v() { return true; }
	public boolean func_149747_d(IBlockAccess world, int x, int y, int z, int side) { return blockMaterial.isSolid(); }
	public boolean func_149744_f() { return false; }
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public int func_149645_b() { return 0; }
	public void func_149651_a(IIconRegister reg) { field_149761_L = reg.func_94245_a(func_149641_N()); }
	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
	/**
	 * Only the block's own light counts here, where the game mixes in the sky and block light of
	 * the world around it.
	 */
	public int func_149677_c(IBlockAccess world, int x, int y, int z) { return (int)(lightValue * 15) << 4; }

	public double func_149704_x() { return field_149759_B; }
	public double func_149665_z() { return field_149760_C; }
	public double func_149706_B() { return field_149754_D; }
	public double func_149753_y() { return field_149755_E; }
	public double func_149669_A() { return field_149756_F; }
	public double func_149693_C() { return field_149757_G; }

	// Forge's additions
	public boolean isFireSource(World world, int x, int y, int z, ForgeDirection side) { return this == Blocks.field_150424_aL && side == ForgeDirection.UP; }
	/**
	 * Follows func_149662_c alone, where Forge first checks slab, stair and similar metadata
	 * cases.
	 */
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) { return func_149662_c(); }
	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return blockMaterial.isReplaceable(); }
	public boolean canRenderInPass(int pass) { return pass == 0; }
	public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return Blocks.field_150480_ab.getFlammability(this); }
	public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return getFlammability(world, x, y, z, face) > 0; }
	public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return Blocks.field_150480_ab.getEncouragement(this); }
}
